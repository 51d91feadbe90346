/*
 * Unchecked exception that wraps a ReflectiveOperationException and keeps it as the cause, so
 * callers need no throws clause.
 */
package com.common.arch.wheelpicker.wheelview.utils;

public class ReflectException extends RuntimeException {

    private static final long serialVersionUID = 858774075258496016L;

    public ReflectException(ReflectiveOperationException ex) {
        super(ex);
    }
}
