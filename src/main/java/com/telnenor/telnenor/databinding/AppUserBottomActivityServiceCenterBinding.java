/*
 * Gives typed access to the two LinearLayout children, aubascLlPhone and aubascLlServcie, of the
 * app_user_bottom_activity_service_center layout. inflate builds the tree and delegates to bind.
 * bind finds both children under the root and fails with a NullPointerException naming whichever
 * is missing first.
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

public final class AppUserBottomActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aubascLlPhone;

  @NonNull
  public final LinearLayout aubascLlServcie;

  private AppUserBottomActivityServiceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aubascLlPhone, @NonNull LinearLayout aubascLlServcie) {
    this.rootView = rootView;
    this.aubascLlPhone = aubascLlPhone;
    this.aubascLlServcie = aubascLlServcie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserBottomActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserBottomActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params. Attaching is done separately so
    // that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.app_user_bottom_activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserBottomActivityServiceCenterBinding bind(@NonNull View rootView) {
    int id;
    // If aubascLlPhone is absent, the block is left at once and aubascLlServcie is never looked
    // up, so only the first missing id is reported.
    missingId: {
      id = com.cyrarel.benben.R.id.aubasc_ll_phone;
      LinearLayout aubascLlPhone = rootView.findViewById(com.cyrarel.benben.R.id.aubasc_ll_phone);
      if (aubascLlPhone == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aubasc_ll_servcie;
      LinearLayout aubascLlServcie = rootView.findViewById(com.cyrarel.benben.R.id.aubasc_ll_servcie);
      if (aubascLlServcie == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast fails with ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new AppUserBottomActivityServiceCenterBinding((LinearLayout) rootView, aubascLlPhone,
          aubascLlServcie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
