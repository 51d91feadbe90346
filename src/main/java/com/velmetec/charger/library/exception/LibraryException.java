/*
 * Base checked exception of the library; it extends Exception and offers the four standard
 * constructors taking a message, a cause or both.
 */
package com.velmetec.charger.library.exception;

public class LibraryException extends Exception {

    public LibraryException() {
    }

    public LibraryException(String message) {
        super(message);
    }

    public LibraryException(String message, Throwable cause) {
        super(message, cause);
    }

    public LibraryException(Throwable cause) {
        super(cause);
    }

}
