/*
 * Gives access to a Function object held by the implementing type.
 */
package kotlin.jvm.internal;

import functions.Function;

public interface FunctionDelegateHolder {
    Function getFunctionDelegate();
}
