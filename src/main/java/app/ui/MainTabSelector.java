/*
 * Switches MainActivity's view pager to the tab whose key matches a given string and refreshes
 * that tab's fragment. The key is looked up among the pager adapter's pairs, and an unknown key
 * falls back to position 0. The position is written to the view model's current index, and the
 * fragment already registered for it is found by its pager tag. The pager then jumps there without
 * animation, and a found EvBaseTabFragment is refreshed. The activity's fragmentPagerAdapter must
 * be set before the call.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selbenex.evzh.charging.databinding.ActivityMainBinding;
import com.selbenex.evzh.charging.ui.adapter.MainPagerAdapter;
import com.selbenex.evzh.charging.ui.base.EvBaseTabFragment;
import com.selbenex.evzh.charging.ui.main.MainActivity;
import com.selbenex.evzh.charging.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import tabs.TabSelectorCallback;

public final class MainTabSelector implements TabSelectorCallback {
    public final MainActivity activity;

    public MainTabSelector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void selectTab(String tabKey) {
        Object tabFragment;
        EvBaseTabFragment evBaseTabFragment;
        Object match;
        MainActivity mainActivity = this.activity;
        MainPagerAdapter mainPagerAdapter = mainActivity.fragmentPagerAdapter;
        // With no adapter set, the method throws before the view model or pager is touched.
        if (mainPagerAdapter == null) {
            com.bumptech.glide.f.H("fragmentPagerAdapter");
            throw null;
        }
        ArrayList arrayList = mainPagerAdapter.tabs;
        Iterator it = arrayList.iterator();
        // Linear scan that stops at the first pair whose first element passes the check against
        // tabKey; match stays null when no pair does.
        while (true) {
            tabFragment = null;
            if (!it.hasNext()) {
                match = null;
                break;
            } else {
                match = it.next();
                if (com.bumptech.glide.f.c(((Pair) match).getFirst(), tabKey)) {
                    break;
                }
            }
        }
        Pair pair = (Pair) match;
        // lastIndexOf returns the last position holding an equal pair, which is the match's own
        // position unless an equal pair appears twice. For example, tabs [(home, A), (mine, B)]
        // with key mine give 1, and an unknown key gives 0.
        int lastIndexOf = pair != null ? arrayList.lastIndexOf(pair) : 0;
        ((MainViewModel) mainActivity.getViewModel()).getCurrentIndex().setValue(Integer.valueOf(lastIndexOf));
        MainPagerAdapter mainPagerAdapter2 = mainActivity.fragmentPagerAdapter;
        if (mainPagerAdapter2 == null) {
            com.bumptech.glide.f.H("fragmentPagerAdapter");
            throw null;
        }
        View viewPager = ((ActivityMainBinding) mainActivity.getMBinding()).viewPager;
        com.bumptech.glide.f.g(viewPager, "mBinding.viewPager");
        // tag under which the pager adapter registered the fragment at this position
        StringBuilder sb = new StringBuilder();
        sb.append("android:switcher:");
        sb.append(viewPager.getId());
        sb.append(':');
        sb.append(mainPagerAdapter2.getItemId(lastIndexOf));
        // The lookup happens before setCurrentItem, so it finds only a fragment the adapter has
        // already created for that position; otherwise tabFragment stays null and no refresh runs.
        Fragment findFragmentByTag = mainPagerAdapter2.fragmentManager.findFragmentByTag(sb.toString());
        if (findFragmentByTag instanceof EvBaseTabFragment) {
            tabFragment = (EvBaseTabFragment) findFragmentByTag;
        }
        evBaseTabFragment = (EvBaseTabFragment) tabFragment;
        ((ActivityMainBinding) mainActivity.getMBinding()).viewPager.setCurrentItem(lastIndexOf, false);
        if (evBaseTabFragment != null) {
            evBaseTabFragment.refresh();
        }
    }
}
