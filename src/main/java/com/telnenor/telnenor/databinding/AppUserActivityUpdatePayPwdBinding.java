/*
 * Inflates or wraps the app_user_activity_update_pay_pwd layout and holds typed references to its
 * LinearLayout root, an InputWidget, an RTextView and a TextView. Both inflate overloads hand the
 * inflated root to bind. bind checks the three ids one after another and builds the binding only
 * when all are present. A single missing view stops the chain and raises a NullPointerException
 * with that view's resource name, so callers never see a half-filled binding.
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
import com.ruffian.library.widget.RTextView;

public final class AppUserActivityUpdatePayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auauppIwCode;

  @NonNull
  public final RTextView auauppRtvSummit;

  @NonNull
  public final TextView auauppTvCurentPhone;

  private AppUserActivityUpdatePayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auauppIwCode, @NonNull RTextView auauppRtvSummit,
      @NonNull TextView auauppTvCurentPhone) {
    this.rootView = rootView;
    this.auauppIwCode = auauppIwCode;
    this.auauppRtvSummit = auauppRtvSummit;
    this.auauppTvCurentPhone = auauppTvCurentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false; the
    // attachToParent branch below does the actual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_user_activity_update_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityUpdatePayPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The three lookups share one id variable; each reassignment overwrites it, so at the break
      // it holds exactly the id that returned null, for example auaupp_rtv_summit when the first
      // view was found and the second was not.
      id = com.cyrarel.benben.R.id.auaupp_iw_code;
      InputWidget auauppIwCode = rootView.findViewById(id);
      if (auauppIwCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaupp_rtv_summit;
      RTextView auauppRtvSummit = rootView.findViewById(id);
      if (auauppRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaupp_tv_curent_phone;
      TextView auauppTvCurentPhone = rootView.findViewById(id);
      if (auauppTvCurentPhone == null) {
        break missingId;
      }

      // Reached only after all three checks pass, which is what lets every public field stay
      // non-null; the root must also be a LinearLayout or the cast throws.
      return new AppUserActivityUpdatePayPwdBinding((LinearLayout) rootView, auauppIwCode,
          auauppRtvSummit, auauppTvCurentPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
