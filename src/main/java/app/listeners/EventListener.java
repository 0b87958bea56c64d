package app.listeners;

import androidx.annotation.NonNull;

import track.MqttClientHolder;

/**
 * One-method callback; the holder is annotated non-null, so implementations need no null check.
 */
public interface EventListener {
    void onEvent(@NonNull MqttClientHolder handler);
}
