/*
 * Binds seven required views of one layout under a LinearLayout root: three InputWidget fields, a
 * checkbox container, an RCheckBox, an RTextView and a TextView. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves each child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. Callers therefore receive either a
 * binding with every field set or an exception, and never a partial binding.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.InputWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class AppUserActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auarIwCode;

  @NonNull
  public final InputWidget auarIwPassword;

  @NonNull
  public final InputWidget auarIwUserName;

  @NonNull
  public final LinearLayout auarLlCheckboxContainer;

  @NonNull
  public final RCheckBox auarRcbCheckbox;

  @NonNull
  public final RTextView auarRtvRegister;

  @NonNull
  public final TextView auarTvAgreement;

  /**
   * Only bind calls this, after confirming that each of the seven views exists, so the public
   * fields are never null.
   */
  private AppUserActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auarIwCode, @NonNull InputWidget auarIwPassword,
      @NonNull InputWidget auarIwUserName, @NonNull LinearLayout auarLlCheckboxContainer,
      @NonNull RCheckBox auarRcbCheckbox, @NonNull RTextView auarRtvRegister,
      @NonNull TextView auarTvAgreement) {
    this.rootView = rootView;
    this.auarIwCode = auarIwCode;
    this.auarIwPassword = auarIwPassword;
    this.auarIwUserName = auarIwUserName;
    this.auarLlCheckboxContainer = auarLlCheckboxContainer;
    this.auarRcbCheckbox = auarRcbCheckbox;
    this.auarRtvRegister = auarRtvRegister;
    this.auarTvAgreement = auarTvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout parameters; installing getRoot is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater compute layout parameters without attaching; the explicit
    // addView below attaches instead and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_user_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The three InputWidget fields are checked first, so a layout missing both the code widget
      // and the agreement text reports only the code widget. Because findViewById searches the
      // full subtree, these ids may sit at any depth under the root.
      id = com.cyrarel.benben.R.id.auar_iw_code;
      InputWidget auarIwCode = rootView.findViewById(id);
      if (auarIwCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auar_iw_password;
      InputWidget auarIwPassword = rootView.findViewById(id);
      if (auarIwPassword == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auar_iw_userName;
      InputWidget auarIwUserName = rootView.findViewById(id);
      if (auarIwUserName == null) {
        break missingId;
      }

      // This id is read from com.telnenor.telnenor.R, unlike its neighbours. Its value must
      // match the id in the inflated layout.
      id = R.id.auar_ll_checkboxContainer;
      LinearLayout auarLlCheckboxContainer = rootView.findViewById(id);
      if (auarLlCheckboxContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auar_rcb_checkbox;
      RCheckBox auarRcbCheckbox = rootView.findViewById(id);
      if (auarRcbCheckbox == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auar_rtv_register;
      RTextView auarRtvRegister = rootView.findViewById(id);
      if (auarRtvRegister == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auar_tv_agreement;
      TextView auarTvAgreement = rootView.findViewById(id);
      if (auarTvAgreement == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown even though every child was found.
      return new AppUserActivityRegisterBinding((LinearLayout) rootView, auarIwCode, auarIwPassword,
          auarIwUserName, auarLlCheckboxContainer, auarRcbCheckbox, auarRtvRegister, auarTvAgreement);
    }
    // Reached only by a break, with id holding the first missing view's resource id, which
    // getResourceName turns into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
