package error;

/**
 * Line errors a driver counts per port.
 */
public enum ErrorType {
    OVERRUN,
    PARITY,
    FRAME
}
