// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (no registry serves the Baidu map
// SDK): the view that holds a BaiduMap. As in the SDK it is a FrameLayout whose first children
// are the map's own parts, in this order: the map layer, the logo, the zoom controls and the scale
// bar. Shown info windows are added after them, placed above their points. A tap (press and
// release in place) goes to the map's tap handling. There is no map server: nothing is drawn on
// the map layer.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final ZoomControls zoomControls;
    private String customStylePath;
    private boolean customStyleEnabled;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.START));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.zoomBy(1);
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.zoomBy(-1);
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP | android.view.Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** The style file the map draws with once custom style is enabled. */
    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }

    /** Ends the map's life: everything on it is taken off. */
    public void onDestroy() {
        map.clear();
    }

    void showInfoWindowView(View view) {
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    void hideInfoWindowView(View view) {
        if (view.getParent() == this) {
            removeView(view);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each info window's bottom centre sits yOffset pixels above its point.
        for (InfoWindow window : map.shownInfoWindows()) {
            View view = window.view;
            if (view.getParent() != this || window.position == null) {
                continue;
            }
            PointF p = map.toScreen(window.position);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int l = Math.round(p.x - width / 2f);
            int t = Math.round(p.y - window.yOffset - height);
            view.layout(l, t, l + width, t + height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
