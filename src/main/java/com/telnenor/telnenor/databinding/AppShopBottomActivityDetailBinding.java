/*
 * Binds a LinearLayout whose four required children are two RTextViews and two TextViews. inflate
 * creates the tree from the layout resource without attaching it, optionally adds it to the given
 * parent, then hands it to bind. bind finds each child by ID in a fixed order and builds the
 * binding only if all four exist. The first absent child ends the search with a
 * NullPointerException naming it.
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
import com.ruffian.library.widget.RTextView;

public final class AppShopBottomActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView asbadRtvGroupBuy;

  @NonNull
  public final RTextView asbadRtvSinglBuy;

  @NonNull
  public final TextView asbadTvCart;

  @NonNull
  public final TextView asbadTvService;

  private AppShopBottomActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView asbadRtvGroupBuy, @NonNull RTextView asbadRtvSinglBuy,
      @NonNull TextView asbadTvCart, @NonNull TextView asbadTvService) {
    this.rootView = rootView;
    this.asbadRtvGroupBuy = asbadRtvGroupBuy;
    this.asbadRtvSinglBuy = asbadRtvSinglBuy;
    this.asbadTvCart = asbadTvCart;
    this.asbadTvService = asbadTvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopBottomActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopBottomActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterward keeps bind working on the inflated
    // root itself. If inflate attached, it would return parent instead.
    View root = inflater.inflate(R.layout.app_shop_bottom_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopBottomActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the return to the error code, with id still set to the
    // failed lookup. For example, if asbad_tv_cart is missing, the two RTextView lookups succeed
    // and the error names asbad_tv_cart.
    missingId: {
      id = com.cyrarel.benben.R.id.asbad_rtv_groupBuy;
      RTextView asbadRtvGroupBuy = (RTextView) rootView.findViewById(id);
      if (asbadRtvGroupBuy == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asbad_rtv_singlBuy;
      RTextView asbadRtvSinglBuy = (RTextView) rootView.findViewById(id);
      if (asbadRtvSinglBuy == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asbad_tv_cart;
      TextView asbadTvCart = (TextView) rootView.findViewById(id);
      if (asbadTvCart == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asbad_tv_service;
      TextView asbadTvService = (TextView) rootView.findViewById(id);
      if (asbadTvService == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets the fields be marked
      // NonNull.
      return new AppShopBottomActivityDetailBinding((LinearLayout) rootView, asbadRtvGroupBuy,
          asbadRtvSinglBuy, asbadTvCart, asbadTvService);
    }
    // getResourceName gives the full name for the ID. It throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
