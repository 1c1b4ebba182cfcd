/*
 * Binds the app_shop_item_fragment_my_order_list layout, whose root is an RLinearLayout, and
 * exposes its LinearLayout container, two RTextViews and two TextViews as public final fields. The
 * inflate overloads inflate the layout and delegate to bind. bind can also be called on an
 * existing root. Either path yields a fully populated object or an exception naming the first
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class AppShopItemFragmentMyOrderListBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot gives callers that subtype without a cast. The cast in bind
   * requires the root to be that type.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout asifmolLlItemContainer;

  @NonNull
  public final RTextView asifmolRivBtn1;

  @NonNull
  public final RTextView asifmolRivBtn2;

  @NonNull
  public final TextView asifmolTvId;

  @NonNull
  public final TextView asifmolTvStatus;

  private AppShopItemFragmentMyOrderListBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout asifmolLlItemContainer, @NonNull RTextView asifmolRivBtn1,
      @NonNull RTextView asifmolRivBtn2, @NonNull TextView asifmolTvId,
      @NonNull TextView asifmolTvStatus) {
    this.rootView = rootView;
    this.asifmolLlItemContainer = asifmolLlItemContainer;
    this.asifmolRivBtn1 = asifmolRivBtn1;
    this.asifmolRivBtn2 = asifmolRivBtn2;
    this.asifmolTvId = asifmolTvId;
    this.asifmolTvStatus = asifmolTvStatus;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemFragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemFragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params without attaching. The addView below attaches the
    // view only on request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.app_shop_item_fragment_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemFragmentMyOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. The first null result ends the search, so later views are
      // not checked.
      id = com.cyrarel.benben.R.id.asifmol_ll_itemContainer;
      LinearLayout asifmolLlItemContainer = rootView.findViewById(id);
      if (asifmolLlItemContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmol_riv_btn1;
      // If the view with this id is not an RTextView, the generic findViewById cast throws
      // ClassCastException rather than returning null.
      RTextView asifmolRivBtn1 = rootView.findViewById(id);
      if (asifmolRivBtn1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmol_riv_btn2;
      RTextView asifmolRivBtn2 = rootView.findViewById(id);
      if (asifmolRivBtn2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmol_tv_id;
      TextView asifmolTvId = rootView.findViewById(id);
      if (asifmolTvId == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmol_tv_status;
      TextView asifmolTvStatus = rootView.findViewById(id);
      if (asifmolTvStatus == null) {
        break missingId;
      }

      // The two RTextViews and the two TextViews each share a type, so swapping either pair here
      // would compile and bind them to the wrong fields.
      return new AppShopItemFragmentMyOrderListBinding((RLinearLayout) rootView,
          asifmolLlItemContainer, asifmolRivBtn1, asifmolRivBtn2, asifmolTvId, asifmolTvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
