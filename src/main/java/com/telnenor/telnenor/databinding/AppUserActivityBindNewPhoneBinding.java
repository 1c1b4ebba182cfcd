/*
 * Wraps the new-phone layout's views. Both inflate overloads build the view tree and pass it to
 * bind, which finds the two InputWidget children and the RTextView by id, in a fixed order, and
 * stores them in final public fields beside the root. A binding exists only when every lookup
 * succeeds; otherwise bind throws and returns nothing.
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
 * 填写新手机号界面
 */
public final class AppUserActivityBindNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auabnpIwCode;

  @NonNull
  public final InputWidget auabnpIwUserName;

  @NonNull
  public final RTextView auabnpRtvLogin;

  private AppUserActivityBindNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auabnpIwCode, @NonNull InputWidget auabnpIwUserName,
      @NonNull RTextView auabnpRtvLogin) {
    this.rootView = rootView;
    this.auabnpIwCode = auabnpIwCode;
    this.auabnpIwUserName = auabnpIwUserName;
    this.auabnpRtvLogin = auabnpRtvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it, and attaching
    // happens below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.app_user_activity_bind_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityBindNewPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auabnp_iw_code;
      InputWidget auabnpIwCode = rootView.findViewById(id);
      if (auabnpIwCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabnp_iw_userName;
      InputWidget auabnpIwUserName = rootView.findViewById(id);
      if (auabnpIwUserName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabnp_rtv_login;
      RTextView auabnpRtvLogin = rootView.findViewById(id);
      if (auabnpRtvLogin == null) {
        break missingId;
      }

      return new AppUserActivityBindNewPhoneBinding((LinearLayout) rootView, auabnpIwCode,
          auabnpIwUserName, auabnpRtvLogin);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    // If the code widget is found but the user-name one is not, the message names
    // auabnp_iw_userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
