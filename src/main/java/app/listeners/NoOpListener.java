package app.listeners;

import androidx.annotation.NonNull;

import level.LevelBounds;
import track.MqttClientHolder;
import track.TrackItem;
import track.TrackView;

/**
 * Every CompositeListener method has an empty body, so a subclass overrides only the callbacks it
 * needs and all other calls are ignored. Parameter names differ from the interface, which does not
 * matter for overriding.
 */
public class NoOpListener implements CompositeListener {
    @Override
    public void onTrackSeek(TrackView trackView, int index, int value) {

    }

    @Override
    public void onTrackEnd(TrackItem trackView, boolean thumbDragging, float pos, int trackId, int value, int thumbIndex) {

    }

    @Override
    public void onTrackEndAnimated(TrackView trackView, boolean thumbDragging, float pos, int trackId, int value, int thumbIndex) {

    }

    @Override
    public void onTrackStart(TrackItem trackView, int trackId, int value) {

    }

    @Override
    public void onBegin(@NonNull MqttClientHolder handler) {

    }

    @Override
    public void onTrackSettle(TrackItem trackView, int trackId, int value) {

    }

    @Override
    public void onRender(@NonNull MqttClientHolder handler, @NonNull LevelBounds level, @NonNull LevelBounds offset) {

    }

    @Override
    public void onTrackLock(TrackView trackView, boolean locked) {

    }

    @Override
    public void onTrackHold(TrackItem trackView, boolean hold) {

    }

    @Override
    public void onTrackChanged(TrackView trackView, int trackId, int value) {

    }

    @Override
    public void onEvent(@NonNull MqttClientHolder handler) {

    }
}
