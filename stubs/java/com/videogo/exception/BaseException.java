// Stand-in for the EZOpen camera SDK (com.videogo; no registry serves it): the error the SDK's
// calls throw, with its error code.
package com.videogo.exception;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
