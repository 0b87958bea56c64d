package imageoptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for the app's image shapes.
 */
public class RequestOptionsFactory {

    /**
     * A round picture (the user's avatar): centre-cropped to a circle.
     */
    public static RequestOptions create() {
        return new RequestOptions().circleCrop();
    }

    /**
     * A plain rectangle filling the view, centre-cropped.
     */
    public static RequestOptions rectangleOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * Centre-cropped with corners rounded by radius pixels.
     */
    public static RequestOptions roundedCornerOptions(int radius) {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
