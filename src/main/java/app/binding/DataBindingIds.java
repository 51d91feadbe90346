/*
 * Fills a static SparseArray once at class load, mapping integer keys 0 to 3 to the names _all,
 * component, proxyClick and viewModel.
 */
package app.binding;

import android.util.SparseArray;

public abstract class DataBindingIds {

    public static final SparseArray bindingIds = new SparseArray<>(4);

    static {
        bindingIds.put(0, "_all");
        bindingIds.put(1, "component");
        bindingIds.put(2, "proxyClick");
        bindingIds.put(3, "viewModel");
    }

}
