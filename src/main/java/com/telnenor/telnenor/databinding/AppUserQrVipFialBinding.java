/*
 * Wraps a layout that exposes no child views, only its LinearLayout root. inflate builds the tree,
 * and bind checks and casts the root.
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

public final class AppUserQrVipFialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppUserQrVipFialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserQrVipFialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserQrVipFialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after the
    // view is inflated unattached.
    View root = inflater.inflate(R.layout.app_user_qr_vip_fial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserQrVipFialBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure checked, and it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppUserQrVipFialBinding((LinearLayout) rootView);
  }
}
