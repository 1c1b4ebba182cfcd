/*
 * Wraps the app_shop_item_dialog_address layout, a LinearLayout root with a single TextView child,
 * so callers reach that text view without a lookup of their own. The inflate overloads inflate the
 * layout and pass the root to bind, which either returns a filled instance or throws, naming the
 * missing id.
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

public final class AppShopItemDialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asidaTvAddress;

  private AppShopItemDialogAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asidaTvAddress) {
    this.rootView = rootView;
    this.asidaTvAddress = asidaTvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to obtain layout params. Attaching is left to the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_shop_item_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemDialogAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asida_tv_address;
      TextView asidaTvAddress = rootView.findViewById(id);
      if (asidaTvAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppShopItemDialogAddressBinding((LinearLayout) rootView, asidaTvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
