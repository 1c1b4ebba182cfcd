/*
 * Wraps an inflated layout whose root is a RelativeLayout and which must hold one image view.
 * inflate creates the hierarchy and forwards it to bind, which finds the image by id and either
 * returns a binding holding both views or throws.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

/**
 * Instances are immutable: both references are final and set once by the private constructor.
 */
public final class AppPhotoItemFragmentStaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView apifsIvPicture;

  private AppPhotoItemFragmentStaticBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView apifsIvPicture) {
    this.rootView = rootView;
    this.apifsIvPicture = apifsIvPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_fragment_static, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentStaticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from com.cyrarel.benben.R. It must match the id in the inflated layout,
      // or bind throws.
      id = com.cyrarel.benben.R.id.apifs_iv_picture;
      RImageView apifsIvPicture = rootView.findViewById(id);
      if (apifsIvPicture == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new AppPhotoItemFragmentStaticBinding((RelativeLayout) rootView, apifsIvPicture);
    }
    // With one lookup, reaching here always means the image id was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
