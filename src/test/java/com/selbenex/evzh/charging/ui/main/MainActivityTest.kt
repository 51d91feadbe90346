package com.selbenex.evzh.charging.ui.main

import androidx.viewpager.widget.ViewPager
import com.selbenex.evzh.charging.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : MainPageRig() {
    /** The bottom bar (inflated from src/main/res) switches the three tab pages. */
    @Test
    fun theThreeTabsSwitch() {
        open(R.id.bottom_navigation_home, bound = false)
        val pager = view(R.id.view_pager) as ViewPager
        assertEquals(0, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeFragment })
        for ((tab, page) in listOf(R.id.bottom_navigation_mine to 2, R.id.bottom_navigation_history to 1, R.id.bottom_navigation_home to 0)) {
            view(tab).performClick()
            idle()
            assertEquals(page, pager.currentItem)
            assertTrue(view(tab).isSelected)
        }
    }
}
