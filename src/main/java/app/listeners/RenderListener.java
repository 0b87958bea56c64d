package app.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import level.LevelBounds;
import track.MqttClientHolder;

public interface RenderListener {
    /**
     * RestrictTo limits callers to the library, its group and subclasses; lint flags calls from
     * elsewhere.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY,
            RestrictTo.Scope.LIBRARY_GROUP,
            RestrictTo.Scope.SUBCLASSES})
    void onRender(@NonNull MqttClientHolder handler, @NonNull LevelBounds level, @NonNull LevelBounds offset);
}
