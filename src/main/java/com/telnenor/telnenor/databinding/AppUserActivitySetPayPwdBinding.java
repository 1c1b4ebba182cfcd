/*
 * Inflates or wraps the app_user_activity_set_pay_pwd layout and keeps typed references to its
 * LinearLayout root and its PwdEditText. Both inflate overloads end in bind. bind finds the child
 * by id and returns a binding only when the child exists, and throws otherwise, so the public
 * field is never null.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.telnenor.telnenor.ui.widget.PwdEditText;

public final class AppUserActivitySetPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PwdEditText auasppIcv;

  private AppUserActivitySetPayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull PwdEditText auasppIcv) {
    this.rootView = rootView;
    this.auasppIcv = auasppIcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.app_user_activity_set_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivitySetPayPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auaspp_icv;
      PwdEditText auasppIcv = rootView.findViewById(id);
      if (auasppIcv == null) {
        break missingId;
      }

      return new AppUserActivitySetPayPwdBinding((LinearLayout) rootView, auasppIcv);
    }
    // Reached only through break, with id still holding the failed lookup; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
