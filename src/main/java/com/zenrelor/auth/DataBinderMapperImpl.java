/*
 * Maps the layout resource ids of the seven auth profile screens to their data-binding classes. A
 * layout id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag string is then checked against that layout's expected tag before the matching
 * BindingImpl is built. getLayoutId goes the other way, from tag to layout resource id, and
 * convertBrIdToString names binding variable ids. collectDependencies lists two further mappers,
 * from the base adapters library and the com.zenrelor.common package.
 */
package com.zenrelor.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrelor.auth.databinding.ProfileActivityBindEmailBindingImpl;
import com.zenrelor.auth.databinding.ProfileActivityBindPhoneBindingImpl;
import com.zenrelor.auth.databinding.ProfileActivityChangePasswordBindingImpl;
import com.zenrelor.auth.databinding.ProfileActivityForgetPasswordBindingImpl;
import com.zenrelor.auth.databinding.ProfileActivityLoginBindingImpl;
import com.zenrelor.auth.databinding.ProfileActivityPlatformBindBindingImpl;
import com.zenrelor.auth.databinding.ProfileActivityRegisterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not one of these seven.
   */
  private static final int LAYOUT_PROFILEACTIVITYBINDEMAIL = 1;

  private static final int LAYOUT_PROFILEACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_PROFILEACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_PROFILEACTIVITYFORGETPASSWORD = 4;

  private static final int LAYOUT_PROFILEACTIVITYLOGIN = 5;

  private static final int LAYOUT_PROFILEACTIVITYPLATFORMBIND = 6;

  private static final int LAYOUT_PROFILEACTIVITYREGISTER = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_bind_email, LAYOUT_PROFILEACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_bind_phone, LAYOUT_PROFILEACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_change_password, LAYOUT_PROFILEACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_forget_password, LAYOUT_PROFILEACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_login, LAYOUT_PROFILEACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_platform_bind, LAYOUT_PROFILEACTIVITYPLATFORMBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity_register, LAYOUT_PROFILEACTIVITYREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.profile_activity_login yields 5 and picks the login case; an unknown
    // layout id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from one of these layouts without a tag is rejected before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROFILEACTIVITYBINDEMAIL: {
          // Only the exact _0 tag string is accepted; any other tag for a known layout throws
          // instead of returning null.
          if ("layout/profile_activity_bind_email_0".equals(tag)) {
            return new ProfileActivityBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYBINDPHONE: {
          if ("layout/profile_activity_bind_phone_0".equals(tag)) {
            return new ProfileActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYCHANGEPASSWORD: {
          if ("layout/profile_activity_change_password_0".equals(tag)) {
            return new ProfileActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYFORGETPASSWORD: {
          if ("layout/profile_activity_forget_password_0".equals(tag)) {
            return new ProfileActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYLOGIN: {
          if ("layout/profile_activity_login_0".equals(tag)) {
            return new ProfileActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYPLATFORMBIND: {
          if ("layout/profile_activity_platform_bind_0".equals(tag)) {
            return new ProfileActivityPlatformBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_platform_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYREGISTER: {
          if ("layout/profile_activity_register_0".equals(tag)) {
            return new ProfileActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_register is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once; for a known layout only the first view's tag is
    // checked, so a missing tag throws, and every other path still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: the tag layout/profile_activity_login_0 returns R.layout.profile_activity_login;
    // any tag not in the table returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1, since SparseArray.get yields null for absent
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below, and the list keeps them in the order
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenrelor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested holder classes, so each table is filled only when that class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Must hold exactly the tags that getDataBinder accepts, or getLayoutId and getDataBinder
     * would disagree about which views can be bound.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/profile_activity_bind_email_0", R.layout.profile_activity_bind_email);
      sKeys.put("layout/profile_activity_bind_phone_0", R.layout.profile_activity_bind_phone);
      sKeys.put("layout/profile_activity_change_password_0", R.layout.profile_activity_change_password);
      sKeys.put("layout/profile_activity_forget_password_0", R.layout.profile_activity_forget_password);
      sKeys.put("layout/profile_activity_login_0", R.layout.profile_activity_login);
      sKeys.put("layout/profile_activity_platform_bind_0", R.layout.profile_activity_platform_bind);
      sKeys.put("layout/profile_activity_register_0", R.layout.profile_activity_register);
    }
  }
}
