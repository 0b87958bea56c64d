/*
 * Merges SelectionListener and EventListener into one interface without adding methods.
 */
package app.listeners;

public interface ExtendedListener extends SelectionListener, EventListener {
}
