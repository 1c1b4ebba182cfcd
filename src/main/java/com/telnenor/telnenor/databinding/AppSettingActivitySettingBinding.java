/*
 * Wraps the app_setting_activity_setting layout, whose RelativeLayout root holds eleven
 * CommonItemWidget rows and one RTextView. Callers get an instance from either inflate overload,
 * which inflate the layout and forward to bind, or from bind directly on an existing view. bind
 * resolves all twelve children by ID in a fixed order and passes them positionally to the private
 * constructor. Any absent child makes it throw instead, so each public field is non-null for the
 * life of the holder.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppSettingActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonItemWidget asasCiwAboutUs;

  @NonNull
  public final CommonItemWidget asasCiwClearCache;

  @NonNull
  public final CommonItemWidget asasCiwCurrentVersion;

  @NonNull
  public final CommonItemWidget asasCiwFeedback;

  @NonNull
  public final CommonItemWidget asasCiwForgetPayPwd;

  @NonNull
  public final CommonItemWidget asasCiwPrivate;

  @NonNull
  public final CommonItemWidget asasCiwUpdatePayPwd;

  @NonNull
  public final CommonItemWidget asasCiwUpdatePhone;

  @NonNull
  public final CommonItemWidget asasCiwUpdatePwd;

  @NonNull
  public final CommonItemWidget asasCiwUserProtocal;

  /**
   * Its ID carries the auafp prefix, unlike the asas IDs around it, so a layout edit must keep
   * that exact ID or bind fails.
   */
  @NonNull
  public final RTextView auafpRtvSummit;

  /**
   * This is the only field whose name and ID, push_off, lack a screen prefix; it is looked up
   * last.
   */
  @NonNull
  public final CommonItemWidget pushOff;

  /**
   * Private, so instances come only from bind. Because most parameters share the CommonItemWidget
   * type, swapping two arguments would still compile but would wire rows to the wrong fields.
   */
  private AppSettingActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonItemWidget asasCiwAboutUs, @NonNull CommonItemWidget asasCiwClearCache,
      @NonNull CommonItemWidget asasCiwCurrentVersion, @NonNull CommonItemWidget asasCiwFeedback,
      @NonNull CommonItemWidget asasCiwForgetPayPwd, @NonNull CommonItemWidget asasCiwPrivate,
      @NonNull CommonItemWidget asasCiwUpdatePayPwd, @NonNull CommonItemWidget asasCiwUpdatePhone,
      @NonNull CommonItemWidget asasCiwUpdatePwd, @NonNull CommonItemWidget asasCiwUserProtocal,
      @NonNull RTextView auafpRtvSummit, @NonNull CommonItemWidget pushOff) {
    this.rootView = rootView;
    this.asasCiwAboutUs = asasCiwAboutUs;
    this.asasCiwClearCache = asasCiwClearCache;
    this.asasCiwCurrentVersion = asasCiwCurrentVersion;
    this.asasCiwFeedback = asasCiwFeedback;
    this.asasCiwForgetPayPwd = asasCiwForgetPayPwd;
    this.asasCiwPrivate = asasCiwPrivate;
    this.asasCiwUpdatePayPwd = asasCiwUpdatePayPwd;
    this.asasCiwUpdatePhone = asasCiwUpdatePhone;
    this.asasCiwUpdatePwd = asasCiwUpdatePwd;
    this.asasCiwUserProtocal = asasCiwUserProtocal;
    this.auafpRtvSummit = auafpRtvSummit;
    this.pushOff = pushOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach; the addView below is the only attach path and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_setting_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      // Each step below follows the same pattern: set id, find the view, and break out of the
      // block on null. With twelve steps, a missing push_off means eleven views were found and
      // discarded before the throw.
      id = com.cyrarel.benben.R.id.asas_ciw_about_us;
      CommonItemWidget asasCiwAboutUs = rootView.findViewById(id);
      if (asasCiwAboutUs == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_clear_cache;
      CommonItemWidget asasCiwClearCache = rootView.findViewById(id);
      if (asasCiwClearCache == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_current_version;
      CommonItemWidget asasCiwCurrentVersion = rootView.findViewById(id);
      if (asasCiwCurrentVersion == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_feedback;
      CommonItemWidget asasCiwFeedback = rootView.findViewById(id);
      if (asasCiwFeedback == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_forget_pay_pwd;
      CommonItemWidget asasCiwForgetPayPwd = rootView.findViewById(id);
      if (asasCiwForgetPayPwd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_private;
      CommonItemWidget asasCiwPrivate = rootView.findViewById(id);
      if (asasCiwPrivate == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_update_pay_pwd;
      CommonItemWidget asasCiwUpdatePayPwd = rootView.findViewById(id);
      if (asasCiwUpdatePayPwd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_update_phone;
      CommonItemWidget asasCiwUpdatePhone = rootView.findViewById(id);
      if (asasCiwUpdatePhone == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_update_pwd;
      CommonItemWidget asasCiwUpdatePwd = rootView.findViewById(id);
      if (asasCiwUpdatePwd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_ciw_user_protocal;
      CommonItemWidget asasCiwUserProtocal = rootView.findViewById(id);
      if (asasCiwUserProtocal == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auafp_rtv_summit;
      RTextView auafpRtvSummit = rootView.findViewById(id);
      if (auafpRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.push_off;
      CommonItemWidget pushOff = rootView.findViewById(id);
      if (pushOff == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast assumes the bound root is
      // a RelativeLayout.
      return new AppSettingActivitySettingBinding((RelativeLayout) rootView, asasCiwAboutUs,
          asasCiwClearCache, asasCiwCurrentVersion, asasCiwFeedback, asasCiwForgetPayPwd,
          asasCiwPrivate, asasCiwUpdatePayPwd, asasCiwUpdatePhone, asasCiwUpdatePwd,
          asasCiwUserProtocal, auafpRtvSummit, pushOff);
    }
    // id still holds the failing ID, which getResourceName resolves into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
