// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap (no registry serves the Baidu map
// SDK): the map inside a MapView. It keeps what the app puts on it (overlays, info windows, map
// type, status, padding, listeners), works out where points fall on the view (spherical Mercator;
// at zoom 18 one pixel per metre) and sends taps on the view to the marker, point-layer or map
// listeners. It draws no base map: there is no map server here.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    /** Told when the map has finished loading; nothing registers one in this app. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /** Returns true when the tap was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        /** Returns true when the tap was handled. */
        boolean onMultiPointClick(MultiPoint multiPoint, MultiPointItem item);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Why the status changed: the app set it. */
    static final int REASON_DEVELOPER_CHANGE = 3;
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;
    private static final double EARTH_RADIUS = 6378137.0;

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<InfoWindow> infoWindows = new ArrayList<>();
    // The SDK opens on Beijing at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private int mapType = 1;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMultiPointClickListener multiPointClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus old = status;
        status = update.resolve(old, viewWidth(), viewHeight());
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(old);
            statusChangeListener.onMapStatusChangeStart(old, REASON_DEVELOPER_CHANGE);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
        mapView.requestLayout();
    }

    /** Keeps the map's centre in the middle of the view less this padding (pixels). */
    public void setViewPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        mapView.requestLayout();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Shows these windows, in place of any shown before. */
    public void showInfoWindows(List<InfoWindow> windows) {
        hideInfoWindow();
        infoWindows.addAll(windows);
        for (InfoWindow window : infoWindows) {
            mapView.showInfoWindowView(window.view);
        }
    }

    public void hideInfoWindow() {
        for (InfoWindow window : infoWindows) {
            mapView.hideInfoWindowView(window.view);
        }
        infoWindows.clear();
    }

    /** Takes every overlay and info window off the map. */
    public void clear() {
        hideInfoWindow();
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    // ---- what the MapView asks of its map ----

    List<InfoWindow> shownInfoWindows() {
        return infoWindows;
    }

    void zoomBy(float levels) {
        setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(status.zoom + levels).build()));
    }

    /** A tap at view pixel (x, y): the topmost marker or layer point under it, else the map. */
    void onTap(float x, float y) {
        List<Overlay> topFirst = new ArrayList<>(overlays);
        // Later and higher-zIndex overlays lie on top.
        java.util.Collections.reverse(topFirst);
        java.util.Collections.sort(topFirst, (a, b) -> Integer.compare(zIndexOf(b), zIndexOf(a)));
        for (Overlay overlay : topFirst) {
            if (overlay instanceof Marker && markerClickListener != null) {
                MarkerOptions options = (MarkerOptions) overlay.options;
                if (options.clickable && hits(options.position, options.icon, options.anchorX, options.anchorY, x, y)
                        && markerClickListener.onMarkerClick((Marker) overlay)) {
                    return;
                }
            } else if (overlay instanceof MultiPoint && multiPointClickListener != null) {
                MultiPointOption options = (MultiPointOption) overlay.options;
                for (int i = options.items.size() - 1; i >= 0; i--) {
                    MultiPointItem item = options.items.get(i);
                    if (hits(item.getPoint(), options.icon, 0.5f, 0.5f, x, y)
                            && multiPointClickListener.onMultiPointClick((MultiPoint) overlay, item)) {
                        return;
                    }
                }
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private static int zIndexOf(Overlay overlay) {
        return overlay.options instanceof MarkerOptions ? ((MarkerOptions) overlay.options).zIndex : 0;
    }

    private boolean hits(LatLng position, BitmapDescriptor icon, float anchorX, float anchorY, float x, float y) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(mapView.getContext());
        if (position == null || bitmap == null) {
            return false;
        }
        PointF p = toScreen(position);
        float left = p.x - anchorX * bitmap.getWidth();
        float top = p.y - anchorY * bitmap.getHeight();
        return x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight();
    }

    /** Where the point falls on the view, in pixels. */
    PointF toScreen(LatLng point) {
        double scale = Math.pow(2, status.zoom - 18);
        float x = (float) (centreX() + (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * scale);
        float y = (float) (centreY() - (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * scale);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        double scale = Math.pow(2, status.zoom - 18);
        double mx = mercatorX(status.target.longitude) + (x - centreX()) / scale;
        double my = mercatorY(status.target.latitude) - (y - centreY()) / scale;
        return new LatLng(latitudeOf(my), longitudeOf(mx));
    }

    private float centreX() {
        return paddingLeft + (viewWidth() - paddingLeft - paddingRight) / 2f;
    }

    private float centreY() {
        return paddingTop + (viewHeight() - paddingTop - paddingBottom) / 2f;
    }

    /** The view's size; before it is laid out, the screen's (a map fills its screen). */
    private int viewWidth() {
        int width = mapView.getWidth();
        return width > 0 ? width : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        int height = mapView.getHeight();
        return height > 0 ? height : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double mercatorX(double longitude) {
        return EARTH_RADIUS * Math.toRadians(longitude);
    }

    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    static double longitudeOf(double x) {
        return Math.toDegrees(x / EARTH_RADIUS);
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
    }
}
