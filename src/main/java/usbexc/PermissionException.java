/*
 * Checked exception with one constructor that passes its message on.
 */
package usbexc;

public class PermissionException extends Exception {
    public PermissionException(String message) {
        super(message);
    }
}
