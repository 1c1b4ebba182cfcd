/*
 * Inflates or wraps the app_user_activity_update_pwd layout and keeps typed references to its
 * LinearLayout root, three InputWidgets and one RTextView. inflate passes the new root to bind.
 * bind looks up the four ids in a fixed order and returns a binding only after every one resolves.
 * The first id that yields no view ends the search and is reported in a NullPointerException, so
 * later views are not looked up and all public fields are non-null whenever a binding exists.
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

public final class AppUserActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auaupIwNewPwd;

  @NonNull
  public final InputWidget auaupIwNewPwdConfirm;

  @NonNull
  public final InputWidget auaupIwOldPwd;

  @NonNull
  public final RTextView auaupRtvSummit;

  /**
   * Parameters follow the same order bind checks the views in, so the constructor receives them
   * exactly as the lookups produce them.
   */
  private AppUserActivityUpdatePwdBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auaupIwNewPwd, @NonNull InputWidget auaupIwNewPwdConfirm,
      @NonNull InputWidget auaupIwOldPwd, @NonNull RTextView auaupRtvSummit) {
    this.rootView = rootView;
    this.auaupIwNewPwd = auaupIwNewPwd;
    this.auaupIwNewPwdConfirm = auaupIwNewPwdConfirm;
    this.auaupIwOldPwd = auaupIwOldPwd;
    this.auaupRtvSummit = auaupRtvSummit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params; when attachToParent
    // is true the root is added below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.app_user_activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checks run in this order, so if several views are missing, only the first is named; with
      // every InputWidget present but no RTextView, the message names auaup_rtv_summit.
      id = com.cyrarel.benben.R.id.auaup_iw_new_pwd;
      InputWidget auaupIwNewPwd = rootView.findViewById(id);
      if (auaupIwNewPwd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaup_iw_new_pwd_confirm;
      InputWidget auaupIwNewPwdConfirm = rootView.findViewById(id);
      if (auaupIwNewPwdConfirm == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaup_iw_old_pwd;
      InputWidget auaupIwOldPwd = rootView.findViewById(id);
      if (auaupIwOldPwd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaup_rtv_summit;
      RTextView auaupRtvSummit = rootView.findViewById(id);
      if (auaupRtvSummit == null) {
        break missingId;
      }

      return new AppUserActivityUpdatePwdBinding((LinearLayout) rootView, auaupIwNewPwd,
          auaupIwNewPwdConfirm, auaupIwOldPwd, auaupRtvSummit);
    }
    // Runs only after a break, never after the return above; getResourceName converts the failing
    // integer id into a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
