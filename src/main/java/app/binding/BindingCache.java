/*
 * Exposes one static, mutable HashMap, created empty and shared process-wide.
 */
package app.binding;

import java.util.HashMap;

public abstract class BindingCache {

    public static final HashMap cache = new HashMap<>(0);

}
