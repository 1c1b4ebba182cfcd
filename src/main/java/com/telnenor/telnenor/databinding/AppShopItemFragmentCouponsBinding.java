/*
 * Holds references to the six child views under the LinearLayout root of the
 * app_shop_item_fragment_coupons layout: one RTextView and five TextViews. Instances come only
 * from bind, called directly or through the inflate overloads, so every field is non-null once an
 * object exists. bind looks the views up in a fixed order and stops at the first one it cannot
 * find.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopItemFragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asifcTvConditions;

  @NonNull
  public final RTextView asifcTvGet;

  @NonNull
  public final TextView asifcTvMoney;

  @NonNull
  public final TextView asifcTvScope;

  @NonNull
  public final TextView asifcTvTime;

  @NonNull
  public final TextView asifcTvUnit;

  private AppShopItemFragmentCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asifcTvConditions, @NonNull RTextView asifcTvGet,
      @NonNull TextView asifcTvMoney, @NonNull TextView asifcTvScope, @NonNull TextView asifcTvTime,
      @NonNull TextView asifcTvUnit) {
    this.rootView = rootView;
    this.asifcTvConditions = asifcTvConditions;
    this.asifcTvGet = asifcTvGet;
    this.asifcTvMoney = asifcTvMoney;
    this.asifcTvScope = asifcTvScope;
    this.asifcTvTime = asifcTvTime;
    this.asifcTvUnit = asifcTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemFragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemFragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies container-specific layout params while attachment is deferred to addView.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_shop_item_fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemFragmentCouponsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the exception below, with id still holding the
    // lookup that failed.
    missingId: {
      id = com.cyrarel.benben.R.id.asifc_tv_conditions;
      TextView asifcTvConditions = rootView.findViewById(id);
      if (asifcTvConditions == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifc_tv_get;
      // findViewById is generic, so if a view with this id exists but is not an RTextView, the
      // implicit cast here throws ClassCastException instead of taking the missing-id path.
      RTextView asifcTvGet = rootView.findViewById(id);
      if (asifcTvGet == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifc_tv_money;
      TextView asifcTvMoney = rootView.findViewById(id);
      if (asifcTvMoney == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifc_tv_scope;
      TextView asifcTvScope = rootView.findViewById(id);
      if (asifcTvScope == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifc_tv_time;
      TextView asifcTvTime = rootView.findViewById(id);
      if (asifcTvTime == null) {
        break missingId;
      }

      // This id comes from com.telnenor.telnenor.R while the others use
      // com.cyrarel.benben.R. Lookup uses only the integer, so both must match the layout's
      // ids.
      id = R.id.asifc_tv_unit;
      TextView asifcTvUnit = rootView.findViewById(id);
      if (asifcTvUnit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Five of them share the type
      // TextView, so a swap would still compile and would bind the wrong views.
      return new AppShopItemFragmentCouponsBinding((LinearLayout) rootView, asifcTvConditions,
          asifcTvGet, asifcTvMoney, asifcTvScope, asifcTvTime, asifcTvUnit);
    }
    // If asifc_tv_time is absent, for example, the message reads "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
