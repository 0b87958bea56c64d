/*
 * Declares one callback, onToggle, that carries two boolean flags.
 */
package app.listeners;

public interface ToggleListener {
    void onToggle(boolean active, boolean intermediate);
}
