/*
 * Binds a LinearLayout holding a CheckBox and two TextViews. inflate builds the tree from the
 * layout resource and passes its root to bind. bind fetches the three children by ID in order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * one not found.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopBottomActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from a lookup that bind has already checked for null.
   */
  @NonNull
  public final CheckBox asbascCbAll;

  @NonNull
  public final TextView asbascTvAll;

  @NonNull
  public final TextView asbascTvSettlement;

  private AppShopBottomActivityShopCartBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox asbascCbAll, @NonNull TextView asbascTvAll,
      @NonNull TextView asbascTvSettlement) {
    this.rootView = rootView;
    this.asbascCbAll = asbascCbAll;
    this.asbascTvAll = asbascTvAll;
    this.asbascTvSettlement = asbascTvSettlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopBottomActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopBottomActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This null-or-parent, no-attach form of inflate returns the new root. Attaching is done
    // separately, so the value given to bind is never the parent.
    View root = inflater.inflate(R.layout.app_shop_bottom_activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopBottomActivityShopCartBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. A view found under one of these IDs but
    // of another type fails the cast with ClassCastException before the null check.
    missingId: {
      id = com.cyrarel.benben.R.id.asbasc_cb_all;
      CheckBox asbascCbAll = (CheckBox) rootView.findViewById(id);
      if (asbascCbAll == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asbasc_tv_all;
      TextView asbascTvAll = (TextView) rootView.findViewById(id);
      if (asbascTvAll == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asbasc_tv_settlement;
      TextView asbascTvSettlement = (TextView) rootView.findViewById(id);
      if (asbascTvSettlement == null) {
        break missingId;
      }

      // With all three children found, rootView is cast to LinearLayout. A root of another layout
      // type fails here, not in the lookups.
      return new AppShopBottomActivityShopCartBinding((LinearLayout) rootView, asbascCbAll,
          asbascTvAll, asbascTvSettlement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
