package com.dorbevia.device.fragment.base.newmap.taglibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * An image map with device icons on it: the farm's picture fills the layout and each icon view
 * sits at its point, given as fractions (0..1) of the picture's width and height. The whole map
 * zooms between the scale levels set, around its centre.
 */
public class ImageDotLayout extends FrameLayout {

    /** One icon: its index, its point on the picture, the view shown there and the device type. */
    public static class IconBean {
        public int id;
        public float left;
        public float top;
        public View view;
        public int type;

        public IconBean(int id, float left, float top, View view, int type) {
            this.id = id;
            this.left = left;
            this.top = top;
            this.view = view;
            this.type = type;
        }
    }

    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }

    private final ImageView image;
    private final FrameLayout dots;
    private final List<IconBean> icons = new ArrayList<>();
    private OnLayoutReadyListener layoutReadyListener;
    private boolean ready;
    private float minScale = 1f, midScale = 1f, maxScale = 1f, scale = 1f;

    public ImageDotLayout(Context context) {
        this(context, null);
    }

    public ImageDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new FrameLayout(context);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called once the layout has its size (at once when it already has one). */
    public void setOnLayoutReadyListener(OnLayoutReadyListener listener) {
        layoutReadyListener = listener;
        if (ready && listener != null) {
            listener.onLayoutReady();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            placeIcons();
        }
        if (!ready && getWidth() > 0 && getHeight() > 0) {
            ready = true;
            if (layoutReadyListener != null) {
                post(layoutReadyListener::onLayoutReady);
            }
        }
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(image);
    }

    public void addIcons(List<IconBean> list) {
        icons.addAll(list);
        placeIcons();
    }

    /** Shows exactly these icons, in this order (the last is drawn on top). */
    public void refreshIcons(List<IconBean> list) {
        List<IconBean> copy = new ArrayList<>(list);
        icons.clear();
        icons.addAll(copy);
        placeIcons();
    }

    public List<IconBean> getIcons() {
        return icons;
    }

    public void setScaleLevels(float min, float mid, float max) {
        minScale = min;
        midScale = mid;
        maxScale = max;
    }

    /** Zooms the picture and its icons, held within the scale levels. */
    public void setScale(float value) {
        scale = Math.max(minScale, Math.min(maxScale, value));
        for (View v : new View[] {image, dots}) {
            v.setScaleX(scale);
            v.setScaleY(scale);
        }
    }

    public float getScale() {
        return scale;
    }

    public float getMidScale() {
        return midScale;
    }

    private void placeIcons() {
        dots.removeAllViews();
        for (IconBean icon : icons) {
            if (icon.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) icon.view.getParent()).removeView(icon.view);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.round(icon.left * getWidth());
            lp.topMargin = Math.round(icon.top * getHeight());
            dots.addView(icon.view, lp);
        }
    }
}
