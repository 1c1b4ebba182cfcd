/*
 * Inflates the app_photo_zhuijiao_location layout, or wraps a view inflated elsewhere, and exposes
 * its LinearLayout root and its one LocationSwitchWidget as final fields. Both inflate overloads
 * end in bind. bind looks the widget up by ID and either builds the holder or throws, so a caller
 * never gets a holder with a null field.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget;
import com.telnenor.telnenor.R;

public final class AppPhotoZhuijiaoLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocationSwitchWidget apzlLswHeader;

  private AppPhotoZhuijiaoLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LocationSwitchWidget apzlLswHeader) {
    this.rootView = rootView;
    this.apzlLswHeader = apzlLswHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoZhuijiaoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoZhuijiaoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The add happens only below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_photo_zhuijiao_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoZhuijiaoLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.apzl_lsw_header;
      LocationSwitchWidget apzlLswHeader = rootView.findViewById(id);
      if (apzlLswHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new AppPhotoZhuijiaoLocationBinding((LinearLayout) rootView, apzlLswHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
