/*
 * Returns null whatever shader provider and strings are passed.
 */
package androidx.camera.core.processing;

public abstract class f {
    public static String a(ShaderProvider shaderProvider, String str, String str2) {
        return null;
    }
}
