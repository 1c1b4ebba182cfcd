/*
 * Inflates the app_shop_fragment_shop_home layout and binds the one ImageView, asfsh_iv_shop_pic,
 * found under its LinearLayout root. bind fails with a NullPointerException that names the id if
 * that view is absent.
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

public final class AppShopFragmentShopHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView asfshIvShopPic;

  private AppShopFragmentShopHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView asfshIvShopPic) {
    this.rootView = rootView;
    this.asfshIvShopPic = asfshIvShopPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopFragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopFragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_fragment_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopFragmentShopHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asfsh_iv_shop_pic;
      ImageView asfshIvShopPic = rootView.findViewById(id);
      if (asfshIvShopPic == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new AppShopFragmentShopHomeBinding((LinearLayout) rootView, asfshIvShopPic);
    }
    // Only reachable when asfsh_iv_shop_pic was not found, since that is the single id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
