/*
 * Gives typed access to the views of the search result item layout, whose root is an
 * RLinearLayout. The inflate overloads create the layout and pass its root to bind. bind looks up
 * six children in turn and builds the instance only if each is found. Otherwise it throws with the
 * name of the first missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopItemActivitySearchBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView asiasIvSelect;

  @NonNull
  public final RImageView asiasRivImage;

  @NonNull
  public final TextView asiasTvOldPrice;

  @NonNull
  public final TextView asiasTvPrice;

  @NonNull
  public final TextView asiasTvSales;

  @NonNull
  public final TextView asiasTvTitle;

  private AppShopItemActivitySearchBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView asiasIvSelect, @NonNull RImageView asiasRivImage,
      @NonNull TextView asiasTvOldPrice, @NonNull TextView asiasTvPrice,
      @NonNull TextView asiasTvSales, @NonNull TextView asiasTvTitle) {
    this.rootView = rootView;
    this.asiasIvSelect = asiasIvSelect;
    this.asiasRivImage = asiasRivImage;
    this.asiasTvOldPrice = asiasTvOldPrice;
    this.asiasTvPrice = asiasTvPrice;
    this.asiasTvSales = asiasTvSales;
    this.asiasTvTitle = asiasTvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root's layout attributes then yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.app_shop_item_activity_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemActivitySearchBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn so a failed one can be named after the block.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asias_iv_select;
      // Lookups stop at the first null, so only the earliest missing view in this order reaches
      // the message.
      ImageView asiasIvSelect = rootView.findViewById(id);
      if (asiasIvSelect == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_riv_image;
      RImageView asiasRivImage = rootView.findViewById(id);
      if (asiasRivImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_old_price;
      TextView asiasTvOldPrice = rootView.findViewById(id);
      if (asiasTvOldPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_price;
      TextView asiasTvPrice = rootView.findViewById(id);
      if (asiasTvPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_sales;
      TextView asiasTvSales = rootView.findViewById(id);
      if (asiasTvSales == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_title;
      TextView asiasTvTitle = rootView.findViewById(id);
      if (asiasTvTitle == null) {
        break missingId;
      }

      // Reached only after all six views are found; a root that is not an RLinearLayout throws
      // ClassCastException on this cast.
      return new AppShopItemActivitySearchBinding((RLinearLayout) rootView, asiasIvSelect,
          asiasRivImage, asiasTvOldPrice, asiasTvPrice, asiasTvSales, asiasTvTitle);
    }
    // Example: if select, image and old price are found but price is absent, id holds the price id
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
