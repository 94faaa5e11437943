/*
 * Resolves Android data binding classes for this app's layouts. A layout resource id is first
 * turned into a small local key through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the single tag that layout carries, and only then is the matching binding class
 * built. getLayoutId runs the reverse path, from tag to resource id through InnerLayoutIdLookup,
 * and convertBrIdToString names the ids declared in BR. collectDependencies returns two further
 * mappers alongside this one.
 */
package com.ixlabex.cloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlabex.cloud.databinding.ActivityBlufiConfigureBindingImpl;
import com.ixlabex.cloud.databinding.ActivityBlufiConfigureOptionBindingImpl;
import com.ixlabex.cloud.databinding.ActivityMainBindingImpl;
import com.ixlabex.cloud.databinding.ActivityWebBindingImpl;
import com.ixlabex.cloud.databinding.BannerDotBindingImpl;
import com.ixlabex.cloud.databinding.DialogAgreementPrivacyPolicy1BindingImpl;
import com.ixlabex.cloud.databinding.DialogAgreementPrivacyPolicyBindingImpl;
import com.ixlabex.cloud.databinding.DialogConfirmBindingImpl;
import com.ixlabex.cloud.databinding.DialogConfirmHintBindingImpl;
import com.ixlabex.cloud.databinding.DialogConfirmTitleBindingImpl;
import com.ixlabex.cloud.databinding.DialogWifiOptionBindingImpl;
import com.ixlabex.cloud.databinding.FragmentBleBindingImpl;
import com.ixlabex.cloud.databinding.FragmentHomeBindingImpl;
import com.ixlabex.cloud.databinding.FragmentXBindingImpl;
import com.ixlabex.cloud.databinding.ItemBleBindingImpl;
import com.ixlabex.cloud.databinding.ItemWifiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys run from 1 to 16 without gaps, and 0 must stay unused. SparseIntArray.get returns 0
   * for an id it does not hold, and getDataBinder reads 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYBLUFICONFIGURE = 1;

  private static final int LAYOUT_ACTIVITYBLUFICONFIGUREOPTION = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYWEB = 4;

  private static final int LAYOUT_BANNERDOT = 5;

  private static final int LAYOUT_DIALOGAGREEMENTPRIVACYPOLICY = 6;

  private static final int LAYOUT_DIALOGAGREEMENTPRIVACYPOLICY1 = 7;

  private static final int LAYOUT_DIALOGCONFIRM = 8;

  private static final int LAYOUT_DIALOGCONFIRMHINT = 9;

  private static final int LAYOUT_DIALOGCONFIRMTITLE = 10;

  private static final int LAYOUT_DIALOGWIFIOPTION = 11;

  private static final int LAYOUT_FRAGMENTBLE = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTX = 14;

  private static final int LAYOUT_ITEMBLE = 15;

  private static final int LAYOUT_ITEMWIFI = 16;

  /**
   * The capacity matches the sixteen entries below. A new layout needs a key here, a case in
   * getDataBinder's switch and a tag in InnerLayoutIdLookup, or it resolves to nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blufi_configure, LAYOUT_ACTIVITYBLUFICONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blufi_configure_option, LAYOUT_ACTIVITYBLUFICONFIGUREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_dot, LAYOUT_BANNERDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_privacy_policy, LAYOUT_DIALOGAGREEMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_privacy_policy_1, LAYOUT_DIALOGAGREEMENTPRIVACYPOLICY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_hint, LAYOUT_DIALOGCONFIRMHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_title, LAYOUT_DIALOGCONFIRMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_option, LAYOUT_DIALOGWIFIOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble, LAYOUT_FRAGMENTBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_x, LAYOUT_FRAGMENTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble, LAYOUT_ITEMBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.item_wifi maps to 16, and case
   * LAYOUT_ITEMWIFI then requires the tag "layout/item_wifi_0" and returns a new
   * ItemWifiBindingImpl. The same id with the tag "layout/item_ble_0" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not one of this module's layouts, so control reaches the null
    // return without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view from a known layout with no tag is rejected before the switch, with a
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: a local key, one expected tag built from "layout/", the
        // layout name and "_0", and one binding class.
        case  LAYOUT_ACTIVITYBLUFICONFIGURE: {
          // The literal is the receiver of equals, so a tag of any non-String type simply fails to
          // match and ends in the throw below.
          if ("layout/activity_blufi_configure_0".equals(tag)) {
            return new ActivityBlufiConfigureBindingImpl(component, view);
          }
          // Reached when the id says this layout but the view carries some other tag, for example
          // one belonging to a different layout.
          throw new IllegalArgumentException("The tag for activity_blufi_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUFICONFIGUREOPTION: {
          if ("layout/activity_blufi_configure_option_0".equals(tag)) {
            return new ActivityBlufiConfigureOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blufi_configure_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERDOT: {
          if ("layout/banner_dot_0".equals(tag)) {
            return new BannerDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTPRIVACYPOLICY: {
          if ("layout/dialog_agreement_privacy_policy_0".equals(tag)) {
            return new DialogAgreementPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENTPRIVACYPOLICY1: {
          if ("layout/dialog_agreement_privacy_policy_1_0".equals(tag)) {
            return new DialogAgreementPrivacyPolicy1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_privacy_policy_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMHINT: {
          if ("layout/dialog_confirm_hint_0".equals(tag)) {
            return new DialogConfirmHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMTITLE: {
          if ("layout/dialog_confirm_title_0".equals(tag)) {
            return new DialogConfirmTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIOPTION: {
          if ("layout/dialog_wifi_option_0".equals(tag)) {
            return new DialogWifiOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLE: {
          if ("layout/fragment_ble_0".equals(tag)) {
            return new FragmentBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTX: {
          if ("layout/fragment_x_0".equals(tag)) {
            return new FragmentXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLE: {
          if ("layout/item_ble_0".equals(tag)) {
            return new ItemBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble is invalid. Received: " + tag);
        }
        // This is the last key in the range; its tag must match the item_wifi entry in
        // InnerLayoutIdLookup.
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  /**
   * Variant for a layout with several root views, where only the first view's tag is checked. No
   * case is handled here, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on null or empty input keeps views[0] below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, a missing tag still throws even though the method would otherwise
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id, the inverse of the tag checks in getDataBinder.
   * Example: "layout/fragment_home_0" gives R.layout.fragment_home, while null or an unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before it is unboxed, since an unknown key yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its field name: 1 gives "activity", 2 gives "fragment", and an id with no
   * entry gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns two further mappers, the androidx base adapters one and the one from
   * com.dravefen.databinding; the list is sized for exactly these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dravefen.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is built on the first use of getLayoutId, not when the outer class loads. Its tags
   * and ids must match the switch in getDataBinder pair for pair.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key is the exact tag that getDataBinder compares against, so a typo in only one place
      // breaks only one direction of the lookup.
      sKeys.put("layout/activity_blufi_configure_0", com.ixlabex.cloud.R.layout.activity_blufi_configure);
      sKeys.put("layout/activity_blufi_configure_option_0", com.ixlabex.cloud.R.layout.activity_blufi_configure_option);
      sKeys.put("layout/activity_main_0", com.ixlabex.cloud.R.layout.activity_main);
      sKeys.put("layout/activity_web_0", com.ixlabex.cloud.R.layout.activity_web);
      sKeys.put("layout/banner_dot_0", com.ixlabex.cloud.R.layout.banner_dot);
      sKeys.put("layout/dialog_agreement_privacy_policy_0", com.ixlabex.cloud.R.layout.dialog_agreement_privacy_policy);
      sKeys.put("layout/dialog_agreement_privacy_policy_1_0", com.ixlabex.cloud.R.layout.dialog_agreement_privacy_policy_1);
      sKeys.put("layout/dialog_confirm_0", com.ixlabex.cloud.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_hint_0", com.ixlabex.cloud.R.layout.dialog_confirm_hint);
      sKeys.put("layout/dialog_confirm_title_0", com.ixlabex.cloud.R.layout.dialog_confirm_title);
      sKeys.put("layout/dialog_wifi_option_0", com.ixlabex.cloud.R.layout.dialog_wifi_option);
      sKeys.put("layout/fragment_ble_0", com.ixlabex.cloud.R.layout.fragment_ble);
      sKeys.put("layout/fragment_home_0", com.ixlabex.cloud.R.layout.fragment_home);
      sKeys.put("layout/fragment_x_0", com.ixlabex.cloud.R.layout.fragment_x);
      sKeys.put("layout/item_ble_0", com.ixlabex.cloud.R.layout.item_ble);
      sKeys.put("layout/item_wifi_0", com.ixlabex.cloud.R.layout.item_wifi);
    }
  }

  /**
   * Names for BR's ids, indexed by the same integers; this table must change whenever BR changes.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Entries 0 to 2 match BR._all, BR.activity and BR.fragment in both value and name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
    }
  }
}
