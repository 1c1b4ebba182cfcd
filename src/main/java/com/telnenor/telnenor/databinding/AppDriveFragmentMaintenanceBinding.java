/*
 * Binds the app_drive_fragment_maintenance layout, which exposes no child views, only its
 * FrameLayout root. inflate builds the layout, and bind checks the root for null and casts it.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

import java.util.Objects;

public final class AppDriveFragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AppDriveFragmentMaintenanceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_drive_fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveFragmentMaintenanceBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this is the only check. A null rootView throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a FrameLayout throws ClassCastException here.
    return new AppDriveFragmentMaintenanceBinding((FrameLayout) rootView);
  }
}
