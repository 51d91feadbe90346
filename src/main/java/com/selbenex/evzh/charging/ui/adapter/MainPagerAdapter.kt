/*
 * Supplies the main screen's three tabs to a ViewPager. Each tab is a name paired with one
 * fragment instance, in Home, History, Mine order.
 */
package com.selbenex.evzh.charging.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selbenex.evzh.charging.ui.main.HistoryFragment
import com.selbenex.evzh.charging.ui.main.HomeFragment
import com.selbenex.evzh.charging.ui.main.MineFragment

class MainPagerAdapter(
    @JvmField val fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * Fragments are built once with the adapter, so getItem hands back the same instance for each
     * position, and getCount follows this list's size.
     */
    @JvmField val tabs = arrayListOf<Pair<String, Fragment>>(
        "HomeFragment" to HomeFragment(),
        "RecordsFragment" to HistoryFragment(),
        "MineFragment" to MineFragment()
    )

    override fun getItem(position: Int): Fragment {
        return tabs[position].second
    }

    override fun getCount(): Int {
        return tabs.size
    }
}
