/*
 * Binds the login layout, a LinearLayout root with two ImageViews, two InputWidgets, an RTextView
 * and four TextViews, nine children in all. inflate creates the tree and passes it to bind, which
 * looks up each child by id in the declared order. bind returns a binding only when all nine are
 * present; otherwise it throws a NullPointerException naming the first id that was not found. The
 * resulting object holds only final references to the views, with getRoot exposing the root.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.InputWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/**
 * 登录界面
 */
public final class AppUserActivityLoginBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the login layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aualIvQq;

  @NonNull
  public final ImageView aualIvWechat;

  @NonNull
  public final InputWidget aualIwPassword;

  @NonNull
  public final InputWidget aualIwUserName;

  @NonNull
  public final RTextView aualRtvLogin;

  @NonNull
  public final TextView aualTvForget;

  @NonNull
  public final TextView aualTvLoginByCode;

  @NonNull
  public final TextView aualTvQuickLogin;

  @NonNull
  public final TextView aualTvRegister;

  private AppUserActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView aualIvQq,
      @NonNull ImageView aualIvWechat, @NonNull InputWidget aualIwPassword,
      @NonNull InputWidget aualIwUserName, @NonNull RTextView aualRtvLogin,
      @NonNull TextView aualTvForget, @NonNull TextView aualTvLoginByCode,
      @NonNull TextView aualTvQuickLogin, @NonNull TextView aualTvRegister) {
    this.rootView = rootView;
    this.aualIvQq = aualIvQq;
    this.aualIvWechat = aualIvWechat;
    this.aualIwPassword = aualIwPassword;
    this.aualIwUserName = aualIwUserName;
    this.aualRtvLogin = aualRtvLogin;
    this.aualTvForget = aualTvForget;
    this.aualTvLoginByCode = aualTvLoginByCode;
    this.aualTvQuickLogin = aualTvQuickLogin;
    this.aualTvRegister = aualTvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root is returned detached, without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build the root's layout params
    // from the parent, yet leaves the add to the check below. A true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.app_user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every one of the nine checks breaks to the error path, so the constructor call is reached
    // only after all of them pass.
    missingId: {
      id = com.cyrarel.benben.R.id.aual_iv_qq;
      ImageView aualIvQq = rootView.findViewById(id);
      if (aualIvQq == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_iv_wechat;
      ImageView aualIvWechat = rootView.findViewById(id);
      if (aualIvWechat == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_iw_password;
      InputWidget aualIwPassword = rootView.findViewById(id);
      if (aualIwPassword == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_iw_userName;
      InputWidget aualIwUserName = rootView.findViewById(id);
      if (aualIwUserName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_rtv_login;
      RTextView aualRtvLogin = rootView.findViewById(id);
      if (aualRtvLogin == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_tv_forget;
      TextView aualTvForget = rootView.findViewById(id);
      if (aualTvForget == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_tv_loginByCode;
      TextView aualTvLoginByCode = rootView.findViewById(id);
      if (aualTvLoginByCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_tv_quickLogin;
      TextView aualTvQuickLogin = rootView.findViewById(id);
      if (aualTvQuickLogin == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aual_tv_register;
      TextView aualTvRegister = rootView.findViewById(id);
      if (aualTvRegister == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; the two ImageViews and the
      // four TextViews share types, so swapping them would compile but wire the wrong views.
      return new AppUserActivityLoginBinding((LinearLayout) rootView, aualIvQq, aualIvWechat,
          aualIwPassword, aualIwUserName, aualRtvLogin, aualTvForget, aualTvLoginByCode,
          aualTvQuickLogin, aualTvRegister);
    }
    // For example, with both image views present but the password widget missing, the third check
    // breaks and the message names aual_iw_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
