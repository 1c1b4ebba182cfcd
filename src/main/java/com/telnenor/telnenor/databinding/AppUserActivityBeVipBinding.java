/*
 * Binds a VIP purchase screen layout into typed fields for a close icon, three RecyclerViews and a
 * pay button. The LinearLayout root is also exposed as auabvLlContainer. inflate builds the tree
 * and bind resolves the five children by id in a fixed order, so only the first missing one is
 * ever reported. When all views are present, a caller can populate the lists and wire the pay and
 * close actions through the holder's public fields.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppUserActivityBeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auabvIvFinish;

  @NonNull
  public final LinearLayout auabvLlContainer;

  @NonNull
  public final RecyclerView auabvRcyRight;

  @NonNull
  public final RecyclerView auabvRcyRightDes;

  @NonNull
  public final RecyclerView auabvRcyTimeType;

  @NonNull
  public final RTextView auabvRtvPay;

  private AppUserActivityBeVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auabvIvFinish, @NonNull LinearLayout auabvLlContainer,
      @NonNull RecyclerView auabvRcyRight, @NonNull RecyclerView auabvRcyRightDes,
      @NonNull RecyclerView auabvRcyTimeType, @NonNull RTextView auabvRtvPay) {
    this.rootView = rootView;
    this.auabvIvFinish = auabvIvFinish;
    this.auabvLlContainer = auabvLlContainer;
    this.auabvRcyRight = auabvRcyRight;
    this.auabvRcyRightDes = auabvRcyRightDes;
    this.auabvRcyTimeType = auabvRcyTimeType;
    this.auabvRtvPay = auabvRtvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityBeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the screen root is inflated without parent-generated layout params and left
    // detached, which suits setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityBeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not parent. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_user_activity_be_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityBeVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run close icon, three lists, then pay button. For example, if auabv_rcy_right_des is
    // missing, the first two finds succeed, id keeps that list's id at the break, and the
    // time-type list and pay button are never looked up.
    missingId: {
      id = com.cyrarel.benben.R.id.auabv_iv_finish;
      ImageView auabvIvFinish = rootView.findViewById(id);
      if (auabvIvFinish == null) {
        break missingId;
      }

      // Not looked up by id, so it cannot be reported missing. A root of another type throws
      // ClassCastException here, after the close icon has already been found.
      LinearLayout auabvLlContainer = (LinearLayout) rootView;

      id = com.cyrarel.benben.R.id.auabv_rcy_right;
      RecyclerView auabvRcyRight = rootView.findViewById(id);
      if (auabvRcyRight == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabv_rcy_right_des;
      RecyclerView auabvRcyRightDes = rootView.findViewById(id);
      if (auabvRcyRightDes == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabv_rcy_time_type;
      RecyclerView auabvRcyTimeType = rootView.findViewById(id);
      if (auabvRcyTimeType == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabv_rtv_pay;
      RTextView auabvRtvPay = rootView.findViewById(id);
      if (auabvRtvPay == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field of the returned holder is
      // non-null.
      return new AppUserActivityBeVipBinding((LinearLayout) rootView, auabvIvFinish, auabvLlContainer,
          auabvRcyRight, auabvRcyRightDes, auabvRcyTimeType, auabvRtvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
