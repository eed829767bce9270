/*
 * Carries an error type with a message, so callers and tests can tell TypeError from RangeError.
 */
package com.oracle.truffle.js.runtime;

/** A thrown JavaScript error of one of the native error types. */
public final class JSException extends RuntimeException {

    public enum ErrorType {
        TypeError,
        RangeError
    }

    private final ErrorType errorType;

    private JSException(ErrorType errorType, String message) {
        // The Java message reads, for example, "TypeError: species is not a constructor".
        super(errorType + ": " + message);
        this.errorType = errorType;
    }

    public static JSException typeError(String message) {
        return new JSException(ErrorType.TypeError, message);
    }

    public static JSException rangeError(String message) {
        return new JSException(ErrorType.RangeError, message);
    }

    /**
     * Tests compare this value rather than parsing the message.
     */
    public ErrorType getErrorType() {
        return errorType;
    }
}
