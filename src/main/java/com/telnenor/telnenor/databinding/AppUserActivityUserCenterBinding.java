/*
 * Holds typed references to every named view of the user-center layout so callers reach them
 * without repeated lookups. A binding is built either by inflate, which inflates the layout and
 * passes the new root to bind, or by bind alone for a tree that already exists. bind resolves each
 * child view by ID in a fixed order and only then calls the private constructor, which stores them
 * in public final fields. If any lookup returns null, bind throws a NullPointerException naming
 * the missing ID instead of returning a partly filled binding. getRoot exposes the top-level
 * FrameLayout that all the other fields were found under.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.telnenor.telnenor.ui.widget.user.UserCenterItemWidget;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 * Each instance is tied to one inflated view tree and holds no state beyond the references set at
 * construction.
 */
public final class AppUserActivityUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, already
   * cast to FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout auaucFlStatusBarContainer;

  @NonNull
  public final ImageView auaucIvFinish;

  @NonNull
  public final TextView auaucIvLevel;

  @NonNull
  public final ImageView auaucIvNotice;

  @NonNull
  public final ImageView auaucIvSetting;

  @NonNull
  public final LinearLayout auaucLlUserinfo;

  @NonNull
  public final RFrameLayout auaucRflCarwashContainer;

  @NonNull
  public final RFrameLayout auaucRflCateringContainer;

  @NonNull
  public final RFrameLayout auaucRflDealersContainer;

  @NonNull
  public final RFrameLayout auaucRflMerchantsContainer;

  @NonNull
  public final RFrameLayout auaucRflPddContainer;

  @NonNull
  public final RFrameLayout auaucRflRealVerify;

  @NonNull
  public final RImageView auaucRivHead;

  @NonNull
  public final ImageView auaucRivHeadVip;

  @NonNull
  public final UserCenterItemWidget auaucRllCouponsContainer;

  /**
   * The twelve item widgets numbered 11 to 34 are filled from IDs auauc_rll_item11 through
   * auauc_rll_item34 with the same numbers.
   */
  @NonNull
  public final UserCenterItemWidget auaucRllItem11;

  @NonNull
  public final UserCenterItemWidget auaucRllItem12;

  @NonNull
  public final UserCenterItemWidget auaucRllItem13;

  @NonNull
  public final UserCenterItemWidget auaucRllItem14;

  @NonNull
  public final UserCenterItemWidget auaucRllItem21;

  @NonNull
  public final UserCenterItemWidget auaucRllItem22;

  @NonNull
  public final UserCenterItemWidget auaucRllItem23;

  @NonNull
  public final UserCenterItemWidget auaucRllItem24;

  @NonNull
  public final UserCenterItemWidget auaucRllItem31;

  @NonNull
  public final UserCenterItemWidget auaucRllItem32;

  @NonNull
  public final UserCenterItemWidget auaucRllItem33;

  @NonNull
  public final UserCenterItemWidget auaucRllItem34;

  /**
   * This is one of the four RLinearLayout fields; bind reads their IDs from the imported R, while
   * the other fields' IDs come from com.cyrarel.benben.R.
   */
  @NonNull
  public final RLinearLayout auaucRllMineMoreContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllMyOrderRefundContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllMyOrderUndeliverContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllMyOrderUnpayContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllMyOrderUnreceiveContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllOfficeCarContainer;

  @NonNull
  public final RLinearLayout auaucRllOfficeContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllOfficeKnightContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllOfficePhotoContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllOfficeRenderContainer;

  @NonNull
  public final RLinearLayout auaucRllOrderContainer;

  @NonNull
  public final RLinearLayout auaucRllOtherMoreContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllShoppingCartContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllVipContainer;

  @NonNull
  public final UserCenterItemWidget auaucRllWalletContainer;

  @NonNull
  public final RTextView auaucRtvBadge;

  @NonNull
  public final RTextView auaucRvDot;

  @NonNull
  public final TextView auaucTvAllOrder;

  @NonNull
  public final TextView auaucTvName;

  /**
   * Only stores its arguments, with no checks, because bind has already rejected nulls. The
   * parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, so a swap would still compile but would wire the wrong view to a field.
   */
  private AppUserActivityUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout auaucFlStatusBarContainer, @NonNull ImageView auaucIvFinish,
      @NonNull TextView auaucIvLevel, @NonNull ImageView auaucIvNotice,
      @NonNull ImageView auaucIvSetting, @NonNull LinearLayout auaucLlUserinfo,
      @NonNull RFrameLayout auaucRflCarwashContainer, @NonNull RFrameLayout auaucRflCateringContainer,
      @NonNull RFrameLayout auaucRflDealersContainer, @NonNull RFrameLayout auaucRflMerchantsContainer,
      @NonNull RFrameLayout auaucRflPddContainer, @NonNull RFrameLayout auaucRflRealVerify,
      @NonNull RImageView auaucRivHead, @NonNull ImageView auaucRivHeadVip,
      @NonNull UserCenterItemWidget auaucRllCouponsContainer,
      @NonNull UserCenterItemWidget auaucRllItem11, @NonNull UserCenterItemWidget auaucRllItem12,
      @NonNull UserCenterItemWidget auaucRllItem13, @NonNull UserCenterItemWidget auaucRllItem14,
      @NonNull UserCenterItemWidget auaucRllItem21, @NonNull UserCenterItemWidget auaucRllItem22,
      @NonNull UserCenterItemWidget auaucRllItem23, @NonNull UserCenterItemWidget auaucRllItem24,
      @NonNull UserCenterItemWidget auaucRllItem31, @NonNull UserCenterItemWidget auaucRllItem32,
      @NonNull UserCenterItemWidget auaucRllItem33, @NonNull UserCenterItemWidget auaucRllItem34,
      @NonNull RLinearLayout auaucRllMineMoreContainer,
      @NonNull UserCenterItemWidget auaucRllMyOrderRefundContainer,
      @NonNull UserCenterItemWidget auaucRllMyOrderUndeliverContainer,
      @NonNull UserCenterItemWidget auaucRllMyOrderUnpayContainer,
      @NonNull UserCenterItemWidget auaucRllMyOrderUnreceiveContainer,
      @NonNull UserCenterItemWidget auaucRllOfficeCarContainer,
      @NonNull RLinearLayout auaucRllOfficeContainer,
      @NonNull UserCenterItemWidget auaucRllOfficeKnightContainer,
      @NonNull UserCenterItemWidget auaucRllOfficePhotoContainer,
      @NonNull UserCenterItemWidget auaucRllOfficeRenderContainer,
      @NonNull RLinearLayout auaucRllOrderContainer,
      @NonNull RLinearLayout auaucRllOtherMoreContainer,
      @NonNull UserCenterItemWidget auaucRllShoppingCartContainer,
      @NonNull UserCenterItemWidget auaucRllVipContainer,
      @NonNull UserCenterItemWidget auaucRllWalletContainer, @NonNull RTextView auaucRtvBadge,
      @NonNull RTextView auaucRvDot, @NonNull TextView auaucTvAllOrder,
      @NonNull TextView auaucTvName) {
    this.rootView = rootView;
    this.auaucFlStatusBarContainer = auaucFlStatusBarContainer;
    this.auaucIvFinish = auaucIvFinish;
    this.auaucIvLevel = auaucIvLevel;
    this.auaucIvNotice = auaucIvNotice;
    this.auaucIvSetting = auaucIvSetting;
    this.auaucLlUserinfo = auaucLlUserinfo;
    this.auaucRflCarwashContainer = auaucRflCarwashContainer;
    this.auaucRflCateringContainer = auaucRflCateringContainer;
    this.auaucRflDealersContainer = auaucRflDealersContainer;
    this.auaucRflMerchantsContainer = auaucRflMerchantsContainer;
    this.auaucRflPddContainer = auaucRflPddContainer;
    this.auaucRflRealVerify = auaucRflRealVerify;
    this.auaucRivHead = auaucRivHead;
    this.auaucRivHeadVip = auaucRivHeadVip;
    this.auaucRllCouponsContainer = auaucRllCouponsContainer;
    this.auaucRllItem11 = auaucRllItem11;
    this.auaucRllItem12 = auaucRllItem12;
    this.auaucRllItem13 = auaucRllItem13;
    this.auaucRllItem14 = auaucRllItem14;
    this.auaucRllItem21 = auaucRllItem21;
    this.auaucRllItem22 = auaucRllItem22;
    this.auaucRllItem23 = auaucRllItem23;
    this.auaucRllItem24 = auaucRllItem24;
    this.auaucRllItem31 = auaucRllItem31;
    this.auaucRllItem32 = auaucRllItem32;
    this.auaucRllItem33 = auaucRllItem33;
    this.auaucRllItem34 = auaucRllItem34;
    this.auaucRllMineMoreContainer = auaucRllMineMoreContainer;
    this.auaucRllMyOrderRefundContainer = auaucRllMyOrderRefundContainer;
    this.auaucRllMyOrderUndeliverContainer = auaucRllMyOrderUndeliverContainer;
    this.auaucRllMyOrderUnpayContainer = auaucRllMyOrderUnpayContainer;
    this.auaucRllMyOrderUnreceiveContainer = auaucRllMyOrderUnreceiveContainer;
    this.auaucRllOfficeCarContainer = auaucRllOfficeCarContainer;
    this.auaucRllOfficeContainer = auaucRllOfficeContainer;
    this.auaucRllOfficeKnightContainer = auaucRllOfficeKnightContainer;
    this.auaucRllOfficePhotoContainer = auaucRllOfficePhotoContainer;
    this.auaucRllOfficeRenderContainer = auaucRllOfficeRenderContainer;
    this.auaucRllOrderContainer = auaucRllOrderContainer;
    this.auaucRllOtherMoreContainer = auaucRllOtherMoreContainer;
    this.auaucRllShoppingCartContainer = auaucRllShoppingCartContainer;
    this.auaucRllVipContainer = auaucRllVipContainer;
    this.auaucRllWalletContainer = auaucRllWalletContainer;
    this.auaucRtvBadge = auaucRtvBadge;
    this.auaucRvDot = auaucRvDot;
    this.auaucTvAllOrder = auaucTvAllOrder;
    this.auaucTvName = auaucTvName;
  }

  /**
   * Returns the layout's top-level view, the one to attach to a window or container; the other
   * fields are descendants found under it with findViewById.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from, and the
   * root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static AppUserActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given, it is used only so the inflater can
    // build LayoutParams for the root from its layout_ attributes. With attachToRoot true, inflate
    // would return the parent instead of the layout root, and bind would then receive the wrong
    // view.
    View root = inflater.inflate(R.layout.app_user_activity_user_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Adding after inflation attaches the view just as attachToRoot would, while keeping
    // root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the fresh root, so a layout lacking any required ID fails right here, before
    // the caller gets a binding.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. rootView must be a FrameLayout, because it is cast
   * when the binding is built; any other type throws ClassCastException only after all lookups
   * succeed.
   */
  @NonNull
  public static AppUserActivityUserCenterBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump past the return while id still holds the ID
    // just tried, so one throw site serves every lookup. For example, if auauc_iv_notice is
    // absent, the first three lookups succeed and id is set to that ID. findViewById then returns
    // null, the break leaves the block, and the message names auauc_iv_notice.
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several IDs are missing, the
      // earliest in this order is the one reported.
      id = com.cyrarel.benben.R.id.auauc_fl_statusBarContainer;
      // findViewById is generic, so the cast to the local's type happens at this assignment. A
      // view that has this ID but a different class throws ClassCastException here rather than
      // producing a null.
      FrameLayout auaucFlStatusBarContainer = rootView.findViewById(id);
      if (auaucFlStatusBarContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_iv_finish;
      ImageView auaucIvFinish = rootView.findViewById(id);
      if (auaucIvFinish == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_iv_level;
      TextView auaucIvLevel = rootView.findViewById(id);
      if (auaucIvLevel == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_iv_notice;
      ImageView auaucIvNotice = rootView.findViewById(id);
      if (auaucIvNotice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_iv_setting;
      ImageView auaucIvSetting = rootView.findViewById(id);
      if (auaucIvSetting == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_ll_userinfo;
      LinearLayout auaucLlUserinfo = rootView.findViewById(id);
      if (auaucLlUserinfo == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rfl_carwashContainer;
      RFrameLayout auaucRflCarwashContainer = rootView.findViewById(id);
      if (auaucRflCarwashContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rfl_cateringContainer;
      RFrameLayout auaucRflCateringContainer = rootView.findViewById(id);
      if (auaucRflCateringContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rfl_dealersContainer;
      RFrameLayout auaucRflDealersContainer = rootView.findViewById(id);
      if (auaucRflDealersContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rfl_merchantsContainer;
      RFrameLayout auaucRflMerchantsContainer = rootView.findViewById(id);
      if (auaucRflMerchantsContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rfl_pddContainer;
      RFrameLayout auaucRflPddContainer = rootView.findViewById(id);
      if (auaucRflPddContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rfl_real_verify;
      RFrameLayout auaucRflRealVerify = rootView.findViewById(id);
      if (auaucRflRealVerify == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_riv_head;
      RImageView auaucRivHead = rootView.findViewById(id);
      if (auaucRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_riv_head_vip;
      ImageView auaucRivHeadVip = rootView.findViewById(id);
      if (auaucRivHeadVip == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_couponsContainer;
      UserCenterItemWidget auaucRllCouponsContainer = rootView.findViewById(id);
      if (auaucRllCouponsContainer == null) {
        break missingId;
      }

      // The item widgets are checked in order of their suffixes: 11 to 14, then 21 to 24, then 31
      // to 34.
      id = com.cyrarel.benben.R.id.auauc_rll_item11;
      UserCenterItemWidget auaucRllItem11 = rootView.findViewById(id);
      if (auaucRllItem11 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item12;
      UserCenterItemWidget auaucRllItem12 = rootView.findViewById(id);
      if (auaucRllItem12 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item13;
      UserCenterItemWidget auaucRllItem13 = rootView.findViewById(id);
      if (auaucRllItem13 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item14;
      UserCenterItemWidget auaucRllItem14 = rootView.findViewById(id);
      if (auaucRllItem14 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item21;
      UserCenterItemWidget auaucRllItem21 = rootView.findViewById(id);
      if (auaucRllItem21 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item22;
      UserCenterItemWidget auaucRllItem22 = rootView.findViewById(id);
      if (auaucRllItem22 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item23;
      UserCenterItemWidget auaucRllItem23 = rootView.findViewById(id);
      if (auaucRllItem23 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item24;
      UserCenterItemWidget auaucRllItem24 = rootView.findViewById(id);
      if (auaucRllItem24 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item31;
      UserCenterItemWidget auaucRllItem31 = rootView.findViewById(id);
      if (auaucRllItem31 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item32;
      UserCenterItemWidget auaucRllItem32 = rootView.findViewById(id);
      if (auaucRllItem32 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item33;
      UserCenterItemWidget auaucRllItem33 = rootView.findViewById(id);
      if (auaucRllItem33 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_item34;
      UserCenterItemWidget auaucRllItem34 = rootView.findViewById(id);
      if (auaucRllItem34 == null) {
        break missingId;
      }

      // This ID comes from the imported R, the same class that supplies the layout in inflate,
      // rather than from com.cyrarel.benben.R. It must exist there for this line to compile, and
      // at runtime it must equal the ID the inflated layout assigned.
      id = R.id.auauc_rll_mineMoreContainer;
      RLinearLayout auaucRllMineMoreContainer = rootView.findViewById(id);
      if (auaucRllMineMoreContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_myOrderRefundContainer;
      UserCenterItemWidget auaucRllMyOrderRefundContainer = rootView.findViewById(id);
      if (auaucRllMyOrderRefundContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_myOrderUndeliverContainer;
      UserCenterItemWidget auaucRllMyOrderUndeliverContainer = rootView.findViewById(id);
      if (auaucRllMyOrderUndeliverContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_myOrderUnpayContainer;
      UserCenterItemWidget auaucRllMyOrderUnpayContainer = rootView.findViewById(id);
      if (auaucRllMyOrderUnpayContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_myOrderUnreceiveContainer;
      UserCenterItemWidget auaucRllMyOrderUnreceiveContainer = rootView.findViewById(id);
      if (auaucRllMyOrderUnreceiveContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_officeCarContainer;
      UserCenterItemWidget auaucRllOfficeCarContainer = rootView.findViewById(id);
      if (auaucRllOfficeCarContainer == null) {
        break missingId;
      }

      // Same as the other RLinearLayout lookups: the ID comes from the imported R, not
      // com.cyrarel.benben.R.
      id = R.id.auauc_rll_officeContainer;
      RLinearLayout auaucRllOfficeContainer = rootView.findViewById(id);
      if (auaucRllOfficeContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_officeKnightContainer;
      UserCenterItemWidget auaucRllOfficeKnightContainer = rootView.findViewById(id);
      if (auaucRllOfficeKnightContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_officePhotoContainer;
      UserCenterItemWidget auaucRllOfficePhotoContainer = rootView.findViewById(id);
      if (auaucRllOfficePhotoContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_officeRenderContainer;
      UserCenterItemWidget auaucRllOfficeRenderContainer = rootView.findViewById(id);
      if (auaucRllOfficeRenderContainer == null) {
        break missingId;
      }

      // The ID again comes from the imported R.
      id = R.id.auauc_rll_orderContainer;
      RLinearLayout auaucRllOrderContainer = rootView.findViewById(id);
      if (auaucRllOrderContainer == null) {
        break missingId;
      }

      // The last of the four IDs taken from the imported R; every lookup after this uses
      // com.cyrarel.benben.R again.
      id = R.id.auauc_rll_otherMoreContainer;
      RLinearLayout auaucRllOtherMoreContainer = rootView.findViewById(id);
      if (auaucRllOtherMoreContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_shoppingCartContainer;
      UserCenterItemWidget auaucRllShoppingCartContainer = rootView.findViewById(id);
      if (auaucRllShoppingCartContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_vipContainer;
      UserCenterItemWidget auaucRllVipContainer = rootView.findViewById(id);
      if (auaucRllVipContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rll_walletContainer;
      UserCenterItemWidget auaucRllWalletContainer = rootView.findViewById(id);
      if (auaucRllWalletContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rtv_badge;
      RTextView auaucRtvBadge = rootView.findViewById(id);
      if (auaucRtvBadge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_rv_dot;
      RTextView auaucRvDot = rootView.findViewById(id);
      if (auaucRvDot == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auauc_tv_allOrder;
      TextView auaucTvAllOrder = rootView.findViewById(id);
      if (auaucTvAllOrder == null) {
        break missingId;
      }

      // Only after this final check passes are all locals known to be non-null, which is what
      // allows them to be passed to the constructor's @NonNull parameters below.
      id = com.cyrarel.benben.R.id.auauc_tv_name;
      TextView auaucTvName = rootView.findViewById(id);
      if (auaucTvName == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup. The arguments follow the
      // constructor's parameters one to one, in the same order the lookups ran.
      return new AppUserActivityUserCenterBinding((FrameLayout) rootView,
          auaucFlStatusBarContainer, auaucIvFinish, auaucIvLevel, auaucIvNotice, auaucIvSetting,
          auaucLlUserinfo, auaucRflCarwashContainer, auaucRflCateringContainer,
          auaucRflDealersContainer, auaucRflMerchantsContainer, auaucRflPddContainer,
          auaucRflRealVerify, auaucRivHead, auaucRivHeadVip, auaucRllCouponsContainer,
          auaucRllItem11, auaucRllItem12, auaucRllItem13, auaucRllItem14, auaucRllItem21,
          auaucRllItem22, auaucRllItem23, auaucRllItem24, auaucRllItem31, auaucRllItem32,
          auaucRllItem33, auaucRllItem34, auaucRllMineMoreContainer, auaucRllMyOrderRefundContainer,
          auaucRllMyOrderUndeliverContainer, auaucRllMyOrderUnpayContainer,
          auaucRllMyOrderUnreceiveContainer, auaucRllOfficeCarContainer, auaucRllOfficeContainer,
          auaucRllOfficeKnightContainer, auaucRllOfficePhotoContainer,
          auaucRllOfficeRenderContainer, auaucRllOrderContainer, auaucRllOtherMoreContainer,
          auaucRllShoppingCartContainer, auaucRllVipContainer, auaucRllWalletContainer,
          auaucRtvBadge, auaucRvDot, auaucTvAllOrder, auaucTvName);
    }
    // Reached only through a break, so id is the ID whose lookup just failed. getResourceName
    // turns the integer into its package:type/entry name using rootView's resources, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return true: a caller either gets a complete binding or
    // learns exactly which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
