/*
 * Gives typed access to the cover, name, amount and original-price views of the confirm-order item
 * layout. The inflate overloads create the layout and pass its root to bind, which checks each
 * child in order. It builds the instance only when all four children are found, and otherwise
 * throws with the id of the first missing one.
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
import com.ruffian.library.widget.RImageView;

public final class AppShopItemActivityConfirmOrderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView asiacoRivCover;

  @NonNull
  public final TextView asiacoTvAmount;

  @NonNull
  public final TextView asiacoTvName;

  @NonNull
  public final TextView asiacoTvOriginPrice;

  private AppShopItemActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView asiacoRivCover, @NonNull TextView asiacoTvAmount,
      @NonNull TextView asiacoTvName, @NonNull TextView asiacoTvOriginPrice) {
    this.rootView = rootView;
    this.asiacoRivCover = asiacoRivCover;
    this.asiacoTvAmount = asiacoTvAmount;
    this.asiacoTvName = asiacoTvName;
    this.asiacoTvOriginPrice = asiacoTvOriginPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root, not the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.app_shop_item_activity_confirm_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which becomes the missing id named after a break.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asiaco_riv_cover;
      // Each failed lookup breaks out at once, so later views are not searched and only the first
      // absent one is reported.
      RImageView asiacoRivCover = rootView.findViewById(id);
      if (asiacoRivCover == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiaco_tv_amount;
      TextView asiacoTvAmount = rootView.findViewById(id);
      if (asiacoTvAmount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiaco_tv_name;
      TextView asiacoTvName = rootView.findViewById(id);
      if (asiacoTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiaco_tv_originPrice;
      TextView asiacoTvOriginPrice = rootView.findViewById(id);
      if (asiacoTvOriginPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new AppShopItemActivityConfirmOrderBinding((LinearLayout) rootView, asiacoRivCover,
          asiacoTvAmount, asiacoTvName, asiacoTvOriginPrice);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
