/*
 * Binds the app_main_head_fragment_vip layout, exposing its root LinearLayout, a FrameLayout, an
 * ImageView, a LinearLayout, a LocationSwitchWidget and two TextViews. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up the six views
 * in a fixed order with IDs from com.cyrarel.benben.R. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first ID not found.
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

import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget;
import com.telnenor.telnenor.R;

public final class AppMainHeadFragmentVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout amhfvFlLocalVipContainer;

  @NonNull
  public final ImageView amhfvIvSun;

  @NonNull
  public final LinearLayout amhfvLlIlegalContainer;

  /**
   * Typed as LocationSwitchWidget, so the view under amhfv_rll_localContainer must be that widget
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LocationSwitchWidget amhfvRllLocalContainer;

  @NonNull
  public final TextView amhfvTvLocalVip;

  @NonNull
  public final TextView amhfvTvSun;

  private AppMainHeadFragmentVipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout amhfvFlLocalVipContainer, @NonNull ImageView amhfvIvSun,
      @NonNull LinearLayout amhfvLlIlegalContainer,
      @NonNull LocationSwitchWidget amhfvRllLocalContainer, @NonNull TextView amhfvTvLocalVip,
      @NonNull TextView amhfvTvSun) {
    this.rootView = rootView;
    this.amhfvFlLocalVipContainer = amhfvFlLocalVipContainer;
    this.amhfvIvSun = amhfvIvSun;
    this.amhfvLlIlegalContainer = amhfvLlIlegalContainer;
    this.amhfvRllLocalContainer = amhfvRllLocalContainer;
    this.amhfvTvLocalVip = amhfvTvLocalVip;
    this.amhfvTvSun = amhfvTvSun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHeadFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHeadFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.app_main_head_fragment_vip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHeadFragmentVipBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the missing view for the
    // message below.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.amhfv_fl_localVipContainer;
      FrameLayout amhfvFlLocalVipContainer = rootView.findViewById(id);
      if (amhfvFlLocalVipContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfv_iv_sun;
      ImageView amhfvIvSun = rootView.findViewById(id);
      if (amhfvIvSun == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfv_ll_ilegalContainer;
      LinearLayout amhfvLlIlegalContainer = rootView.findViewById(id);
      if (amhfvLlIlegalContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfv_rll_localContainer;
      LocationSwitchWidget amhfvRllLocalContainer = rootView.findViewById(id);
      if (amhfvRllLocalContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfv_tv_localVip;
      TextView amhfvTvLocalVip = rootView.findViewById(id);
      if (amhfvTvLocalVip == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfv_tv_sun;
      TextView amhfvTvSun = rootView.findViewById(id);
      if (amhfvTvSun == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, matching getRoot's return
      // type.
      return new AppMainHeadFragmentVipBinding((LinearLayout) rootView, amhfvFlLocalVipContainer,
          amhfvIvSun, amhfvLlIlegalContainer, amhfvRllLocalContainer, amhfvTvLocalVip, amhfvTvSun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
