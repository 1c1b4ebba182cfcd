/*
 * Binds the three children of the app_user_activity_verify_old_phone layout, whose root is a
 * LinearLayout, to typed final fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up auavopIwCode, auavopRtvSummit and auavopTvCurentPhone in that order
 * and throws a NullPointerException naming the first one it cannot find.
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

public final class AppUserActivityVerifyOldPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputWidget auavopIwCode;

  @NonNull
  public final RTextView auavopRtvSummit;

  @NonNull
  public final TextView auavopTvCurentPhone;

  private AppUserActivityVerifyOldPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull InputWidget auavopIwCode, @NonNull RTextView auavopRtvSummit,
      @NonNull TextView auavopTvCurentPhone) {
    this.rootView = rootView;
    this.auavopIwCode = auavopIwCode;
    this.auavopRtvSummit = auavopRtvSummit;
    this.auavopTvCurentPhone = auavopTvCurentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the layout root rather than the parent. Attaching,
    // when asked for, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_user_activity_verify_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityVerifyOldPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a lookup failed. id still holds that lookup's value, so the
    // message below names the missing view.
    missingId: {
      id = com.cyrarel.benben.R.id.auavop_iw_code;
      InputWidget auavopIwCode = rootView.findViewById(com.cyrarel.benben.R.id.auavop_iw_code);
      if (auavopIwCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auavop_rtv_summit;
      RTextView auavopRtvSummit = rootView.findViewById(com.cyrarel.benben.R.id.auavop_rtv_summit);
      if (auavopRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auavop_tv_curent_phone;
      TextView auavopTvCurentPhone = rootView.findViewById(com.cyrarel.benben.R.id.auavop_tv_curent_phone);
      if (auavopTvCurentPhone == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout. Passing a child view or a
      // differently typed root fails here with ClassCastException.
      return new AppUserActivityVerifyOldPhoneBinding((LinearLayout) rootView, auavopIwCode,
          auavopRtvSummit, auavopTvCurentPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
