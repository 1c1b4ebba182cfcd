/*
 * Binds the phone-binding layout. inflate builds the tree from its layout resource, and bind
 * resolves three InputWidget children and one RTextView by id, in the order code, password, user
 * name, login button. The returned object only holds final references to these views and the
 * LinearLayout root, so its fields point into whatever view tree bind was given.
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
 * 绑定手机号界面
 */
public final class AppUserActivityBindPhoneBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one, or a
   * ClassCastException is thrown before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auabpIwCode;

  @NonNull
  public final InputWidget auabpIwPassword;

  @NonNull
  public final InputWidget auabpIwUserName;

  @NonNull
  public final RTextView auabpRtvLogin;

  private AppUserActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auabpIwCode, @NonNull InputWidget auabpIwPassword,
      @NonNull InputWidget auabpIwUserName, @NonNull RTextView auabpRtvLogin) {
    this.rootView = rootView;
    this.auabpIwCode = auabpIwCode;
    this.auabpIwPassword = auabpIwPassword;
    this.auabpIwUserName = auabpIwUserName;
    this.auabpRtvLogin = auabpRtvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_user_activity_bind_phone, parent, false);
    // The inflate call above never attaches, so this is the only place the root joins the parent;
    // a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auabp_iw_code;
      InputWidget auabpIwCode = rootView.findViewById(id);
      if (auabpIwCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabp_iw_password;
      InputWidget auabpIwPassword = rootView.findViewById(id);
      if (auabpIwPassword == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabp_iw_userName;
      InputWidget auabpIwUserName = rootView.findViewById(id);
      if (auabpIwUserName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabp_rtv_login;
      RTextView auabpRtvLogin = rootView.findViewById(id);
      if (auabpRtvLogin == null) {
        break missingId;
      }

      return new AppUserActivityBindPhoneBinding((LinearLayout) rootView, auabpIwCode,
          auabpIwPassword, auabpIwUserName, auabpRtvLogin);
    }
    // The lookups run in a fixed order, so if both the password and user-name views are absent,
    // the message names only auabp_iw_password, the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
