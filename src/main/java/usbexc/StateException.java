/*
 * Checked exception carrying only a message, with nothing else added.
 */
package usbexc;

public class StateException extends Exception {
    public StateException(String message) {
        super(message);
    }
}
