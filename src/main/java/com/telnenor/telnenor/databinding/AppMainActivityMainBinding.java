/*
 * Holds a typed reference to each required view of the main activity layout: bottom tab bar,
 * fragment container, login and logged-out containers, profile views and a status bar placeholder.
 * inflate builds the tree and hands it to bind. bind looks up every id in a fixed order and stops
 * at the first one not found, throwing with that id's resource name. The constructor is private,
 * so bind is the only way to get an instance. Each public field is checked non-null before the
 * constructor runs and is final after it.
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
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppMainActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCommonTabLayout amamCctlBottomTab;

  @NonNull
  public final FrameLayout amamFlFragmentContainer;

  @NonNull
  public final ImageView amamIvGender;

  @NonNull
  public final TextView amamIvLevel;

  @NonNull
  public final ImageView amamIvMotor;

  @NonNull
  public final ImageView amamIvQr;

  @NonNull
  public final ImageView amamIvQr2;

  @NonNull
  public final LinearLayout amamLlLoginContainer;

  @NonNull
  public final LinearLayout amamLlNoLoginContainer;

  @NonNull
  public final RImageView amamRivHead;

  @NonNull
  public final RTextView amamRtvBadge;

  @NonNull
  public final RTextView amamRtvId;

  @NonNull
  public final RTextView amamRvNew;

  @NonNull
  public final TextView amamTvName;

  @NonNull
  public final View amamVStatusBarPlaceHold;

  private AppMainActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCommonTabLayout amamCctlBottomTab,
      @NonNull FrameLayout amamFlFragmentContainer, @NonNull ImageView amamIvGender,
      @NonNull TextView amamIvLevel, @NonNull ImageView amamIvMotor, @NonNull ImageView amamIvQr,
      @NonNull ImageView amamIvQr2, @NonNull LinearLayout amamLlLoginContainer,
      @NonNull LinearLayout amamLlNoLoginContainer, @NonNull RImageView amamRivHead,
      @NonNull RTextView amamRtvBadge, @NonNull RTextView amamRtvId, @NonNull RTextView amamRvNew,
      @NonNull TextView amamTvName, @NonNull View amamVStatusBarPlaceHold) {
    this.rootView = rootView;
    this.amamCctlBottomTab = amamCctlBottomTab;
    this.amamFlFragmentContainer = amamFlFragmentContainer;
    this.amamIvGender = amamIvGender;
    this.amamIvLevel = amamIvLevel;
    this.amamIvMotor = amamIvMotor;
    this.amamIvQr = amamIvQr;
    this.amamIvQr2 = amamIvQr2;
    this.amamLlLoginContainer = amamLlLoginContainer;
    this.amamLlNoLoginContainer = amamLlNoLoginContainer;
    this.amamRivHead = amamRivHead;
    this.amamRtvBadge = amamRtvBadge;
    this.amamRtvId = amamRtvId;
    this.amamRvNew = amamRvNew;
    this.amamTvName = amamTvName;
    this.amamVStatusBarPlaceHold = amamVStatusBarPlaceHold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater turns no layout attributes of the root element into
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever attachToParent says. The parent, when given, is used
    // only to generate the root's layout parameters.
    View root = inflater.inflate(R.layout.app_main_activity_main, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A full pass returns from inside this block, so leaving it by break is the only way to reach
    // the throw below.
    missingId: {
      id = com.cyrarel.benben.R.id.amam_cctl_bottomTab;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // checks its class, so a view of the wrong type throws ClassCastException instead of
      // reaching the null test.
      CustomCommonTabLayout amamCctlBottomTab = rootView.findViewById(id);
      if (amamCctlBottomTab == null) {
        break missingId;
      }

      id = R.id.amam_fl_fragmentContainer;
      FrameLayout amamFlFragmentContainer = rootView.findViewById(id);
      if (amamFlFragmentContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_iv_gender;
      ImageView amamIvGender = rootView.findViewById(id);
      if (amamIvGender == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_iv_level;
      TextView amamIvLevel = rootView.findViewById(id);
      if (amamIvLevel == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_iv_motor;
      ImageView amamIvMotor = rootView.findViewById(id);
      if (amamIvMotor == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_iv_qr;
      ImageView amamIvQr = rootView.findViewById(id);
      if (amamIvQr == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_iv_qr2;
      ImageView amamIvQr2 = rootView.findViewById(id);
      if (amamIvQr2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_ll_loginContainer;
      LinearLayout amamLlLoginContainer = rootView.findViewById(id);
      if (amamLlLoginContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_ll_noLoginContainer;
      LinearLayout amamLlNoLoginContainer = rootView.findViewById(id);
      if (amamLlNoLoginContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_riv_head;
      RImageView amamRivHead = rootView.findViewById(id);
      if (amamRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_rtv_badge;
      RTextView amamRtvBadge = rootView.findViewById(id);
      if (amamRtvBadge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_rtv_id;
      RTextView amamRtvId = rootView.findViewById(id);
      if (amamRtvId == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_rv_new;
      RTextView amamRvNew = rootView.findViewById(id);
      if (amamRvNew == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_tv_name;
      TextView amamTvName = rootView.findViewById(id);
      if (amamTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amam_v_statusBarPlaceHold;
      View amamVStatusBarPlaceHold = rootView.findViewById(id);
      if (amamVStatusBarPlaceHold == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type throws ClassCastException here,
      // even after every child lookup has passed.
      return new AppMainActivityMainBinding((LinearLayout) rootView, amamCctlBottomTab,
          amamFlFragmentContainer, amamIvGender, amamIvLevel, amamIvMotor, amamIvQr, amamIvQr2,
          amamLlLoginContainer, amamLlNoLoginContainer, amamRivHead, amamRtvBadge, amamRtvId,
          amamRvNew, amamTvName, amamVStatusBarPlaceHold);
    }
    // Example: if the first four lookups succeed and amam_iv_motor is absent, id still holds that
    // fifth id. The message then ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it surfaces wherever bind or inflate was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
