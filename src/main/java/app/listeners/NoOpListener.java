/*
 * Implements every CompositeListener callback with an empty body, including onBegin, onEvent and
 * onRender, which come through its parent interfaces. A subclass can override only the callbacks
 * it needs, and the rest do nothing.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class NoOpListener implements CompositeListener {
    @Override
    public void onTrackSeek(RefreshHeader trackView, int index, int value) {

    }

    /**
     * The parameter names thumbDragging, pos and thumbIndex differ from the interface's fromUser,
     * targetPos and state, but overrides match by position and type, so the values arrive in the
     * interface's order.
     */
    @Override
    public void onTrackEnd(RefreshFooter trackView, boolean thumbDragging, float pos, int trackId, int value, int thumbIndex) {

    }

    @Override
    public void onTrackEndAnimated(RefreshHeader trackView, boolean thumbDragging, float pos, int trackId, int value, int thumbIndex) {

    }

    @Override
    public void onTrackStart(RefreshFooter trackView, int trackId, int value) {

    }

    @Override
    public void onBegin(@NonNull RefreshLayout handler) {

    }

    @Override
    public void onTrackSettle(RefreshFooter trackView, int trackId, int value) {

    }

    @Override
    public void onRender(@NonNull RefreshLayout handler, @NonNull RefreshState level, @NonNull RefreshState offset) {

    }

    @Override
    public void onTrackLock(RefreshHeader trackView, boolean locked) {

    }

    @Override
    public void onTrackHold(RefreshFooter trackView, boolean hold) {

    }

    @Override
    public void onTrackChanged(RefreshHeader trackView, int trackId, int value) {

    }

    @Override
    public void onEvent(@NonNull RefreshLayout handler) {

    }
}
