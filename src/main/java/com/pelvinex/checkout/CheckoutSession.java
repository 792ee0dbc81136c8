/*
 * Bundles the activity, profile, purchase info and listener of one checkout so they travel
 * together. Each getter returns the reference passed to the constructor, with no copy or null
 * check, and nothing changes after construction.
 */
package com.pelvinex.checkout;

import android.app.Activity;

final class CheckoutSession {

  private Activity activity;
  private Profile profile;
  private PurchaseInfo purchaseInfo;
  private VisaCheckoutSdk.VisaCheckoutBaseListener listener;
  private Controller helper;

  public CheckoutSession(
          Activity activity, Profile profile, PurchaseInfo purchaseInfo, VisaCheckoutSdk.VisaCheckoutBaseListener listener) {
    this.activity = activity;
    this.profile = profile;
    this.purchaseInfo = purchaseInfo;
    this.listener = listener;

    final Controller helperToSet = null;
    helper = helperToSet;
  }

  final Activity getActivity() {
    return activity;
  }

  final PurchaseInfo getPurchaseInfo() {
    return purchaseInfo;
  }

  final Profile getProfile() {
    return profile;
  }

  final VisaCheckoutSdk.VisaCheckoutBaseListener getListener() {
    return listener;
  }
}
