package app.listeners;

import track.TrackItem;
import track.TrackView;

/**
 * Joins the track callbacks with those of ExtendedListener and RenderListener, so one object
 * receives all of them; NoOpListener gives an empty body for each.
 */
public interface CompositeListener extends ExtendedListener, RenderListener {
    void onTrackSeek(TrackView trackView, int index, int value);

    void onTrackEnd(TrackItem trackView, boolean fromUser, float targetPos, int trackId, int value, int state);

    void onTrackEndAnimated(TrackView trackView, boolean fromUser, float targetPos, int trackId, int value, int state);

    void onTrackStart(TrackItem trackView, int trackId, int value);

    void onTrackSettle(TrackItem trackView, int trackId, int value);

    void onTrackChanged(TrackView trackView, int trackId, int value);

    void onTrackLock(TrackView trackView, boolean locked);

    void onTrackHold(TrackItem trackView, boolean locked);
}
