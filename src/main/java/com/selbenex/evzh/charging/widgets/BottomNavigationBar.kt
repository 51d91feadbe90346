/*
 * Inflates a three-item bottom bar and tracks the selected item by a fragment key string.
 * selectTab marks at most the matching item as selected. Each item's click is handed to
 * TabClickListener together with this bar and the item's index, 0 to 2. The listener set through
 * setOnItemClickListener is only stored here, for other code to read.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.selbenex.evzh.charging.databinding.ViewBottomNavigationBarBinding
import tabs.TabSelectorCallback
import widgetsupport.TabClickListener

class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    private val binding: ViewBottomNavigationBarBinding =
        ViewBottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts on the home key, so the first item shows as selected as soon as the bar is created.
     */
    private var selectedKey: String = "HomeFragment"
    internal var onItemClickListener: TabSelectorCallback? = null

    init {
        selectTab(selectedKey)

        binding.bottomNavigationHome.setOnClickListener(TabClickListener(this, 0))
        binding.bottomNavigationHistory.setOnClickListener(TabClickListener(this, 1))
        binding.bottomNavigationMine.setOnClickListener(TabClickListener(this, 2))
    }

    internal fun selectTab(key: String) {
        selectedKey = key

        // An unknown key is still stored but leaves all three items unselected.
        binding.bottomNavigationHome.isSelected = key == "HomeFragment"
        binding.bottomNavigationHistory.isSelected = key == "RecordsFragment"
        binding.bottomNavigationMine.isSelected = key == "MineFragment"
    }

    fun setOnItemClickListener(listener: TabSelectorCallback) {
        onItemClickListener = listener
    }

    /**
     * Shows one tab per page: tabs beyond [count] are hidden.
     */
    fun fadePagesIfCountChanged(count: Int) {
        // Walks the direct children of the inflated root. For example, count 2 keeps children 0
        // and 1 visible and hides the rest, and count 0 hides all.
        for (i in 0 until binding.root.childCount) {
            binding.root.getChildAt(i).visibility = if (i < count) VISIBLE else GONE
        }
    }
}
