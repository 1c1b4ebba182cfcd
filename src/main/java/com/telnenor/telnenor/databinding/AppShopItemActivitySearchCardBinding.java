/*
 * Gives typed access to the card-style search item layout, which has an image, title, price, old
 * price and sales view under an RLinearLayout root. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the five children in order and returns an instance only
 * when all are present. Otherwise it throws with the first missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopItemActivitySearchCardBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; getRoot returns it typed as RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView asiasRivImageCard;

  @NonNull
  public final TextView asiasTvOldPriceCard;

  @NonNull
  public final TextView asiasTvPriceCard;

  @NonNull
  public final TextView asiasTvSalesCard;

  @NonNull
  public final TextView asiasTvTitleCard;

  private AppShopItemActivitySearchCardBinding(@NonNull RLinearLayout rootView,
      @NonNull RImageView asiasRivImageCard, @NonNull TextView asiasTvOldPriceCard,
      @NonNull TextView asiasTvPriceCard, @NonNull TextView asiasTvSalesCard,
      @NonNull TextView asiasTvTitleCard) {
    this.rootView = rootView;
    this.asiasRivImageCard = asiasRivImageCard;
    this.asiasTvOldPriceCard = asiasTvOldPriceCard;
    this.asiasTvPriceCard = asiasTvPriceCard;
    this.asiasTvSalesCard = asiasTvSalesCard;
    this.asiasTvTitleCard = asiasTvTitleCard;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemActivitySearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so no layout params come from the root's attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemActivitySearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; parent is used only for layout params.
    View root = inflater.inflate(R.layout.app_shop_item_activity_search_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemActivitySearchCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it is the id that could not be found.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asias_riv_image_card;
      // A null result ends the search; views later in the order are not looked up.
      RImageView asiasRivImageCard = rootView.findViewById(id);
      if (asiasRivImageCard == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_old_price_card;
      TextView asiasTvOldPriceCard = rootView.findViewById(id);
      if (asiasTvOldPriceCard == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_price_card;
      TextView asiasTvPriceCard = rootView.findViewById(id);
      if (asiasTvPriceCard == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_sales_card;
      TextView asiasTvSalesCard = rootView.findViewById(id);
      if (asiasTvSalesCard == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asias_tv_title_card;
      TextView asiasTvTitleCard = rootView.findViewById(id);
      if (asiasTvTitleCard == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be an RLinearLayout for this cast.
      return new AppShopItemActivitySearchCardBinding((RLinearLayout) rootView, asiasRivImageCard,
          asiasTvOldPriceCard, asiasTvPriceCard, asiasTvSalesCard, asiasTvTitleCard);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
