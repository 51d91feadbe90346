/*
 * Checked subtype of LibraryException whose four constructors pass message and cause straight to
 * the superclass, so callers can catch it as LibraryException.
 */
package com.velmetec.charger.library.exception;

public class InvalidVoiceException extends LibraryException {

    public InvalidVoiceException() {
        super();
    }

    public InvalidVoiceException(String message) {
        super(message);
    }

    public InvalidVoiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidVoiceException(Throwable cause) {
        super(cause);
    }

}
