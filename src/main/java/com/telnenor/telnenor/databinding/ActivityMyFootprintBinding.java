/*
 * Holds the inflated activity_my_footprint layout, a ConstraintLayout root with no bound child
 * views. Both inflate overloads build the view tree and pass it to bind, which null-checks and
 * casts the root, so getRoot returns that same view for use as screen content.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

/**
 * 我的足迹
 */
public final class ActivityMyFootprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMyFootprintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while the add happens
    // below; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFootprintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityMyFootprintBinding((ConstraintLayout) rootView);
  }
}
