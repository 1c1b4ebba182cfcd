/*
 * Wraps an inflated layout whose root is an RRelativeLayout and which holds one image view.
 * inflate builds the hierarchy and passes it to bind, which finds the image by id. bind then
 * either returns a binding holding the root and the image or throws naming the id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;

public final class AppPhotoItemZhuijiaoDayBinding implements ViewBinding {
  /**
   * Typed as RRelativeLayout, so the cast in bind fails with ClassCastException for any other
   * root.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RImageView apizdIvBg;

  private AppPhotoItemZhuijiaoDayBinding(@NonNull RRelativeLayout rootView,
      @NonNull RImageView apizdIvBg) {
    this.rootView = rootView;
    this.apizdIvBg = apizdIvBg;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemZhuijiaoDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes give no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemZhuijiaoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_zhuijiao_day, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemZhuijiaoDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id is read from com.cyrarel.benben.R. It must match the id in the inflated
      // layout, or bind throws.
      id = com.cyrarel.benben.R.id.apizd_iv_bg;
      RImageView apizdIvBg = rootView.findViewById(id);
      if (apizdIvBg == null) {
        break missingId;
      }

      return new AppPhotoItemZhuijiaoDayBinding((RRelativeLayout) rootView, apizdIvBg);
    }
    // Reached only when the image lookup returned null, so the message names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
