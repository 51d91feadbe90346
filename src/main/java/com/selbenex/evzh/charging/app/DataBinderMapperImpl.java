/*
 * Top-level data binding mapper that resolves no layout itself: both getDataBinder overloads end
 * in null, so the working bindings come from the two mappers returned by collectDependencies.
 * Looking up a binding id's name and a tag's layout id is handed to the static tables in
 * DataBindingIds and BindingCache.
 */
package com.selbenex.evzh.charging.app;

import app.binding.BindingCache;
import app.binding.DataBindingIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so any layout id missing from this table
   * counts as needing no tag.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int tagRequired = tagRequiredIds.get(layoutId);
    if (tagRequired > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int tagRequired = tagRequiredIds.get(layoutId);
    // Only the first view's tag is checked; the other views in the array are not inspected.
    if (tagRequired > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selbenex.evzh.charging.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int id) {
    return (String) DataBindingIds.bindingIds.get(id);
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no cache entry falls back to 0, the same result a null tag gives.
    Integer tmpVal = (Integer) BindingCache.cache.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
