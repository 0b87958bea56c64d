/*
 * Adds nothing to JsonCallback, so it behaves exactly like its parent.
 */
package app.net;

import android.content.Context;

public abstract class PlainJsonCallback<T> extends JsonCallback<T> {

    public PlainJsonCallback(Context context) {
        super(context);
    }

}
