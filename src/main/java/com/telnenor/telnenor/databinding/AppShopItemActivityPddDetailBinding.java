/*
 * Gives typed access to the single image view of the pdd-detail item layout. The inflate overloads
 * create the layout and pass its root to bind. bind returns an instance only when that image is
 * found, so the field is never null on a built instance.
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
import com.ruffian.library.widget.RImageView;

public final class AppShopItemActivityPddDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view that is bound; bind fails if it is absent.
   */
  @NonNull
  public final RImageView asiapdRivItem;

  private AppShopItemActivityPddDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView asiapdRivItem) {
    this.rootView = rootView;
    this.asiapdRivItem = asiapdRivItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemActivityPddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemActivityPddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching happens separately so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.app_shop_item_activity_pdd_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemActivityPddDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asiapd_riv_item;
      // Searches rootView and its descendants for the image; a null result skips to the exception.
      RImageView asiapdRivItem = rootView.findViewById(id);
      if (asiapdRivItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new AppShopItemActivityPddDetailBinding((LinearLayout) rootView, asiapdRivItem);
    }
    // id still holds the image's id here, the only lookup in this binding, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
