/*
 * Inflates the app_shop_head_item_activity_shop_cart layout and binds a CheckBox and a TextView
 * under a root typed RLinearLayout. bind checks the CheckBox first and throws a
 * NullPointerException naming the first missing id. Both ids come from com.cyrarel.benben.R.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopHeadItemActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final CheckBox ashiascCbSelect;

  @NonNull
  public final TextView ashiascTvName;

  private AppShopHeadItemActivityShopCartBinding(@NonNull RLinearLayout rootView,
      @NonNull CheckBox ashiascCbSelect, @NonNull TextView ashiascTvName) {
    this.rootView = rootView;
    this.ashiascCbSelect = ashiascCbSelect;
    this.ashiascTvName = ashiascTvName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // Returns the root as RLinearLayout, the exact type bind cast it to.
    return rootView;
  }

  @NonNull
  public static AppShopHeadItemActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopHeadItemActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment happens in the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_head_item_activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopHeadItemActivityShopCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.ashiasc_cb_select;
      CheckBox ashiascCbSelect = rootView.findViewById(id);
      if (ashiascCbSelect == null) {
        break missingId;
      }

      // If ashiasc_cb_select was found but this view is not, id holds ashiasc_tv_name when the
      // break leaves the block.
      id = com.cyrarel.benben.R.id.ashiasc_tv_name;
      TextView ashiascTvName = rootView.findViewById(id);
      if (ashiascTvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout; any other root type throws
      // ClassCastException.
      return new AppShopHeadItemActivityShopCartBinding((RLinearLayout) rootView, ashiascCbSelect,
          ashiascTvName);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
