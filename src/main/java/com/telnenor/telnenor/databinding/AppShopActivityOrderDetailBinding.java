/*
 * Typed holder for the order detail layout, which has the most bound children here: nineteen views
 * under a LinearLayout root. inflate builds the tree and bind looks up each child by id in one
 * fixed sequence. Every lookup is nested inside the previous one's null check, so construction
 * happens only when all nineteen exist. Otherwise the first missing view's resource name is thrown
 * in a NullPointerException. Once built, the public final fields hold the views directly, and
 * getRoot returns the root for use as content.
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

/**
 * 订单详情
 */
public final class AppShopActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind obtains it by casting the view it is handed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine CommonItemWidget fields, looked up by bind in the order 1, 2, 21 through 26, then 3. That
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public final CommonItemWidget asaodCiwItem1;
  @NonNull
  public final CommonItemWidget asaodCiwItem2;
  @NonNull
  public final CommonItemWidget asaodCiwItem21;
  @NonNull
  public final CommonItemWidget asaodCiwItem22;
  @NonNull
  public final CommonItemWidget asaodCiwItem23;
  @NonNull
  public final CommonItemWidget asaodCiwItem24;
  @NonNull
  public final CommonItemWidget asaodCiwItem25;
  @NonNull
  public final CommonItemWidget asaodCiwItem26;
  @NonNull
  public final CommonItemWidget asaodCiwItem3;
  /**
   * Three LinearLayout children, looked up after all the item widgets.
   */
  @NonNull
  public final LinearLayout asaodLlBottomContainer;
  @NonNull
  public final LinearLayout asaodLlItemContainer;
  @NonNull
  public final LinearLayout asaodLlPaiedContainer;
  /**
   * Two RTextView children, looked up after the containers and before the TextViews.
   */
  @NonNull
  public final RTextView asaodRivBtn1;
  @NonNull
  public final RTextView asaodRivBtn2;
  /**
   * Five TextView children, the last group bind checks. The sum-money view is the final lookup
   * before construction.
   */
  @NonNull
  public final TextView asaodTvAddressDetail;
  @NonNull
  public final TextView asaodTvHint;
  @NonNull
  public final TextView asaodTvName;
  @NonNull
  public final TextView asaodTvStatusName;
  @NonNull
  public final TextView asaodTvSumMoney;

  /**
   * Private, so bind is the only caller. The argument order must match the field list, since every
   * parameter after the root repeats a type and the compiler cannot catch a swapped pair of
   * same-typed views.
   */
  private AppShopActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemWidget asaodCiwItem1, @NonNull CommonItemWidget asaodCiwItem2,
      @NonNull CommonItemWidget asaodCiwItem21, @NonNull CommonItemWidget asaodCiwItem22,
      @NonNull CommonItemWidget asaodCiwItem23, @NonNull CommonItemWidget asaodCiwItem24,
      @NonNull CommonItemWidget asaodCiwItem25, @NonNull CommonItemWidget asaodCiwItem26,
      @NonNull CommonItemWidget asaodCiwItem3, @NonNull LinearLayout asaodLlBottomContainer,
      @NonNull LinearLayout asaodLlItemContainer, @NonNull LinearLayout asaodLlPaiedContainer,
      @NonNull RTextView asaodRivBtn1, @NonNull RTextView asaodRivBtn2,
      @NonNull TextView asaodTvAddressDetail, @NonNull TextView asaodTvHint,
      @NonNull TextView asaodTvName, @NonNull TextView asaodTvStatusName,
      @NonNull TextView asaodTvSumMoney) {
    this.rootView = rootView;
    this.asaodCiwItem1 = asaodCiwItem1;
    this.asaodCiwItem2 = asaodCiwItem2;
    this.asaodCiwItem21 = asaodCiwItem21;
    this.asaodCiwItem22 = asaodCiwItem22;
    this.asaodCiwItem23 = asaodCiwItem23;
    this.asaodCiwItem24 = asaodCiwItem24;
    this.asaodCiwItem25 = asaodCiwItem25;
    this.asaodCiwItem26 = asaodCiwItem26;
    this.asaodCiwItem3 = asaodCiwItem3;
    this.asaodLlBottomContainer = asaodLlBottomContainer;
    this.asaodLlItemContainer = asaodLlItemContainer;
    this.asaodLlPaiedContainer = asaodLlPaiedContainer;
    this.asaodRivBtn1 = asaodRivBtn1;
    this.asaodRivBtn2 = asaodRivBtn2;
    this.asaodTvAddressDetail = asaodTvAddressDetail;
    this.asaodTvHint = asaodTvHint;
    this.asaodTvName = asaodTvName;
    this.asaodTvStatusName = asaodTvStatusName;
    this.asaodTvSumMoney = asaodTvSumMoney;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent layout parameters reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached regardless of attachToParent. The addView below does the attaching, and
    // throws if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.app_shop_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gathers all nineteen failure paths. A null at any depth falls out of the
    // nested ifs to the break, leaving id set to the lookup that failed.
    missingId: {
      // id is always assigned before its findViewById. Example: if item widgets 1, 2 and 21 are
      // found but 22 is not, the chain stops at the fourth lookup and the message names item 22,
      // even if later views are also missing.
      id = com.cyrarel.benben.R.id.asaod_ciw_item1;
      CommonItemWidget asaodCiwItem1 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item1);
      if (asaodCiwItem1 != null) {
        id = com.cyrarel.benben.R.id.asaod_ciw_item2;
        CommonItemWidget asaodCiwItem2 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item2);
        if (asaodCiwItem2 != null) {
          id = com.cyrarel.benben.R.id.asaod_ciw_item21;
          CommonItemWidget asaodCiwItem21 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item21);
          if (asaodCiwItem21 != null) {
            id = com.cyrarel.benben.R.id.asaod_ciw_item22;
            CommonItemWidget asaodCiwItem22 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item22);
            if (asaodCiwItem22 != null) {
              id = com.cyrarel.benben.R.id.asaod_ciw_item23;
              CommonItemWidget asaodCiwItem23 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item23);
              if (asaodCiwItem23 != null) {
                id = com.cyrarel.benben.R.id.asaod_ciw_item24;
                CommonItemWidget asaodCiwItem24 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item24);
                if (asaodCiwItem24 != null) {
                  id = com.cyrarel.benben.R.id.asaod_ciw_item25;
                  CommonItemWidget asaodCiwItem25 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item25);
                  if (asaodCiwItem25 != null) {
                    id = com.cyrarel.benben.R.id.asaod_ciw_item26;
                    CommonItemWidget asaodCiwItem26 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item26);
                    if (asaodCiwItem26 != null) {
                      id = com.cyrarel.benben.R.id.asaod_ciw_item3;
                      CommonItemWidget asaodCiwItem3 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ciw_item3);
                      if (asaodCiwItem3 != null) {
                        // From here the containers are looked up. A missing container is reported
                        // only after all nine item widgets were found.
                        id = com.cyrarel.benben.R.id.asaod_ll_bottomContainer;
                        LinearLayout asaodLlBottomContainer = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ll_bottomContainer);
                        if (asaodLlBottomContainer != null) {
                          id = com.cyrarel.benben.R.id.asaod_ll_itemContainer;
                          LinearLayout asaodLlItemContainer = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ll_itemContainer);
                          if (asaodLlItemContainer != null) {
                            id = com.cyrarel.benben.R.id.asaod_ll_paiedContainer;
                            LinearLayout asaodLlPaiedContainer = rootView.findViewById(com.cyrarel.benben.R.id.asaod_ll_paiedContainer);
                            if (asaodLlPaiedContainer != null) {
                              id = com.cyrarel.benben.R.id.asaod_riv_btn1;
                              RTextView asaodRivBtn1 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_riv_btn1);
                              if (asaodRivBtn1 != null) {
                                id = com.cyrarel.benben.R.id.asaod_riv_btn2;
                                RTextView asaodRivBtn2 = rootView.findViewById(com.cyrarel.benben.R.id.asaod_riv_btn2);
                                if (asaodRivBtn2 != null) {
                                  id = com.cyrarel.benben.R.id.asaod_tv_addressDetail;
                                  TextView asaodTvAddressDetail = rootView.findViewById(com.cyrarel.benben.R.id.asaod_tv_addressDetail);
                                  if (asaodTvAddressDetail != null) {
                                    id = com.cyrarel.benben.R.id.asaod_tv_hint;
                                    TextView asaodTvHint = rootView.findViewById(com.cyrarel.benben.R.id.asaod_tv_hint);
                                    if (asaodTvHint != null) {
                                      id = com.cyrarel.benben.R.id.asaod_tv_name;
                                      TextView asaodTvName = rootView.findViewById(com.cyrarel.benben.R.id.asaod_tv_name);
                                      if (asaodTvName != null) {
                                        id = com.cyrarel.benben.R.id.asaod_tv_statusName;
                                        TextView asaodTvStatusName = rootView.findViewById(com.cyrarel.benben.R.id.asaod_tv_statusName);
                                        if (asaodTvStatusName != null) {
                                          id = com.cyrarel.benben.R.id.asaod_tv_sumMoney;
                                          TextView asaodTvSumMoney = rootView.findViewById(com.cyrarel.benben.R.id.asaod_tv_sumMoney);
                                          if (asaodTvSumMoney != null) {
                                            // Reached only when all nineteen lookups returned
                                            // non-null. The root must be a LinearLayout or this
                                            // cast throws.
                                            return new AppShopActivityOrderDetailBinding((LinearLayout) rootView,
                                                asaodCiwItem1, asaodCiwItem2, asaodCiwItem21, asaodCiwItem22,
                                                asaodCiwItem23, asaodCiwItem24, asaodCiwItem25, asaodCiwItem26,
                                                asaodCiwItem3, asaodLlBottomContainer, asaodLlItemContainer,
                                                asaodLlPaiedContainer, asaodRivBtn1, asaodRivBtn2, asaodTvAddressDetail,
                                                asaodTvHint, asaodTvName, asaodTvStatusName, asaodTvSumMoney);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Only reached when a lookup returned null.
      break missingId;
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
