/*
 * Binds the forgotten-password layout, a LinearLayout root with four InputWidget children and one
 * RTextView. Both inflate overloads funnel into bind, which checks the children by id in a fixed
 * order (code, password, repeat password, user name, submit). It constructs the binding only once
 * every child is found and otherwise throws a NullPointerException naming the first absent id. The
 * binding holds no state beyond these final view references.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.InputWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/**
 * 忘记密码界面
 */
public final class AppUserActivityForgetPasswordBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so the layout's top element must be one, or a
   * ClassCastException occurs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auafpIvCode;

  @NonNull
  public final InputWidget auafpIvPassword;

  @NonNull
  public final InputWidget auafpIvRepassword;

  @NonNull
  public final InputWidget auafpIvUserName;

  @NonNull
  public final RTextView auafpRtvSummit;

  private AppUserActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auafpIvCode, @NonNull InputWidget auafpIvPassword,
      @NonNull InputWidget auafpIvRepassword, @NonNull InputWidget auafpIvUserName,
      @NonNull RTextView auafpRtvSummit) {
    this.rootView = rootView;
    this.auafpIvCode = auafpIvCode;
    this.auafpIvPassword = auafpIvPassword;
    this.auafpIvRepassword = auafpIvRepassword;
    this.auafpIvUserName = auafpIvUserName;
    this.auafpRtvSummit = auafpRtvSummit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the flag check next,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.app_user_activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the error path, so no partially built
    // binding can be returned.
    missingId: {
      id = com.cyrarel.benben.R.id.auafp_iv_code;
      InputWidget auafpIvCode = rootView.findViewById(id);
      if (auafpIvCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auafp_iv_password;
      InputWidget auafpIvPassword = rootView.findViewById(id);
      if (auafpIvPassword == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auafp_iv_repassword;
      InputWidget auafpIvRepassword = rootView.findViewById(id);
      if (auafpIvRepassword == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auafp_iv_userName;
      InputWidget auafpIvUserName = rootView.findViewById(id);
      if (auafpIvUserName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auafp_rtv_summit;
      RTextView auafpRtvSummit = rootView.findViewById(id);
      if (auafpRtvSummit == null) {
        break missingId;
      }

      return new AppUserActivityForgetPasswordBinding((LinearLayout) rootView, auafpIvCode,
          auafpIvPassword, auafpIvRepassword, auafpIvUserName, auafpRtvSummit);
    }
    // Because the checks stop at the first null, if both the repeat-password and user-name views
    // are missing, the message names only auafp_iv_repassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
