/*
 * Wraps a ConstraintLayout-rooted layout that has no child views bound to fields, so the object
 * holds only its root. inflate builds the tree, adds it to the parent if asked, and passes it to
 * bind, which checks for null and casts.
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

public final class AppPhotoActivityZhuijiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppPhotoActivityZhuijiaoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; passing a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_photo_activity_zhuijiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new AppPhotoActivityZhuijiaoBinding((ConstraintLayout) rootView);
  }
}
