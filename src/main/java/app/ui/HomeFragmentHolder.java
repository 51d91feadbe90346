/*
 * Wraps a single HomeFragment reference in an immutable holder that adds no behavior.
 */
package app.ui;

import com.selbenex.evzh.charging.ui.main.HomeFragment;

public final class HomeFragmentHolder {
    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
