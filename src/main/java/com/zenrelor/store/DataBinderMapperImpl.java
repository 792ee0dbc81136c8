/*
 * Maps this module's layout resource ids to their binding classes for Android data binding. A
 * layout id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected tag before the matching binding is built.
 * The tag-to-layout and id-to-name tables sit in nested holder classes, so each is filled on first
 * use. collectDependencies adds the mappers of the modules this one depends on.
 */
package com.zenrelor.store;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.store.databinding.StoreActivityCreditCardPayBindingImpl;
import com.zenrelor.store.databinding.StoreFragmentCardTopUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_STOREACTIVITYCREDITCARDPAY = 1;

  private static final int LAYOUT_STOREFRAGMENTCARDTOPUP = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 and 2. SparseIntArray.get returns 0
   * for an id it does not hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_activity_credit_card_pay, LAYOUT_STOREACTIVITYCREDITCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_fragment_card_top_up, LAYOUT_STOREFRAGMENTCARDTOPUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not one of this module's, so the method falls through and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STOREACTIVITYCREDITCARDPAY: {
          // Only the root tag ending in _0 is accepted. Any other tag throws rather than building
          // a binding for the wrong layout.
          if ("layout/store_activity_credit_card_pay_0".equals(tag)) {
            return new StoreActivityCreditCardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_activity_credit_card_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREFRAGMENTCARDTOPUP: {
          if ("layout/store_fragment_card_top_up_0".equals(tag)) {
            return new StoreFragmentCardTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_fragment_card_top_up is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several roots, so the switch below has no cases. A known layout whose
    // first view is tagged still returns null, and an untagged first view throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are held. Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenrelor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is loaded only on first access, so this table is built only when an id
   * is first converted.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/store_activity_credit_card_pay_0", R.layout.store_activity_credit_card_pay);
      sKeys.put("layout/store_fragment_card_top_up_0", R.layout.store_fragment_card_top_up);
    }
  }
}
