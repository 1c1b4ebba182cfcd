/*
 * Inflates the app_shop_footer_item_activity_shop_cart layout and exposes only its LinearLayout
 * root, since no child views are looked up. Both inflate overloads pass through bind.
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

public final class AppShopFooterItemActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppShopFooterItemActivityShopCartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopFooterItemActivityShopCartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopFooterItemActivityShopCartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_shop_footer_item_activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopFooterItemActivityShopCartBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the root itself is the only input checked; a null
    // root throws NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new AppShopFooterItemActivityShopCartBinding((LinearLayout) rootView);
  }
}
