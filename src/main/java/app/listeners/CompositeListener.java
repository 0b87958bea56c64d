/*
 * Joins ExtendedListener and RenderListener and adds eight track callbacks, each taking a
 * RefreshHeader or RefreshFooter plus ints, a float or booleans. NoOpListener implements all of
 * them with empty bodies.
 */
package app.listeners;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface CompositeListener extends ExtendedListener, RenderListener {
    void onTrackSeek(RefreshHeader trackView, int index, int value);

    /**
     * fromUser and targetPos come before trackId here; onTrackEndAnimated takes the same order but
     * a RefreshHeader.
     */
    void onTrackEnd(RefreshFooter trackView, boolean fromUser, float targetPos, int trackId, int value, int state);

    void onTrackEndAnimated(RefreshHeader trackView, boolean fromUser, float targetPos, int trackId, int value, int state);

    void onTrackStart(RefreshFooter trackView, int trackId, int value);

    void onTrackSettle(RefreshFooter trackView, int trackId, int value);

    void onTrackChanged(RefreshHeader trackView, int trackId, int value);

    void onTrackLock(RefreshHeader trackView, boolean locked);

    void onTrackHold(RefreshFooter trackView, boolean locked);
}
