/*
 * Wraps a LinearLayout-rooted fragment layout that has no child views bound to fields, so the
 * binding keeps only its root. inflate builds the tree, optionally adds it to a parent, and passes
 * it to bind, which rejects null and casts.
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

public final class AppPhotoFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppPhotoFragmentVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_photo_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoFragmentVideoBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this is the only check that the root is present.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a LinearLayout.
    return new AppPhotoFragmentVideoBinding((LinearLayout) rootView);
  }
}
