/*
 * Binds the pdd-detail layout into twenty-one typed, non-null view fields plus its LinearLayout
 * root: nine CommonItemWidget, four LinearLayout, two RTextView and six TextView. inflate inflates
 * the layout and passes the root to bind, and bind can also be called on a view the caller already
 * holds. bind looks up every id in the same order as the fields. The first lookup that returns
 * null ends it with a NullPointerException naming that id, so callers never see a partly filled
 * binding.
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

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopActivityPddDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout with a different root type fails
   * with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine CommonItemWidget fields sort by id as text, not by number, so item21 to item26 come
   * between item2 and item3; bind checks them in that same order.
   */
  @NonNull
  public final CommonItemWidget asapdCiwItem1;

  @NonNull
  public final CommonItemWidget asapdCiwItem2;

  @NonNull
  public final CommonItemWidget asapdCiwItem21;

  @NonNull
  public final CommonItemWidget asapdCiwItem22;

  @NonNull
  public final CommonItemWidget asapdCiwItem23;

  @NonNull
  public final CommonItemWidget asapdCiwItem24;

  @NonNull
  public final CommonItemWidget asapdCiwItem25;

  @NonNull
  public final CommonItemWidget asapdCiwItem26;

  @NonNull
  public final CommonItemWidget asapdCiwItem3;

  @NonNull
  public final LinearLayout asapdLlBottomContainer;

  @NonNull
  public final LinearLayout asapdLlItemContainer;

  @NonNull
  public final LinearLayout asapdLlPaiedContainer;

  @NonNull
  public final LinearLayout asapdLllHeadContiner;

  @NonNull
  public final RTextView asapdRivBtn1;

  @NonNull
  public final RTextView asapdRivBtn2;

  @NonNull
  public final TextView asapdTvAddressDetail;

  @NonNull
  public final TextView asapdTvHint;

  @NonNull
  public final TextView asapdTvLimit;

  @NonNull
  public final TextView asapdTvName;

  @NonNull
  public final TextView asapdTvStatusName;

  @NonNull
  public final TextView asapdTvSumMoney;

  /**
   * Stores references only, with the twenty-two parameters in field order. Several neighbours
   * share a type, so swapping two CommonItemWidget or TextView arguments in the call from bind
   * would still compile but bind the wrong views.
   */
  private AppShopActivityPddDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemWidget asapdCiwItem1, @NonNull CommonItemWidget asapdCiwItem2,
      @NonNull CommonItemWidget asapdCiwItem21, @NonNull CommonItemWidget asapdCiwItem22,
      @NonNull CommonItemWidget asapdCiwItem23, @NonNull CommonItemWidget asapdCiwItem24,
      @NonNull CommonItemWidget asapdCiwItem25, @NonNull CommonItemWidget asapdCiwItem26,
      @NonNull CommonItemWidget asapdCiwItem3, @NonNull LinearLayout asapdLlBottomContainer,
      @NonNull LinearLayout asapdLlItemContainer, @NonNull LinearLayout asapdLlPaiedContainer,
      @NonNull LinearLayout asapdLllHeadContiner, @NonNull RTextView asapdRivBtn1,
      @NonNull RTextView asapdRivBtn2, @NonNull TextView asapdTvAddressDetail,
      @NonNull TextView asapdTvHint, @NonNull TextView asapdTvLimit, @NonNull TextView asapdTvName,
      @NonNull TextView asapdTvStatusName, @NonNull TextView asapdTvSumMoney) {
    this.rootView = rootView;
    this.asapdCiwItem1 = asapdCiwItem1;
    this.asapdCiwItem2 = asapdCiwItem2;
    this.asapdCiwItem21 = asapdCiwItem21;
    this.asapdCiwItem22 = asapdCiwItem22;
    this.asapdCiwItem23 = asapdCiwItem23;
    this.asapdCiwItem24 = asapdCiwItem24;
    this.asapdCiwItem25 = asapdCiwItem25;
    this.asapdCiwItem26 = asapdCiwItem26;
    this.asapdCiwItem3 = asapdCiwItem3;
    this.asapdLlBottomContainer = asapdLlBottomContainer;
    this.asapdLlItemContainer = asapdLlItemContainer;
    this.asapdLlPaiedContainer = asapdLlPaiedContainer;
    this.asapdLllHeadContiner = asapdLllHeadContiner;
    this.asapdRivBtn1 = asapdRivBtn1;
    this.asapdRivBtn2 = asapdRivBtn2;
    this.asapdTvAddressDetail = asapdTvAddressDetail;
    this.asapdTvHint = asapdTvHint;
    this.asapdTvLimit = asapdTvLimit;
    this.asapdTvName = asapdTvName;
    this.asapdTvStatusName = asapdTvStatusName;
    this.asapdTvSumMoney = asapdTvSumMoney;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers need no cast to use it as a
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root gets no layout params from a parent.
   */
  @NonNull
  public static AppShopActivityPddDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityPddDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater never attaches, and the check below
    // does so once when attachToParent is true.
    View root = inflater.inflate(R.layout.app_shop_activity_pdd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id from com.cyrarel.benben.R with findViewById on rootView and its descendants,
   * in field order. Each result goes into a typed local, so a view found under an id but of
   * another class throws ClassCastException here instead of being treated as missing.
   */
  @NonNull
  public static AppShopActivityPddDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asapd_ciw_item1;
      CommonItemWidget asapdCiwItem1 = rootView.findViewById(id);
      if (asapdCiwItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item2;
      CommonItemWidget asapdCiwItem2 = rootView.findViewById(id);
      if (asapdCiwItem2 == null) {
        break missingId;
      }

      // Because item21 is checked before item3, a layout lacking both makes the exception name
      // asapd_ciw_item21, since id stops at the first miss.
      id = com.cyrarel.benben.R.id.asapd_ciw_item21;
      CommonItemWidget asapdCiwItem21 = rootView.findViewById(id);
      if (asapdCiwItem21 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item22;
      CommonItemWidget asapdCiwItem22 = rootView.findViewById(id);
      if (asapdCiwItem22 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item23;
      CommonItemWidget asapdCiwItem23 = rootView.findViewById(id);
      if (asapdCiwItem23 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item24;
      CommonItemWidget asapdCiwItem24 = rootView.findViewById(id);
      if (asapdCiwItem24 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item25;
      CommonItemWidget asapdCiwItem25 = rootView.findViewById(id);
      if (asapdCiwItem25 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item26;
      CommonItemWidget asapdCiwItem26 = rootView.findViewById(id);
      if (asapdCiwItem26 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ciw_item3;
      CommonItemWidget asapdCiwItem3 = rootView.findViewById(id);
      if (asapdCiwItem3 == null) {
        break missingId;
      }

      // The four LinearLayout lookups follow; a missing one stops the block the same way, leaving
      // its id in id.
      id = com.cyrarel.benben.R.id.asapd_ll_bottomContainer;
      LinearLayout asapdLlBottomContainer = rootView.findViewById(id);
      if (asapdLlBottomContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ll_itemContainer;
      LinearLayout asapdLlItemContainer = rootView.findViewById(id);
      if (asapdLlItemContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_ll_paiedContainer;
      LinearLayout asapdLlPaiedContainer = rootView.findViewById(id);
      if (asapdLlPaiedContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_lll_headContiner;
      LinearLayout asapdLllHeadContiner = rootView.findViewById(id);
      if (asapdLllHeadContiner == null) {
        break missingId;
      }

      // The two RTextView lookups; a view under these ids that is not an RTextView fails on
      // assignment.
      id = com.cyrarel.benben.R.id.asapd_riv_btn1;
      RTextView asapdRivBtn1 = rootView.findViewById(id);
      if (asapdRivBtn1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_riv_btn2;
      RTextView asapdRivBtn2 = rootView.findViewById(id);
      if (asapdRivBtn2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_tv_addressDetail;
      TextView asapdTvAddressDetail = rootView.findViewById(id);
      if (asapdTvAddressDetail == null) {
        break missingId;
      }

      // The six TextView lookups end the chain, so asapd_tv_sumMoney is checked last and named
      // only when every earlier view was found.
      id = com.cyrarel.benben.R.id.asapd_tv_hint;
      TextView asapdTvHint = rootView.findViewById(id);
      if (asapdTvHint == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_tv_limit;
      TextView asapdTvLimit = rootView.findViewById(id);
      if (asapdTvLimit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_tv_name;
      TextView asapdTvName = rootView.findViewById(id);
      if (asapdTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_tv_statusName;
      TextView asapdTvStatusName = rootView.findViewById(id);
      if (asapdTvStatusName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapd_tv_sumMoney;
      TextView asapdTvSumMoney = rootView.findViewById(id);
      if (asapdTvSumMoney == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new AppShopActivityPddDetailBinding((LinearLayout) rootView, asapdCiwItem1,
          asapdCiwItem2, asapdCiwItem21, asapdCiwItem22, asapdCiwItem23, asapdCiwItem24,
          asapdCiwItem25, asapdCiwItem26, asapdCiwItem3, asapdLlBottomContainer, asapdLlItemContainer,
          asapdLlPaiedContainer, asapdLllHeadContiner, asapdRivBtn1, asapdRivBtn2,
          asapdTvAddressDetail, asapdTvHint, asapdTvLimit, asapdTvName, asapdTvStatusName,
          asapdTvSumMoney);
    }
    // Only a break reaches here; id holds the failed lookup, and getResourceName gives the full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
