// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor (no registry serves the
// Baidu map SDK): the image of a marker or point. It holds a drawn bitmap, or a resource id that
// is decoded with the map view's resources when the map first needs its size.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }

    /** Releases the bitmap; a later getBitmap decodes the resource again. */
    public void recycle() {
        if (bitmap != null && resourceId != 0) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
