/*
 * Hooks an overlay supplies: its layout resource and a callback run once the view is attached.
 */
package app.base;

public interface OverlayCallbacks {

    void onViewAttached();

    int getLayoutId();
}
