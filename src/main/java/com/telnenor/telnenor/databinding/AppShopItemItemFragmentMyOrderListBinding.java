/*
 * Turns one inflated order-list row into a holder of typed view references, so callers read public
 * final fields instead of repeating findViewById. inflate builds the view tree and hands it to
 * bind, which checks the five child views in a fixed order. bind throws a NullPointerException
 * naming the first id it cannot find, so a layout that lost or renamed a view fails on first use
 * rather than later.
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

public final class AppShopItemItemFragmentMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView asiifmolRivCover;

  @NonNull
  public final TextView asiifmolTvAmount;

  @NonNull
  public final TextView asiifmolTvCategory;

  @NonNull
  public final TextView asiifmolTvName;

  @NonNull
  public final TextView asiifmolTvOriginPrice;

  private AppShopItemItemFragmentMyOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView asiifmolRivCover, @NonNull TextView asiifmolTvAmount,
      @NonNull TextView asiifmolTvCategory, @NonNull TextView asiifmolTvName,
      @NonNull TextView asiifmolTvOriginPrice) {
    this.rootView = rootView;
    this.asiifmolRivCover = asiifmolRivCover;
    this.asiifmolTvAmount = asiifmolTvAmount;
    this.asiifmolTvCategory = asiifmolTvCategory;
    this.asiifmolTvName = asiifmolTvName;
    this.asiifmolTvOriginPrice = asiifmolTvOriginPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemItemFragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemItemFragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false makes
    // it return the inflated root itself rather than parent. Attaching is then done by hand below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_shop_item_item_fragment_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemItemFragmentMyOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // failed. For example, if the cover is found but asiifmol_tv_amount is not, the block exits
    // with that id and the three later views are never checked.
    missingId: {
      id = com.cyrarel.benben.R.id.asiifmol_riv_cover;
      RImageView asiifmolRivCover = rootView.findViewById(id);
      if (asiifmolRivCover == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifmol_tv_amount;
      TextView asiifmolTvAmount = rootView.findViewById(id);
      if (asiifmolTvAmount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifmol_tv_category;
      TextView asiifmolTvCategory = rootView.findViewById(id);
      if (asiifmolTvCategory == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifmol_tv_name;
      TextView asiifmolTvName = rootView.findViewById(id);
      if (asiifmolTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifmol_tv_originPrice;
      TextView asiifmolTvOriginPrice = rootView.findViewById(id);
      if (asiifmolTvOriginPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AppShopItemItemFragmentMyOrderListBinding((LinearLayout) rootView, asiifmolRivCover,
          asiifmolTvAmount, asiifmolTvCategory, asiifmolTvName, asiifmolTvOriginPrice);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
