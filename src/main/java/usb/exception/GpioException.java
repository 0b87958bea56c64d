/*
 * Checked exception that carries only a message and adds no state.
 */
package usb.exception;

public class GpioException extends Exception {
    public GpioException(String message) {
        super(message);
    }
}
