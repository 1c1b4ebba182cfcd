/*
 * Inflates the app_shop_fragment_search_history layout and binds a FlowLayout and an ImageView
 * found under its LinearLayout root. bind checks them in that order, so if both are absent the
 * exception names asfsh_fl_flowContainer and not asfsh_iv_del.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.nex3z.flowlayout.FlowLayout;

public final class AppShopFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout asfshFlFlowContainer;

  @NonNull
  public final ImageView asfshIvDel;

  private AppShopFragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout asfshFlFlowContainer, @NonNull ImageView asfshIvDel) {
    this.rootView = rootView;
    this.asfshFlFlowContainer = asfshFlFlowContainer;
    this.asfshIvDel = asfshIvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added by the addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asfsh_fl_flowContainer;
      FlowLayout asfshFlFlowContainer = rootView.findViewById(id);
      if (asfshFlFlowContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asfsh_iv_del;
      ImageView asfshIvDel = rootView.findViewById(id);
      if (asfshIvDel == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the root must itself be a LinearLayout, or the
      // cast throws ClassCastException.
      return new AppShopFragmentSearchHistoryBinding((LinearLayout) rootView, asfshFlFlowContainer,
          asfshIvDel);
    }
    // Reached only through a break, with id holding the constant whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
