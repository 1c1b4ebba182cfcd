/*
 * Inflates or wraps the app_main_fragment_vip layout and exposes its root LinearLayout, two
 * Buttons and two ImageViews as final fields. Both inflate overloads end in bind. bind looks up
 * each view by ID under the given root and builds the object only when all four are found. If any
 * is missing, it throws a NullPointerException carrying that ID's resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field holds a view that was present under the root when bind ran.
 */
public final class AppMainFragmentVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button amfvBPerimiss;

  @NonNull
  public final Button amfvBUpload;

  @NonNull
  public final ImageView amfvIvTemp1;

  @NonNull
  public final ImageView amfvIvTemp2;

  private AppMainFragmentVipBinding(@NonNull LinearLayout rootView, @NonNull Button amfvBPerimiss,
      @NonNull Button amfvBUpload, @NonNull ImageView amfvIvTemp1, @NonNull ImageView amfvIvTemp2) {
    this.rootView = rootView;
    this.amfvBPerimiss = amfvBPerimiss;
    this.amfvBUpload = amfvBUpload;
    this.amfvIvTemp1 = amfvIvTemp1;
    this.amfvIvTemp2 = amfvIvTemp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // given parent still supplies layout params; attaching is done by hand next.
    View root = inflater.inflate(R.layout.app_main_fragment_vip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentVipBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.amfv_b_perimiss;
      Button amfvBPerimiss = rootView.findViewById(id);
      if (amfvBPerimiss == null) {
        break missingId;
      }

      id = R.id.amfv_b_upload;
      Button amfvBUpload = rootView.findViewById(id);
      if (amfvBUpload == null) {
        break missingId;
      }

      id = R.id.amfv_iv_temp1;
      ImageView amfvIvTemp1 = rootView.findViewById(id);
      if (amfvIvTemp1 == null) {
        break missingId;
      }

      id = R.id.amfv_iv_temp2;
      ImageView amfvIvTemp2 = rootView.findViewById(id);
      if (amfvIvTemp2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppMainFragmentVipBinding((LinearLayout) rootView, amfvBPerimiss, amfvBUpload,
          amfvIvTemp1, amfvIvTemp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
