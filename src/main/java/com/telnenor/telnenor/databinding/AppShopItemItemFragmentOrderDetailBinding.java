/*
 * Binds an order-detail item layout to typed references for its eight child views, which are a
 * button container, two buttons, a cover image and four text views. Either inflate overload
 * creates the tree and delegates to bind. bind resolves the views one at a time and either returns
 * a fully populated holder or throws when any id is absent. Because every field is final and
 * filled in the private constructor, a holder returned by this class never has an unset view.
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
import com.ruffian.library.widget.RTextView;

public final class AppShopItemItemFragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout asiifodLlBtnContainer;

  @NonNull
  public final RTextView asiifodRivBtn1;

  @NonNull
  public final RTextView asiifodRivBtn2;

  @NonNull
  public final RImageView asiifodRivCover;

  @NonNull
  public final TextView asiifodTvAmount;

  @NonNull
  public final TextView asiifodTvCategory;

  @NonNull
  public final TextView asiifodTvName;

  @NonNull
  public final TextView asiifodTvOriginPrice;

  private AppShopItemItemFragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout asiifodLlBtnContainer, @NonNull RTextView asiifodRivBtn1,
      @NonNull RTextView asiifodRivBtn2, @NonNull RImageView asiifodRivCover,
      @NonNull TextView asiifodTvAmount, @NonNull TextView asiifodTvCategory,
      @NonNull TextView asiifodTvName, @NonNull TextView asiifodTvOriginPrice) {
    this.rootView = rootView;
    this.asiifodLlBtnContainer = asiifodLlBtnContainer;
    this.asiifodRivBtn1 = asiifodRivBtn1;
    this.asiifodRivBtn2 = asiifodRivBtn2;
    this.asiifodRivCover = asiifodRivCover;
    this.asiifodTvAmount = asiifodTvAmount;
    this.asiifodTvCategory = asiifodTvCategory;
    this.asiifodTvName = asiifodTvName;
    this.asiifodTvOriginPrice = asiifodTvOriginPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemItemFragmentOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-generated layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemItemFragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is what bind needs. Passing true
    // would instead return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.app_shop_item_item_fragment_order_detail, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemItemFragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if
    // asiifod_riv_btn2 is absent, the container and the first button are found, id is left holding
    // btn2's id, and the cover and text views are never searched.
    missingId: {
      id = com.cyrarel.benben.R.id.asiifod_ll_btnContainer;
      LinearLayout asiifodLlBtnContainer = rootView.findViewById(id);
      if (asiifodLlBtnContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_riv_btn1;
      RTextView asiifodRivBtn1 = rootView.findViewById(id);
      if (asiifodRivBtn1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_riv_btn2;
      RTextView asiifodRivBtn2 = rootView.findViewById(id);
      if (asiifodRivBtn2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_riv_cover;
      RImageView asiifodRivCover = rootView.findViewById(id);
      if (asiifodRivCover == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_tv_amount;
      TextView asiifodTvAmount = rootView.findViewById(id);
      if (asiifodTvAmount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_tv_category;
      TextView asiifodTvCategory = rootView.findViewById(id);
      if (asiifodTvCategory == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_tv_name;
      TextView asiifodTvName = rootView.findViewById(id);
      if (asiifodTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiifod_tv_originPrice;
      TextView asiifodTvOriginPrice = rootView.findViewById(id);
      if (asiifodTvOriginPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here, after all eight lookups have passed.
      return new AppShopItemItemFragmentOrderDetailBinding((LinearLayout) rootView,
          asiifodLlBtnContainer, asiifodRivBtn1, asiifodRivBtn2, asiifodRivCover, asiifodTvAmount,
          asiifodTvCategory, asiifodTvName, asiifodTvOriginPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers get no compile-time signal; an out-of-date
    // layout surfaces at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
