/*
 * Checked exception holding just a message, with no extra fields.
 */
package usbexc;

public class ChipException extends Exception {
    public ChipException(String message) {
        super(message);
    }
}
