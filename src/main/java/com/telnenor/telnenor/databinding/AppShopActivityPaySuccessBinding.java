/*
 * Binds the pay-success layout's LinearLayout root and its two RTextView children into non-null
 * fields, built through inflate or bind with the same fail-fast lookup as the other bindings in
 * this package.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView asapsRtvOrder;

  @NonNull
  public final RTextView asapsRtvSee;

  private AppShopActivityPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView asapsRtvOrder, @NonNull RTextView asapsRtvSee) {
    this.rootView = rootView;
    this.asapsRtvOrder = asapsRtvOrder;
    this.asapsRtvSee = asapsRtvSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked, so the parent still
    // supplies layout params and the root is never added twice.
    View root = inflater.inflate(R.layout.app_shop_activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopActivityPaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in this order, so if both views are missing the exception names
      // asaps_rtv_order, the first one checked.
      id = com.cyrarel.benben.R.id.asaps_rtv_order;
      RTextView asapsRtvOrder = rootView.findViewById(id);
      if (asapsRtvOrder == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asaps_rtv_see;
      RTextView asapsRtvSee = rootView.findViewById(id);
      if (asapsRtvSee == null) {
        break missingId;
      }

      return new AppShopActivityPaySuccessBinding((LinearLayout) rootView, asapsRtvOrder,
          asapsRtvSee);
    }
    // id holds whichever lookup returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
