/*
 * Checked exception for a failed decode, with constructors for a message, a cause, both or
 * neither; callers must catch or declare it.
 */
package app.codec2;

public class DecodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
