/*
 * A subtype of ReflectType that adds no members of its own.
 */
package kotlin.jvm.internal;

import reflection.ReflectType;

public interface KTypeProvider extends ReflectType {
}
