/*
 * Collects ten required views of a recharge-style layout under a RelativeLayout root: text views,
 * an EditText, LinearLayout containers and RTextView buttons. Either inflate overload builds the
 * layout and calls bind on its root. bind checks each view by id in the order of the fields and
 * stops at the first one that is absent, throwing a NullPointerException with that id's resource
 * name. Only when all ten exist does it call the private constructor, so every public field of a
 * returned binding refers to a live child of getRoot.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppUserActivityRechargeBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots used by the other bindings,
   * and getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView auarTvType;

  @NonNull
  public final EditText auarrEtPrice;

  @NonNull
  public final LinearLayout auarrLlRechargePlatformType;

  @NonNull
  public final LinearLayout auarrLlRemain;

  @NonNull
  public final RTextView auarrRtvSummit;

  @NonNull
  public final TextView auarrTvBottomTip;

  @NonNull
  public final RTextView auarrTvRechargeAli;

  @NonNull
  public final RTextView auarrTvRechargeWechat;

  @NonNull
  public final TextView auarrTvRemain;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Private, so bind is the only way to construct an instance, and it passes in only references it
   * has already checked for null.
   */
  private AppUserActivityRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView auarTvType, @NonNull EditText auarrEtPrice,
      @NonNull LinearLayout auarrLlRechargePlatformType, @NonNull LinearLayout auarrLlRemain,
      @NonNull RTextView auarrRtvSummit, @NonNull TextView auarrTvBottomTip,
      @NonNull RTextView auarrTvRechargeAli, @NonNull RTextView auarrTvRechargeWechat,
      @NonNull TextView auarrTvRemain, @NonNull LinearLayout llEdit) {
    this.rootView = rootView;
    this.auarTvType = auarTvType;
    this.auarrEtPrice = auarrEtPrice;
    this.auarrLlRechargePlatformType = auarrLlRechargePlatformType;
    this.auarrLlRemain = auarrLlRemain;
    this.auarrRtvSummit = auarrRtvSummit;
    this.auarrTvBottomTip = auarrTvBottomTip;
    this.auarrTvRechargeAli = auarrTvRechargeAli;
    this.auarrTvRechargeWechat = auarrTvRechargeWechat;
    this.auarrTvRemain = auarrTvRemain;
    this.llEdit = llEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller must attach
    // getRoot or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately below, and
    // requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.app_user_activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The declared local type decides the unchecked cast inside findViewById; if the view with
      // this id is not a TextView, a ClassCastException is thrown here instead of the
      // NullPointerException below.
      id = com.cyrarel.benben.R.id.auar_tv_type;
      TextView auarTvType = rootView.findViewById(id);
      if (auarTvType == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_et_price;
      EditText auarrEtPrice = rootView.findViewById(id);
      if (auarrEtPrice == null) {
        break missingId;
      }

      // This id and ll_edit are read from com.telnenor.telnenor.R, while the rest come from
      // com.cyrarel.benben.R. Each must resolve to the id the inflated layout assigns, or the
      // lookup returns null and bind throws.
      id = R.id.auarr_ll_recharge_platform_type;
      LinearLayout auarrLlRechargePlatformType = rootView.findViewById(id);
      if (auarrLlRechargePlatformType == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_ll_remain;
      LinearLayout auarrLlRemain = rootView.findViewById(id);
      if (auarrLlRemain == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_rtv_summit;
      RTextView auarrRtvSummit = rootView.findViewById(id);
      if (auarrRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_tv_bottom_tip;
      TextView auarrTvBottomTip = rootView.findViewById(id);
      if (auarrTvBottomTip == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_tv_recharge_ali;
      RTextView auarrTvRechargeAli = rootView.findViewById(id);
      if (auarrTvRechargeAli == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_tv_recharge_wechat;
      RTextView auarrTvRechargeWechat = rootView.findViewById(id);
      if (auarrTvRechargeWechat == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarr_tv_remain;
      TextView auarrTvRemain = rootView.findViewById(id);
      if (auarrTvRemain == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the root itself must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new AppUserActivityRechargeBinding((RelativeLayout) rootView, auarTvType,
          auarrEtPrice, auarrLlRechargePlatformType, auarrLlRemain, auarrRtvSummit,
          auarrTvBottomTip, auarrTvRechargeAli, auarrTvRechargeWechat, auarrTvRemain, llEdit);
    }
    // id names the lookup that broke out, which is always the earliest missing view in the order
    // above. If id is not a known resource at all, getResourceName throws
    // Resources.NotFoundException instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
