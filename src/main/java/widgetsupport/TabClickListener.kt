package widgetsupport

import android.view.View
import com.selbenex.evzh.charging.widgets.BottomNavigationBar

/**
 * A tap on tab [index] (0 home, 1 history, 2 mine) selects it on the bar and tells the bar's listener.
 */
class TabClickListener(private val bar: BottomNavigationBar, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = TAB_KEYS[index]
        bar.selectTab(key)
        bar.onItemClickListener?.selectTab(key)
    }

    companion object {
        private val TAB_KEYS = arrayOf("HomeFragment", "RecordsFragment", "MineFragment")
    }
}
