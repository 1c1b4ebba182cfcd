/*
 * Inflates a single tag row whose rounded root holds one text view, and returns a holder with
 * typed access to both. The inflate overloads delegate to bind, which throws if the text view is
 * missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class AppDriveItemFragmentMaintenanceTagBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final TextView adifmtTvTag;

  private AppDriveItemFragmentMaintenanceTagBinding(@NonNull RRelativeLayout rootView,
      @NonNull TextView adifmtTvTag) {
    this.rootView = rootView;
    this.adifmtTvTag = adifmtTvTag;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveItemFragmentMaintenanceTagBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveItemFragmentMaintenanceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the row when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_drive_item_fragment_maintenance_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveItemFragmentMaintenanceTagBinding bind(@NonNull View rootView) {
    // The labelled block works as a single exit for failure: break skips the return, and id still
    // holds the id that was not found.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.adifmt_tv_tag;
      TextView adifmtTvTag = rootView.findViewById(id);
      if (adifmtTvTag == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new AppDriveItemFragmentMaintenanceTagBinding((RRelativeLayout) rootView, adifmtTvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
