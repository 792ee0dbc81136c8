/*
 * Holds typed references to every view of the store_fragment_esim_purchase layout, so callers can
 * reach them without doing their own id lookups. Callers get an instance from one of the inflate
 * overloads, which build the view tree and hand its root to bind. They can also call bind directly
 * on a tree that already exists. bind looks up each required child under the root, binds the two
 * included layouts through their own binding classes, and passes everything to the private
 * constructor, so a returned binding never has a null field. If any child is absent, bind stops at
 * the first one and throws a NullPointerException naming that id instead of returning.
 */
package com.zenrelor.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrelor.common.widget.loadingview.CommonLoadingView;
import com.zenrelor.store.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * view field is public and final and is set once in the constructor. The instance keeps strong
 * references to all these views for as long as it stays reachable, even after the views leave the
 * window.
 */
public final class StoreFragmentEsimPurchaseBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so it is always the exact object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included banner layout rather than a raw view. bind finds the include's root by
   * id and then runs StoreIncludePurchaseVipBannerBinding.bind on it, so callers reach the
   * banner's children through this nested object.
   */
  @NonNull
  public final StoreIncludePurchaseVipBannerBinding layoutVipBanner;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this id.
   * Callers get only View methods such as visibility and layout parameters.
   */
  @NonNull
  public final View purchaseCouponLine;

  @NonNull
  public final TextView purchaseCouponSubtotal;

  @NonNull
  public final TextView purchaseCouponSubtotalValue;

  @NonNull
  public final TextView purchaseCouponTitle;

  @NonNull
  public final TextView purchaseCouponTotal;

  @NonNull
  public final TextView purchaseCouponTotalValue;

  /**
   * A ConstraintLayout Group helper. Changing its visibility shows or hides, together, whichever
   * views the layout lists as its members. Any member that also has its own field here can be
   * toggled separately, but the group reapplies its own visibility to its members on the next
   * layout pass.
   */
  @NonNull
  public final Group purchaseCouponVipLayout;

  @NonNull
  public final TextView purchaseCouponVipTitle;

  @NonNull
  public final TextView purchaseCouponVipValue;

  /**
   * Another Group helper, separate from the coupon one above, so the two sets of member views can
   * be shown or hidden independently of each other.
   */
  @NonNull
  public final Group purchaseDiscountCodeLayout;

  @NonNull
  public final TextView purchaseDiscountCodeTitle;

  @NonNull
  public final TextView purchaseDiscountCodeValue;

  /**
   * Binding of the second included layout, built by StoreFragmentEsimInstallBinding.bind on the
   * view found under this id. Its own children are reached through that object, not through fields
   * of this class.
   */
  @NonNull
  public final StoreFragmentEsimInstallBinding storeEsimInstallTipLayout;

  @NonNull
  public final ImageView storeEsimPurchaseCardIcon;

  @NonNull
  public final ConstraintLayout storeEsimPurchaseCardLayout;

  @NonNull
  public final TextView storeEsimPurchaseCardMaskCustom;

  @NonNull
  public final TextView storeEsimPurchaseCardMaskInput;

  /**
   * A ConstraintLayout container whose children also appear here as flat fields. findChildViewById
   * searches the whole subtree under the root, so children are found no matter how deeply the
   * containers are nested.
   */
  @NonNull
  public final ConstraintLayout storeEsimPurchaseCardMaskLayout;

  @NonNull
  public final TextView storeEsimPurchaseCardMaskName;

  @NonNull
  public final TextView storeEsimPurchaseCardName;

  @NonNull
  public final TextView storeEsimPurchaseCardOriginPrice;

  /**
   * Plain View with no narrower type, like the other divider-style fields such as
   * purchaseCouponLine and storeEsimPurchaseDiscountLine.
   */
  @NonNull
  public final View storeEsimPurchaseCardOriginPriceLine;

  @NonNull
  public final TextView storeEsimPurchaseCardPrice;

  @NonNull
  public final TextView storeEsimPurchaseCardValid;

  @NonNull
  public final TextView storeEsimPurchaseCurrent;

  @NonNull
  public final TextView storeEsimPurchaseCurrentChange;

  @NonNull
  public final ImageView storeEsimPurchaseCurrentIcon;

  @NonNull
  public final ConstraintLayout storeEsimPurchaseCurrentLayout;

  @NonNull
  public final TextView storeEsimPurchaseCurrentName;

  @NonNull
  public final TextView storeEsimPurchaseCurrentTip;

  @NonNull
  public final LinearLayout storeEsimPurchaseCurrentTitleLayout;

  @NonNull
  public final TextView storeEsimPurchaseDetail;

  /**
   * Group helper for a third set of member views. As with the others, its visibility is pushed
   * onto its members, so setting it to GONE hides all of them at once.
   */
  @NonNull
  public final Group storeEsimPurchaseDiscountLayout;

  @NonNull
  public final View storeEsimPurchaseDiscountLine;

  @NonNull
  public final TextView storeEsimPurchaseIpoint;

  /**
   * Typed as CommonLoadingView, the one custom view class in this binding. bind assigns its lookup
   * result to that type, so a view of another class at this id raises ClassCastException during
   * bind instead of producing a binding.
   */
  @NonNull
  public final CommonLoadingView storeEsimPurchaseLoading;

  @NonNull
  public final TextView storeEsimPurchaseNeedNewGo;

  @NonNull
  public final LinearLayout storeEsimPurchaseNeedNewLayout;

  @NonNull
  public final TextView storeEsimPurchaseNeedNewTitle;

  @NonNull
  public final TextView storeEsimPurchasePackageDay;

  @NonNull
  public final ImageView storeEsimPurchasePackageIcon;

  @NonNull
  public final ConstraintLayout storeEsimPurchasePackageLayout;

  @NonNull
  public final TextView storeEsimPurchasePackageName;

  @NonNull
  public final TextView storeEsimPurchasePackagePrice;

  @NonNull
  public final TextView storeEsimPurchasePackageValid;

  @NonNull
  public final TextView storeEsimPurchasePayGo;

  @NonNull
  public final TextView storeEsimPurchasePayIPointBalance;

  @NonNull
  public final ImageView storeEsimPurchasePayIPointChecked;

  @NonNull
  public final ImageView storeEsimPurchasePayIPointIcon;

  /**
   * One of several payment rows that each come as a ConstraintLayout container plus an icon
   * ImageView and a checked ImageView. The binding only exposes these views; which row looks
   * selected is left entirely to the code using this object.
   */
  @NonNull
  public final ConstraintLayout storeEsimPurchasePayIPointLayout;

  @NonNull
  public final ImageView storeEsimPurchasePayFenvetixChecked;

  @NonNull
  public final ImageView storeEsimPurchasePayFenvetixIcon;

  @NonNull
  public final ConstraintLayout storeEsimPurchasePayFenvetixLayout;

  /**
   * Container for the payment rows. It is found by its own id, not used as a search base, so every
   * row is still looked up from the root regardless of this container.
   */
  @NonNull
  public final ConstraintLayout storeEsimPurchasePayLayout;

  @NonNull
  public final TextView storeEsimPurchasePayNoIPointBalance;

  @NonNull
  public final ImageView storeEsimPurchasePayNoIPointIcon;

  /**
   * Container of the no-iPoint row. Unlike the other rows, it has tip and top-up text views
   * instead of a checked image.
   */
  @NonNull
  public final ConstraintLayout storeEsimPurchasePayNoIPointLayout;

  @NonNull
  public final TextView storeEsimPurchasePayNoIPointTip;

  @NonNull
  public final TextView storeEsimPurchasePayNoIPointTopUp;

  @NonNull
  public final ImageView storeEsimPurchasePayPaypalChecked;

  @NonNull
  public final ImageView storeEsimPurchasePayPaypalIcon;

  @NonNull
  public final ConstraintLayout storeEsimPurchasePayPaypalLayout;

  /**
   * Container whose icon and checked views are the storeEsimPurchasePaypleOfficialIcon and
   * storeEsimPurchasePaypleOfficialChecked fields further down. Their names lack the Pay segment
   * that the other rows' fields carry.
   */
  @NonNull
  public final ConstraintLayout storeEsimPurchasePayPaypleOfficialLayout;

  @NonNull
  public final TextView storeEsimPurchasePayTitle;

  @NonNull
  public final ImageView storeEsimPurchasePayVisaChecked;

  @NonNull
  public final ImageView storeEsimPurchasePayVisaIcon;

  @NonNull
  public final ConstraintLayout storeEsimPurchasePayVisaLayout;

  @NonNull
  public final ImageView storeEsimPurchasePaypleOfficialChecked;

  @NonNull
  public final ImageView storeEsimPurchasePaypleOfficialIcon;

  /**
   * Declared as plain View, so callers get only View methods. bind performs no narrower type check
   * on it, whatever class the layout actually uses for this id.
   */
  @NonNull
  public final View storeEsimPurchaseToolbar;

  @NonNull
  public final TextView storeEsimPurchaseUsd;

  @NonNull
  public final TextView storeEsimPurchaseUsdDiscount;

  /**
   * Private, so bind is the only way to create an instance. That is why every field is non-null:
   * bind calls this only after every lookup has succeeded. The parameter order must match the
   * argument order in bind exactly, since many neighbouring parameters share the same type and a
   * swap would still compile.
   */
  private StoreFragmentEsimPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoreIncludePurchaseVipBannerBinding layoutVipBanner,
      @NonNull View purchaseCouponLine, @NonNull TextView purchaseCouponSubtotal,
      @NonNull TextView purchaseCouponSubtotalValue, @NonNull TextView purchaseCouponTitle,
      @NonNull TextView purchaseCouponTotal, @NonNull TextView purchaseCouponTotalValue,
      @NonNull Group purchaseCouponVipLayout, @NonNull TextView purchaseCouponVipTitle,
      @NonNull TextView purchaseCouponVipValue, @NonNull Group purchaseDiscountCodeLayout,
      @NonNull TextView purchaseDiscountCodeTitle, @NonNull TextView purchaseDiscountCodeValue,
      @NonNull StoreFragmentEsimInstallBinding storeEsimInstallTipLayout,
      @NonNull ImageView storeEsimPurchaseCardIcon,
      @NonNull ConstraintLayout storeEsimPurchaseCardLayout,
      @NonNull TextView storeEsimPurchaseCardMaskCustom,
      @NonNull TextView storeEsimPurchaseCardMaskInput,
      @NonNull ConstraintLayout storeEsimPurchaseCardMaskLayout,
      @NonNull TextView storeEsimPurchaseCardMaskName, @NonNull TextView storeEsimPurchaseCardName,
      @NonNull TextView storeEsimPurchaseCardOriginPrice,
      @NonNull View storeEsimPurchaseCardOriginPriceLine,
      @NonNull TextView storeEsimPurchaseCardPrice, @NonNull TextView storeEsimPurchaseCardValid,
      @NonNull TextView storeEsimPurchaseCurrent, @NonNull TextView storeEsimPurchaseCurrentChange,
      @NonNull ImageView storeEsimPurchaseCurrentIcon,
      @NonNull ConstraintLayout storeEsimPurchaseCurrentLayout,
      @NonNull TextView storeEsimPurchaseCurrentName, @NonNull TextView storeEsimPurchaseCurrentTip,
      @NonNull LinearLayout storeEsimPurchaseCurrentTitleLayout,
      @NonNull TextView storeEsimPurchaseDetail,
      @NonNull Group storeEsimPurchaseDiscountLayout, @NonNull View storeEsimPurchaseDiscountLine,
      @NonNull TextView storeEsimPurchaseIpoint,
      @NonNull CommonLoadingView storeEsimPurchaseLoading,
      @NonNull TextView storeEsimPurchaseNeedNewGo,
      @NonNull LinearLayout storeEsimPurchaseNeedNewLayout,
      @NonNull TextView storeEsimPurchaseNeedNewTitle,
      @NonNull TextView storeEsimPurchasePackageDay,
      @NonNull ImageView storeEsimPurchasePackageIcon,
      @NonNull ConstraintLayout storeEsimPurchasePackageLayout,
      @NonNull TextView storeEsimPurchasePackageName,
      @NonNull TextView storeEsimPurchasePackagePrice,
      @NonNull TextView storeEsimPurchasePackageValid, @NonNull TextView storeEsimPurchasePayGo,
      @NonNull TextView storeEsimPurchasePayIPointBalance,
      @NonNull ImageView storeEsimPurchasePayIPointChecked,
      @NonNull ImageView storeEsimPurchasePayIPointIcon,
      @NonNull ConstraintLayout storeEsimPurchasePayIPointLayout,
      @NonNull ImageView storeEsimPurchasePayFenvetixChecked,
      @NonNull ImageView storeEsimPurchasePayFenvetixIcon,
      @NonNull ConstraintLayout storeEsimPurchasePayFenvetixLayout,
      @NonNull ConstraintLayout storeEsimPurchasePayLayout,
      @NonNull TextView storeEsimPurchasePayNoIPointBalance,
      @NonNull ImageView storeEsimPurchasePayNoIPointIcon,
      @NonNull ConstraintLayout storeEsimPurchasePayNoIPointLayout,
      @NonNull TextView storeEsimPurchasePayNoIPointTip,
      @NonNull TextView storeEsimPurchasePayNoIPointTopUp,
      @NonNull ImageView storeEsimPurchasePayPaypalChecked,
      @NonNull ImageView storeEsimPurchasePayPaypalIcon,
      @NonNull ConstraintLayout storeEsimPurchasePayPaypalLayout,
      @NonNull ConstraintLayout storeEsimPurchasePayPaypleOfficialLayout,
      @NonNull TextView storeEsimPurchasePayTitle,
      @NonNull ImageView storeEsimPurchasePayVisaChecked,
      @NonNull ImageView storeEsimPurchasePayVisaIcon,
      @NonNull ConstraintLayout storeEsimPurchasePayVisaLayout,
      @NonNull ImageView storeEsimPurchasePaypleOfficialChecked,
      @NonNull ImageView storeEsimPurchasePaypleOfficialIcon,
      @NonNull View storeEsimPurchaseToolbar, @NonNull TextView storeEsimPurchaseUsd,
      @NonNull TextView storeEsimPurchaseUsdDiscount) {
    // Plain field stores with no checks of their own. The non-null guarantee rests entirely on
    // bind having found every view first.
    this.rootView = rootView;
    // Stores the nested binding object, not the include's root view. The root view stays reachable
    // through that binding's own getRoot.
    this.layoutVipBanner = layoutVipBanner;
    this.purchaseCouponLine = purchaseCouponLine;
    this.purchaseCouponSubtotal = purchaseCouponSubtotal;
    this.purchaseCouponSubtotalValue = purchaseCouponSubtotalValue;
    this.purchaseCouponTitle = purchaseCouponTitle;
    this.purchaseCouponTotal = purchaseCouponTotal;
    this.purchaseCouponTotalValue = purchaseCouponTotalValue;
    this.purchaseCouponVipLayout = purchaseCouponVipLayout;
    this.purchaseCouponVipTitle = purchaseCouponVipTitle;
    this.purchaseCouponVipValue = purchaseCouponVipValue;
    this.purchaseDiscountCodeLayout = purchaseDiscountCodeLayout;
    this.purchaseDiscountCodeTitle = purchaseDiscountCodeTitle;
    this.purchaseDiscountCodeValue = purchaseDiscountCodeValue;
    // Like the banner above, this keeps the nested binding built in bind, so the install layout's
    // children are already resolved by the time this constructor runs.
    this.storeEsimInstallTipLayout = storeEsimInstallTipLayout;
    this.storeEsimPurchaseCardIcon = storeEsimPurchaseCardIcon;
    this.storeEsimPurchaseCardLayout = storeEsimPurchaseCardLayout;
    this.storeEsimPurchaseCardMaskCustom = storeEsimPurchaseCardMaskCustom;
    this.storeEsimPurchaseCardMaskInput = storeEsimPurchaseCardMaskInput;
    this.storeEsimPurchaseCardMaskLayout = storeEsimPurchaseCardMaskLayout;
    this.storeEsimPurchaseCardMaskName = storeEsimPurchaseCardMaskName;
    this.storeEsimPurchaseCardName = storeEsimPurchaseCardName;
    this.storeEsimPurchaseCardOriginPrice = storeEsimPurchaseCardOriginPrice;
    this.storeEsimPurchaseCardOriginPriceLine = storeEsimPurchaseCardOriginPriceLine;
    this.storeEsimPurchaseCardPrice = storeEsimPurchaseCardPrice;
    this.storeEsimPurchaseCardValid = storeEsimPurchaseCardValid;
    this.storeEsimPurchaseCurrent = storeEsimPurchaseCurrent;
    this.storeEsimPurchaseCurrentChange = storeEsimPurchaseCurrentChange;
    this.storeEsimPurchaseCurrentIcon = storeEsimPurchaseCurrentIcon;
    this.storeEsimPurchaseCurrentLayout = storeEsimPurchaseCurrentLayout;
    this.storeEsimPurchaseCurrentName = storeEsimPurchaseCurrentName;
    this.storeEsimPurchaseCurrentTip = storeEsimPurchaseCurrentTip;
    this.storeEsimPurchaseCurrentTitleLayout = storeEsimPurchaseCurrentTitleLayout;
    this.storeEsimPurchaseDetail = storeEsimPurchaseDetail;
    this.storeEsimPurchaseDiscountLayout = storeEsimPurchaseDiscountLayout;
    this.storeEsimPurchaseDiscountLine = storeEsimPurchaseDiscountLine;
    this.storeEsimPurchaseIpoint = storeEsimPurchaseIpoint;
    this.storeEsimPurchaseLoading = storeEsimPurchaseLoading;
    this.storeEsimPurchaseNeedNewGo = storeEsimPurchaseNeedNewGo;
    this.storeEsimPurchaseNeedNewLayout = storeEsimPurchaseNeedNewLayout;
    this.storeEsimPurchaseNeedNewTitle = storeEsimPurchaseNeedNewTitle;
    this.storeEsimPurchasePackageDay = storeEsimPurchasePackageDay;
    this.storeEsimPurchasePackageIcon = storeEsimPurchasePackageIcon;
    this.storeEsimPurchasePackageLayout = storeEsimPurchasePackageLayout;
    this.storeEsimPurchasePackageName = storeEsimPurchasePackageName;
    this.storeEsimPurchasePackagePrice = storeEsimPurchasePackagePrice;
    this.storeEsimPurchasePackageValid = storeEsimPurchasePackageValid;
    this.storeEsimPurchasePayGo = storeEsimPurchasePayGo;
    this.storeEsimPurchasePayIPointBalance = storeEsimPurchasePayIPointBalance;
    this.storeEsimPurchasePayIPointChecked = storeEsimPurchasePayIPointChecked;
    this.storeEsimPurchasePayIPointIcon = storeEsimPurchasePayIPointIcon;
    this.storeEsimPurchasePayIPointLayout = storeEsimPurchasePayIPointLayout;
    this.storeEsimPurchasePayFenvetixChecked = storeEsimPurchasePayFenvetixChecked;
    this.storeEsimPurchasePayFenvetixIcon = storeEsimPurchasePayFenvetixIcon;
    this.storeEsimPurchasePayFenvetixLayout = storeEsimPurchasePayFenvetixLayout;
    this.storeEsimPurchasePayLayout = storeEsimPurchasePayLayout;
    this.storeEsimPurchasePayNoIPointBalance = storeEsimPurchasePayNoIPointBalance;
    this.storeEsimPurchasePayNoIPointIcon = storeEsimPurchasePayNoIPointIcon;
    this.storeEsimPurchasePayNoIPointLayout = storeEsimPurchasePayNoIPointLayout;
    this.storeEsimPurchasePayNoIPointTip = storeEsimPurchasePayNoIPointTip;
    this.storeEsimPurchasePayNoIPointTopUp = storeEsimPurchasePayNoIPointTopUp;
    this.storeEsimPurchasePayPaypalChecked = storeEsimPurchasePayPaypalChecked;
    this.storeEsimPurchasePayPaypalIcon = storeEsimPurchasePayPaypalIcon;
    this.storeEsimPurchasePayPaypalLayout = storeEsimPurchasePayPaypalLayout;
    this.storeEsimPurchasePayPaypleOfficialLayout = storeEsimPurchasePayPaypleOfficialLayout;
    this.storeEsimPurchasePayTitle = storeEsimPurchasePayTitle;
    this.storeEsimPurchasePayVisaChecked = storeEsimPurchasePayVisaChecked;
    this.storeEsimPurchasePayVisaIcon = storeEsimPurchasePayVisaIcon;
    this.storeEsimPurchasePayVisaLayout = storeEsimPurchasePayVisaLayout;
    this.storeEsimPurchasePaypleOfficialChecked = storeEsimPurchasePaypleOfficialChecked;
    this.storeEsimPurchasePaypleOfficialIcon = storeEsimPurchasePaypleOfficialIcon;
    this.storeEsimPurchaseToolbar = storeEsimPurchaseToolbar;
    this.storeEsimPurchaseUsd = storeEsimPurchaseUsd;
    this.storeEsimPurchaseUsdDiscount = storeEsimPurchaseUsdDiscount;
  }

  /**
   * Satisfies ViewBinding. It returns the ConstraintLayout that bind cast and stored, so it is
   * always the same object across calls and never null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout parameters declared on the layout's root are
   * therefore not resolved against any container. Callers who add the root to a container
   * themselves get whatever defaults that container applies.
   */
  @NonNull
  public static StoreFragmentEsimPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and attachToParent false, so the
    // attach branch there is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree from the layout and returns its binding. When a parent is given, it
   * is used to create layout parameters for the new root. The root is added to the parent only
   * when attachToParent is true.
   */
  @NonNull
  public static StoreFragmentEsimPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so LayoutInflater returns the layout's own root
    // rather than the parent. bind then receives that root and not the container.
    View root = inflater.inflate(R.layout.store_fragment_esim_purchase, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because the next line
    // calls addView on it. With a null parent and true, the call throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root. A layout lacking any required id therefore throws here,
    // after the root may already have been added to the parent above.
    return bind(root);
  }

  /**
   * Accepts any view that was inflated from this layout, or an equivalent tree. Each view is cast
   * to the type of its field as it is found. The root itself is cast to ConstraintLayout only at
   * the end, when the constructor is called.
   */
  @NonNull
  public static StoreFragmentEsimPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // Labeled block used as a jump target. Any failed lookup breaks out to the error path after
    // the block. Full success returns from inside, so control reaches the code after the block
    // only when a view is missing.
    missingId: {
      // id is written before every lookup and never after a failed one. So when a break happens,
      // id still holds exactly the id that could not be found, and the error message reports it.
      id = R.id.layout_vip_banner;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. It does not throw, which is why every lookup is followed by an explicit null
      // check.
      View layoutVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBanner == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found, before the remaining lookups. A view
      // missing inside the banner include therefore throws from the nested class, naming its own
      // id, before this method checks anything further.
      StoreIncludePurchaseVipBannerBinding binding_layoutVipBanner = StoreIncludePurchaseVipBannerBinding.bind(layoutVipBanner);

      // Each lookup follows the same three-step pattern: set id, search from rootView, break if
      // null. Adding a required view means adding one more such step and a matching constructor
      // argument.
      id = R.id.purchase_coupon_line;
      View purchaseCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponLine == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_subtotal;
      // The generic lookup takes its type from the variable it is assigned to. A view of an
      // incompatible class at this id throws ClassCastException here, and bind does not catch it.
      TextView purchaseCouponSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSubtotal == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_subtotal_value;
      TextView purchaseCouponSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponSubtotalValue == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_title;
      TextView purchaseCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTitle == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_total;
      TextView purchaseCouponTotal = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTotal == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_total_value;
      TextView purchaseCouponTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponTotalValue == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vip_layout;
      // A Group is found like any ordinary view because it is itself a View subclass in the tree,
      // even though it draws nothing.
      Group purchaseCouponVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVipLayout == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vip_title;
      TextView purchaseCouponVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVipTitle == null) {
        break missingId;
      }

      id = R.id.purchase_coupon_vip_value;
      TextView purchaseCouponVipValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCouponVipValue == null) {
        break missingId;
      }

      id = R.id.purchase_discount_code_layout;
      Group purchaseDiscountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDiscountCodeLayout == null) {
        break missingId;
      }

      id = R.id.purchase_discount_code_title;
      TextView purchaseDiscountCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDiscountCodeTitle == null) {
        break missingId;
      }

      id = R.id.purchase_discount_code_value;
      TextView purchaseDiscountCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDiscountCodeValue == null) {
        break missingId;
      }

      id = R.id.store_esim_install_tip_layout;
      // Looked up as a plain View, because its only use here is as the root handed to the nested
      // binding's bind method on the next step.
      View storeEsimInstallTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimInstallTipLayout == null) {
        break missingId;
      }
      // As with the banner, a child missing inside the install layout throws from
      // StoreFragmentEsimInstallBinding.bind, and the remaining lookups below never run.
      StoreFragmentEsimInstallBinding binding_storeEsimInstallTipLayout = StoreFragmentEsimInstallBinding.bind(storeEsimInstallTipLayout);

      id = R.id.store_esim_purchase_card_icon;
      ImageView storeEsimPurchaseCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_layout;
      ConstraintLayout storeEsimPurchaseCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_mask_custom;
      TextView storeEsimPurchaseCardMaskCustom = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardMaskCustom == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_mask_input;
      TextView storeEsimPurchaseCardMaskInput = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardMaskInput == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_mask_layout;
      ConstraintLayout storeEsimPurchaseCardMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardMaskLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_mask_name;
      TextView storeEsimPurchaseCardMaskName = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardMaskName == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_name;
      TextView storeEsimPurchaseCardName = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardName == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_origin_price;
      TextView storeEsimPurchaseCardOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardOriginPrice == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_origin_price_line;
      View storeEsimPurchaseCardOriginPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardOriginPriceLine == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_price;
      TextView storeEsimPurchaseCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardPrice == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_card_valid;
      TextView storeEsimPurchaseCardValid = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCardValid == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current;
      TextView storeEsimPurchaseCurrent = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrent == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current_change;
      TextView storeEsimPurchaseCurrentChange = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrentChange == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current_icon;
      ImageView storeEsimPurchaseCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrentIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current_layout;
      ConstraintLayout storeEsimPurchaseCurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrentLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current_name;
      TextView storeEsimPurchaseCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrentName == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current_tip;
      TextView storeEsimPurchaseCurrentTip = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrentTip == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_current_title_layout;
      LinearLayout storeEsimPurchaseCurrentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseCurrentTitleLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_detail;
      TextView storeEsimPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseDetail == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_discount_layout;
      Group storeEsimPurchaseDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseDiscountLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_discount_line;
      View storeEsimPurchaseDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseDiscountLine == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_ipoint;
      TextView storeEsimPurchaseIpoint = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseIpoint == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_loading;
      // Assigned to CommonLoadingView, so a different view class at this id fails with
      // ClassCastException rather than taking the missing-view path.
      CommonLoadingView storeEsimPurchaseLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseLoading == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_need_new_go;
      TextView storeEsimPurchaseNeedNewGo = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseNeedNewGo == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_need_new_layout;
      LinearLayout storeEsimPurchaseNeedNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseNeedNewLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_need_new_title;
      TextView storeEsimPurchaseNeedNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseNeedNewTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_package_day;
      TextView storeEsimPurchasePackageDay = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePackageDay == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_package_icon;
      ImageView storeEsimPurchasePackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePackageIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_package_layout;
      ConstraintLayout storeEsimPurchasePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePackageLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_package_name;
      TextView storeEsimPurchasePackageName = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePackageName == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_package_price;
      TextView storeEsimPurchasePackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePackagePrice == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_package_valid;
      TextView storeEsimPurchasePackageValid = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePackageValid == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_go;
      TextView storeEsimPurchasePayGo = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayGo == null) {
        break missingId;
      }

      // These ids keep the mixed-case iPoint segment exactly as it appears in the R class, while
      // the field names spell it IPoint. Searching code by id needs the id's spelling.
      id = R.id.store_esim_purchase_pay_iPoint_balance;
      TextView storeEsimPurchasePayIPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayIPointBalance == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_iPoint_checked;
      ImageView storeEsimPurchasePayIPointChecked = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayIPointChecked == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_iPoint_icon;
      ImageView storeEsimPurchasePayIPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayIPointIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_iPoint_layout;
      ConstraintLayout storeEsimPurchasePayIPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayIPointLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_fenvetix_checked;
      ImageView storeEsimPurchasePayFenvetixChecked = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayFenvetixChecked == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_fenvetix_icon;
      ImageView storeEsimPurchasePayFenvetixIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayFenvetixIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_fenvetix_layout;
      ConstraintLayout storeEsimPurchasePayFenvetixLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayFenvetixLayout == null) {
        break missingId;
      }

      // The row container is looked up after its child rows. This causes no problem because every
      // search starts at rootView and none depends on an earlier result.
      id = R.id.store_esim_purchase_pay_layout;
      ConstraintLayout storeEsimPurchasePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_no_iPoint_balance;
      TextView storeEsimPurchasePayNoIPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayNoIPointBalance == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_no_iPoint_icon;
      ImageView storeEsimPurchasePayNoIPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayNoIPointIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_no_iPoint_layout;
      ConstraintLayout storeEsimPurchasePayNoIPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayNoIPointLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_no_iPoint_tip;
      TextView storeEsimPurchasePayNoIPointTip = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayNoIPointTip == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_no_iPoint_top_up;
      TextView storeEsimPurchasePayNoIPointTopUp = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayNoIPointTopUp == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_paypal_checked;
      ImageView storeEsimPurchasePayPaypalChecked = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayPaypalChecked == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_paypal_icon;
      ImageView storeEsimPurchasePayPaypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayPaypalIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_paypal_layout;
      ConstraintLayout storeEsimPurchasePayPaypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayPaypalLayout == null) {
        break missingId;
      }

      // The payple official container is looked up here, but its checked and icon views come later
      // under ids without the pay segment, after the visa row.
      id = R.id.store_esim_purchase_pay_payple_official_layout;
      ConstraintLayout storeEsimPurchasePayPaypleOfficialLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayPaypleOfficialLayout == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_title;
      TextView storeEsimPurchasePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayTitle == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_visa_checked;
      ImageView storeEsimPurchasePayVisaChecked = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayVisaChecked == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_visa_icon;
      ImageView storeEsimPurchasePayVisaIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayVisaIcon == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_pay_visa_layout;
      ConstraintLayout storeEsimPurchasePayVisaLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePayVisaLayout == null) {
        break missingId;
      }

      // This id is spelled store_esim_purchase_payple_official_checked, without the pay segment
      // that the neighbouring payment ids carry. Renaming it in the layout would need the same
      // change here.
      id = R.id.store_esim_purchase_payple_official_checked;
      ImageView storeEsimPurchasePaypleOfficialChecked = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePaypleOfficialChecked == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_payple_official_icon;
      ImageView storeEsimPurchasePaypleOfficialIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchasePaypleOfficialIcon == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View with no cast beyond View. A class change in the
      // layout cannot fail this lookup, as long as the id stays.
      id = R.id.store_esim_purchase_toolbar;
      View storeEsimPurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseToolbar == null) {
        break missingId;
      }

      id = R.id.store_esim_purchase_usd;
      TextView storeEsimPurchaseUsd = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseUsd == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local here is non-null and the method is
      // certain to return a binding rather than fall through to the error path.
      id = R.id.store_esim_purchase_usd_discount;
      TextView storeEsimPurchaseUsdDiscount = ViewBindings.findChildViewById(rootView, id);
      if (storeEsimPurchaseUsdDiscount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all child lookups have succeeded. A
      // tree with the right ids but a different root class therefore fails with ClassCastException
      // at this point, not with the missing-view message.
      return new StoreFragmentEsimPurchaseBinding((ConstraintLayout) rootView,
          binding_layoutVipBanner, purchaseCouponLine, purchaseCouponSubtotal,
          purchaseCouponSubtotalValue, purchaseCouponTitle, purchaseCouponTotal,
          purchaseCouponTotalValue, purchaseCouponVipLayout, purchaseCouponVipTitle,
          purchaseCouponVipValue, purchaseDiscountCodeLayout, purchaseDiscountCodeTitle,
          purchaseDiscountCodeValue, binding_storeEsimInstallTipLayout, storeEsimPurchaseCardIcon,
          storeEsimPurchaseCardLayout, storeEsimPurchaseCardMaskCustom,
          storeEsimPurchaseCardMaskInput, storeEsimPurchaseCardMaskLayout,
          storeEsimPurchaseCardMaskName, storeEsimPurchaseCardName, storeEsimPurchaseCardOriginPrice,
          storeEsimPurchaseCardOriginPriceLine, storeEsimPurchaseCardPrice,
          storeEsimPurchaseCardValid, storeEsimPurchaseCurrent, storeEsimPurchaseCurrentChange,
          storeEsimPurchaseCurrentIcon, storeEsimPurchaseCurrentLayout,
          storeEsimPurchaseCurrentName, storeEsimPurchaseCurrentTip,
          storeEsimPurchaseCurrentTitleLayout, storeEsimPurchaseDetail,
          storeEsimPurchaseDiscountLayout, storeEsimPurchaseDiscountLine, storeEsimPurchaseIpoint,
          storeEsimPurchaseLoading, storeEsimPurchaseNeedNewGo, storeEsimPurchaseNeedNewLayout,
          storeEsimPurchaseNeedNewTitle, storeEsimPurchasePackageDay,
          storeEsimPurchasePackageIcon, storeEsimPurchasePackageLayout,
          storeEsimPurchasePackageName, storeEsimPurchasePackagePrice,
          storeEsimPurchasePackageValid, storeEsimPurchasePayGo,
          storeEsimPurchasePayIPointBalance, storeEsimPurchasePayIPointChecked,
          storeEsimPurchasePayIPointIcon, storeEsimPurchasePayIPointLayout,
          storeEsimPurchasePayFenvetixChecked, storeEsimPurchasePayFenvetixIcon,
          storeEsimPurchasePayFenvetixLayout, storeEsimPurchasePayLayout,
          storeEsimPurchasePayNoIPointBalance, storeEsimPurchasePayNoIPointIcon,
          storeEsimPurchasePayNoIPointLayout, storeEsimPurchasePayNoIPointTip,
          storeEsimPurchasePayNoIPointTopUp, storeEsimPurchasePayPaypalChecked,
          storeEsimPurchasePayPaypalIcon, storeEsimPurchasePayPaypalLayout,
          storeEsimPurchasePayPaypleOfficialLayout, storeEsimPurchasePayTitle,
          storeEsimPurchasePayVisaChecked, storeEsimPurchasePayVisaIcon,
          storeEsimPurchasePayVisaLayout, storeEsimPurchasePaypleOfficialChecked,
          storeEsimPurchasePaypleOfficialIcon, storeEsimPurchaseToolbar, storeEsimPurchaseUsd,
          storeEsimPurchaseUsdDiscount);
    }
    // Reached only through a break. It turns the failed id into its full resource name, for
    // example a name ending in :id/purchase_coupon_line when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, which keeps the @NonNull promise on
    // bind. The message joins the fixed prefix with the resource name found above, giving text
    // such as "Missing required view with ID: ...:id/purchase_coupon_line".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
