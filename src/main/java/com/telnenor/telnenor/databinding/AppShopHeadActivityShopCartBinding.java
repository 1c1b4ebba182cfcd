/*
 * Inflates the app_shop_head_activity_shop_cart layout and binds a CheckBox, a LinearLayout and a
 * TextView under a root typed RLinearLayout rather than LinearLayout. bind checks the three in
 * that order and fails on the first that is absent. All three ids here come from the imported R.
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
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopHeadActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final CheckBox ashascCbSelect;

  @NonNull
  public final LinearLayout ashascLlItemContainer;

  @NonNull
  public final TextView ashascTvName;

  private AppShopHeadActivityShopCartBinding(@NonNull RLinearLayout rootView,
      @NonNull CheckBox ashascCbSelect, @NonNull LinearLayout ashascLlItemContainer,
      @NonNull TextView ashascTvName) {
    this.rootView = rootView;
    this.ashascCbSelect = ashascCbSelect;
    this.ashascLlItemContainer = ashascLlItemContainer;
    this.ashascTvName = ashascTvName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // getRoot returns the narrower RLinearLayout type, which still satisfies the ViewBinding
    // contract of returning a View.
    return rootView;
  }

  @NonNull
  public static AppShopHeadActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopHeadActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attachToParent true makes the addView below
    // run, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_head_activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopHeadActivityShopCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked first, so when several views are absent the message always names ashasc_cb_select
      // if it is one of them.
      id = R.id.ashasc_cb_select;
      CheckBox ashascCbSelect = rootView.findViewById(id);
      if (ashascCbSelect == null) {
        break missingId;
      }

      id = R.id.ashasc_ll_itemContainer;
      LinearLayout ashascLlItemContainer = rootView.findViewById(id);
      if (ashascLlItemContainer == null) {
        break missingId;
      }

      id = R.id.ashasc_tv_name;
      TextView ashascTvName = rootView.findViewById(id);
      if (ashascTvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout; a plain LinearLayout root would
      // throw ClassCastException here.
      return new AppShopHeadActivityShopCartBinding((RLinearLayout) rootView, ashascCbSelect,
          ashascLlItemContainer, ashascTvName);
    }
    // id holds the constant whose lookup returned null, and getResourceName turns it into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
