/*
 * Maps layout resources to the binding classes that wrap an inflated view, as a DataBinderMapper.
 * A static SparseIntArray turns each R.layout id into a local constant from 1 to 12. getDataBinder
 * switches on that constant, checks the view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding. getLayoutId and convertBrIdToString look names and ids up in
 * the LayoutIds and DataBindingIds tables. collectDependencies returns four more mappers from
 * other packages.
 */
package com.selbenex.evzh.charging;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbenex.evzh.charging.databinding.ActivityCommonFlutterBindingImpl;
import com.selbenex.evzh.charging.databinding.ActivityH5WebviewBindingImpl;
import com.selbenex.evzh.charging.databinding.ActivityLoginBindingImpl;
import com.selbenex.evzh.charging.databinding.ActivityMainBindingImpl;
import com.selbenex.evzh.charging.databinding.ActivityProtocolBindingImpl;
import com.selbenex.evzh.charging.databinding.ActivityScanBindingImpl;
import com.selbenex.evzh.charging.databinding.ActivitySearchBindingImpl;
import com.selbenex.evzh.charging.databinding.FragmentHistoryBindingImpl;
import com.selbenex.evzh.charging.databinding.FragmentHomeBindingImpl;
import com.selbenex.evzh.charging.databinding.FragmentMineBindingImpl;
import com.selbenex.evzh.charging.databinding.ItemBindChargeModeBindingImpl;
import com.selbenex.evzh.charging.databinding.ItemSearchDeviceBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.di2.DataBindingIds;
import app.di2.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get yields 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout. A new layout needs a unique positive constant, a
   * put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYCOMMONFLUTTER = 1;

  private static final int LAYOUT_ACTIVITYH5WEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 5;

  private static final int LAYOUT_ACTIVITYSCAN = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_FRAGMENTHISTORY = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTMINE = 10;

  private static final int LAYOUT_ITEMBINDCHARGEMODE = 11;

  private static final int LAYOUT_ITEMSEARCHDEVICE = 12;

  /**
   * The initial capacity of 12 equals the number of puts below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // The static block runs once, when the class is loaded, so the table is full before any
    // lookup.
    layoutIds.put(R.layout.activity_common_flutter, LAYOUT_ACTIVITYCOMMONFLUTTER);
    layoutIds.put(R.layout.activity_h5_webview, LAYOUT_ACTIVITYH5WEBVIEW);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    layoutIds.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.item_bind_charge_mode, LAYOUT_ITEMBINDCHARGEMODE);
    layoutIds.put(R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to a local number. Layouts not registered above give 0 and skip
    // to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each known layout requires a tag on its root view. A null tag throws before the
      // layout-specific check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONFLUTTER: {
          // The tag must match exactly. For example, R.layout.activity_login maps to 3, so only
          // the tag "layout/activity_login_0" builds an ActivityLoginBindingImpl, and any other
          // tag throws with the received value in the message.
          if ("layout/activity_common_flutter_0".equals(tag)) {
            return new ActivityCommonFlutterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_flutter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5WEBVIEW: {
          if ("layout/activity_h5_webview_0".equals(tag)) {
            return new ActivityH5WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDCHARGEMODE: {
          if ("layout/item_bind_charge_mode_0".equals(tag)) {
            return new ItemBindChargeModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_charge_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDEVICE: {
          if ("layout/item_search_device_0".equals(tag)) {
            return new ItemSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
        }
      }
    }
    // Layouts this mapper does not know return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no view to bind, so it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws for known layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a name missing from the table.
    if (tag == null) {
      return 0;
    }
    // The table value is cast to Integer, and a missing entry is returned as 0 instead of being
    // unboxed.
    Integer tmpVal = (Integer) LayoutIds.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever DataBindingIds.idToName holds for localId, cast to String.
    String tmpVal = (String) DataBindingIds.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.arch.base.DataBinderMapperImpl());
    result.add(new com.common.lib.mlkit.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }
}
