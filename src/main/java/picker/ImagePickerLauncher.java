/*
 * Configures and starts PictureSelector gallery screens for pictures or videos, and supplies the
 * Glide-based ImageEngine the gallery draws with. The activity and fragment launch overloads and
 * the public openImagePicker all funnel into one private builder chain, so the picture options are
 * set in a single place. openVideoPicker builds its own chain with the same engine. No results are
 * handled here; the caller reads them from its own onActivityResult.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's gallery. The picked items come back to onActivityResult of the activity
 * or fragment that opened it, with the request code given (PictureConfig.CHOOSE_REQUEST for launch); read them with
 * PictureSelector.obtainMultipleResult. Pictures are compressed, so each has a compress path.
 */
public class ImagePickerLauncher {

    /**
     * Pictures, at most maxCount, starting with selected checked.
     */
    public static void launch(Activity activity, List<LocalMedia> selected, int maxCount) {
        // Goes through the public overload below, fixing the request code to CHOOSE_REQUEST.
        openImagePicker(activity, selected, maxCount, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The same, the picked items coming back to fragment.onActivityResult.
     */
    public static void launch(Fragment fragment, List<LocalMedia> selected, int maxCount) {
        // Calls the private chain directly, since the fragment side has no public overload that
        // takes its own request code.
        openImagePicker(PictureSelector.create(fragment), selected, maxCount, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Entry for callers that need their own request code, for example to tell two pickers apart in
     * one onActivityResult.
     */
    public static void openImagePicker(Activity activity, List<LocalMedia> selected, int maxCount, int requestCode) {
        openImagePicker(PictureSelector.create(activity), selected, maxCount, requestCode);
    }

    /**
     * Single chain for picking pictures. A maxCount above 1 gives MULTIPLE mode and anything else
     * gives SINGLE: 9 allows up to nine checked pictures, while 1 gives a single pick. The camera
     * entry is offered, and selectionData pre-checks the given items.
     */
    private static void openImagePicker(PictureSelector selector, List<LocalMedia> selected, int maxCount, int requestCode) {
        selector
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxCount)
                .isCamera(true)
                .isCompress(true)
                .selectionData(selected)
                .forResult(requestCode);
    }

    /**
     * Videos, at most maxCount; they are returned as recorded (no compression).
     */
    public static void openVideoPicker(Activity activity, List<LocalMedia> selected, int maxCount, int requestCode) {
        // Unlike the picture chain, this one also sets maxVideoSelectNum and leaves compression
        // off.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxCount)
                .maxVideoSelectNum(maxCount)
                .isCamera(true)
                .selectionData(selected)
                .forResult(requestCode);
    }

    /**
     * Thumbnails and previews of the gallery, drawn by Glide.
     */
    public static class GlideEngine implements ImageEngine {

        /**
         * One shared engine is passed to every chain here; it holds no fields, so one instance
         * serves all screens.
         */
        public static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Plain load with Glide's defaults and no cropping.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Loads as a Bitmap so its width and height can be checked before choosing between the
            // normal view and the long-image view.
            Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // callback may be null, so each hook checks it before reporting the loading
                    // state.
                    super.onLoadStarted(placeholder);
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed load still hides the indicator shown in onLoadStarted.
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                protected void setResource(Bitmap resource) {
                    // The indicator is hidden before the null check, so a null result does not
                    // leave it showing.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    if (resource == null) {
                        return;
                    }
                    // Long only when a long view exists and MediaUtils.isLongImg returns true for
                    // the bitmap's width and height; with no long view, every picture goes to
                    // imageView.
                    boolean isLong = longImageView != null
                            && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    if (longImageView != null) {
                        // Afterwards exactly one of the two views is visible.
                        longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                    }
                    imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                    if (isLong) {
                        // longImageView cannot be null here, because isLong is false whenever it
                        // is null.
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setImage(ImageSource.cachedBitmap(resource));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers are loaded as a bitmap and centre-cropped.
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid thumbnails are centre-cropped, but loaded without asBitmap, unlike folder
            // covers.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
