/*
 * A Function that reports its arity, the number of parameters it takes.
 */
package kotlin.jvm.internal;

import functions.Function;

public interface FunctionWithArity extends Function {
    int getArity();
}
