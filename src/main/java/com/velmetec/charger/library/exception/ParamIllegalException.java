/*
 * Checked subtype of LibraryException whose four constructors pass message and cause straight to
 * the superclass, so callers can catch it as LibraryException.
 */
package com.velmetec.charger.library.exception;

public class ParamIllegalException extends LibraryException {

    public ParamIllegalException() {
        super();
    }

    public ParamIllegalException(String message) {
        super(message);
    }

    public ParamIllegalException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParamIllegalException(Throwable cause) {
        super(cause);
    }

}
