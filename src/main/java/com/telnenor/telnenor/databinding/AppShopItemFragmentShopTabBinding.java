/*
 * Holds the two children of the app_shop_item_fragment_shop_tab layout, an ImageView and a
 * TextView under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind, or callers can bind an existing view directly. bind finds both children or throws,
 * naming the first missing id, so a returned instance always has both fields set.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopItemFragmentShopTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView asifstIvIcon;

  @NonNull
  public final TextView asifstTvName;

  private AppShopItemFragmentShopTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView asifstIvIcon, @NonNull TextView asifstTvName) {
    this.rootView = rootView;
    this.asifstIvIcon = asifstIvIcon;
    this.asifstTvName = asifstTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemFragmentShopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemFragmentShopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for that container without attaching
    // it. Attaching happens only in addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_item_fragment_shop_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemFragmentShopTabBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, so if both children are missing, the error names the icon's id.
    missingId: {
      id = com.cyrarel.benben.R.id.asifst_iv_icon;
      ImageView asifstIvIcon = rootView.findViewById(id);
      if (asifstIvIcon == null) {
        break missingId;
      }

      // The id lookup matches only the integer value, so this constant must be the id the layout
      // gives the name view.
      id = com.cyrarel.benben.R.id.asifst_tv_Name;
      TextView asifstTvName = rootView.findViewById(id);
      if (asifstTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when given a view
      // from another layout.
      return new AppShopItemFragmentShopTabBinding((LinearLayout) rootView, asifstIvIcon,
          asifstTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
