/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root. inflate builds the
 * tree from the layout resource and bind just wraps the root, so there are no ID lookups and no
 * missing-view failure.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopActivityVipCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppShopActivityVipCouponsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityVipCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityVipCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_shop_activity_vip_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopActivityVipCouponsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of being stored and returned
    // later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new AppShopActivityVipCouponsBinding((ConstraintLayout) rootView);
  }
}
