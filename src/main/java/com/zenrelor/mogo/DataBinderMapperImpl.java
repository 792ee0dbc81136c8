/*
 * Supplies the data binding lookups for this module and lists five other module mappers as its
 * dependencies. Its own layout tables are empty, so both binder factories return null and layout
 * lookups return 0. Only the id-to-name table has entries.
 */
package com.zenrelor.mogo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray TAG_FLAGS = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenrelor.auth.DataBinderMapperImpl());
    result.add(new com.zenrelor.common.DataBinderMapperImpl());
    result.add(new com.zenrelor.im.DataBinderMapperImpl());
    result.add(new com.zenrelor.store.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // TAG_FLAGS is never filled, so tag_flag is always 0, the tag check never throws, and null is
    // returned for every layout id.
    int tag_flag = TAG_FLAGS.get(layoutId);
    if(tag_flag > 0 && view.getTag() == null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0 instead of failing on unboxing; since sKeys is empty, every tag gives
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    int tag_flag;
    // Checked before view[0] is read, so a null or empty array returns null instead of throwing.
    if(view == null || view.length == 0)return null;
    tag_flag = TAG_FLAGS.get(layoutId);
    if(tag_flag > 0 && view[0].getTag() == null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = null;
    // Only ids 0 to 3 are present and SparseArray.get returns null for others; for example 2 gives
    // "showType" and 7 gives null.
    tmpVal = BrIdNames.NAMES.get(localId);
    return tmpVal;
  }

  private static class BrIdNames {
    static final SparseArray<String> NAMES = new SparseArray<String>(4);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "isFlashLightOn");
      NAMES.put(2, "showType");
      NAMES.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
