/*
 * Maps each layout key, formed as "layout/" plus the layout name plus "_0", to its resource id,
 * for twelve layouts of activities, fragments and list items.
 */
package app.di2;

import java.util.HashMap;

public abstract class LayoutIds {
  /**
   * The raw type means get returns Object, so callers cast to Integer, and an unknown key returns
   * null. A capacity of 12 gives a 16-slot table with a threshold of 12, so the twelve entries fit
   * without a resize.
   */
  public static final HashMap layoutNameToId = new HashMap<String,Integer>(12) ;

  static  {
    layoutNameToId.put("layout/activity_common_flutter_0", com.selbenex.evzh.charging.R.layout.activity_common_flutter);
    layoutNameToId.put("layout/activity_h5_webview_0", com.selbenex.evzh.charging.R.layout.activity_h5_webview);
    layoutNameToId.put("layout/activity_login_0", com.selbenex.evzh.charging.R.layout.activity_login);
    layoutNameToId.put("layout/activity_main_0", com.selbenex.evzh.charging.R.layout.activity_main);
    layoutNameToId.put("layout/activity_protocol_0", com.selbenex.evzh.charging.R.layout.activity_protocol);
    layoutNameToId.put("layout/activity_scan_0", com.selbenex.evzh.charging.R.layout.activity_scan);
    layoutNameToId.put("layout/activity_search_0", com.selbenex.evzh.charging.R.layout.activity_search);
    layoutNameToId.put("layout/fragment_history_0", com.selbenex.evzh.charging.R.layout.fragment_history);
    layoutNameToId.put("layout/fragment_home_0", com.selbenex.evzh.charging.R.layout.fragment_home);
    layoutNameToId.put("layout/fragment_mine_0", com.selbenex.evzh.charging.R.layout.fragment_mine);
    layoutNameToId.put("layout/item_bind_charge_mode_0", com.selbenex.evzh.charging.R.layout.item_bind_charge_mode);
    layoutNameToId.put("layout/item_search_device_0", com.selbenex.evzh.charging.R.layout.item_search_device);
  }
}
