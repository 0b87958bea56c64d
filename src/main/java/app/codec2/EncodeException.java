/*
 * Checked exception for a failed encode, with constructors for a message, a cause, both or
 * neither; callers must catch or declare it.
 */
package app.codec2;

public class EncodeException extends Exception {
    private static final long serialVersionUID = 1L;

    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
