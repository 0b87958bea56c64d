/*
 * When the given view is a CoordinatorLayout, turns off nested scrolling on the refresh layout and
 * attaches an offset listener to each AppBarLayout among its direct children. On every offset
 * change the listener is told whether the bar is fully expanded and whether it is fully collapsed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import app.listeners.ToggleListener;

public class CoordinatorAppBarHelper {
    public static void setupAppBarListeners(final View layout, RefreshKernel host, final ToggleListener listener) {
        // Any Throwable raised during setup is printed and swallowed.
        try {
            if (layout instanceof CoordinatorLayout) {
                host.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup vg = (ViewGroup) layout;
                // Walks the direct children from last to first, and searches no deeper than that
                // level.
                for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                    View view = vg.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(
                                new AppBarLayout.OnOffsetChangedListener() {
                                    @Override
                                    public void onOffsetChanged(AppBarLayout barLayout, int verticalOffset) {
                                        // An offset of 0 means fully expanded. For collapse, with
                                        // a scroll range of 200, an offset of -200 gives 200 +
                                        // (-200) = 0, so the second argument is true, while an
                                        // offset of -150 gives 50 and it is false.
                                        listener.onToggle(verticalOffset >= 0,
                                                barLayout.getTotalScrollRange() + verticalOffset <= 0);
                                    }
                                });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
