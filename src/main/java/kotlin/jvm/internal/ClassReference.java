/*
 * Wraps a Java class as a declaration container. Two references are equal when their jClass values
 * pass f.c. Hashing and toString use jClass directly, and toString adds a note that Kotlin
 * reflection is not available.
 */
package kotlin.jvm.internal;

public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class jClass;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassReference) || !com.bumptech.glide.f.c(this.jClass, ((ClassReference) obj).jClass)) {
            return false;
        }
        return true;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public ClassReference(Class jClass, String name) {
        com.bumptech.glide.f.h(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
