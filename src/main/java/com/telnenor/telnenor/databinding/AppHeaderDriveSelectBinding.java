/*
 * Inflates a header layout with three image-and-label pairs for discount, distance and hot, and
 * keeps typed references to all six views. Both inflate overloads delegate to bind, which looks up
 * the image views first, then the text views, and throws on the first one it cannot find. A
 * constructed holder therefore always has every field set, and none of them changes afterwards.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppHeaderDriveSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ahdsIvDiscount;

  @NonNull
  public final ImageView ahdsIvDistance;

  @NonNull
  public final ImageView ahdsIvHot;

  @NonNull
  public final TextView ahdsTvDiscount;

  @NonNull
  public final TextView ahdsTvDistance;

  @NonNull
  public final TextView ahdsTvHot;

  /**
   * Private; instances come only from bind once all six views are found.
   */
  private AppHeaderDriveSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ahdsIvDiscount, @NonNull ImageView ahdsIvDistance,
      @NonNull ImageView ahdsIvHot, @NonNull TextView ahdsTvDiscount,
      @NonNull TextView ahdsTvDistance, @NonNull TextView ahdsTvHot) {
    this.rootView = rootView;
    this.ahdsIvDiscount = ahdsIvDiscount;
    this.ahdsIvDistance = ahdsIvDistance;
    this.ahdsIvHot = ahdsIvHot;
    this.ahdsTvDiscount = ahdsTvDiscount;
    this.ahdsTvDistance = ahdsTvDistance;
    this.ahdsTvHot = ahdsTvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeaderDriveSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, leaving the header detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeaderDriveSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params that match the parent without
    // adding it; addView does that only when asked.
    View root = inflater.inflate(R.layout.app_header_drive_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderDriveSelectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The three image ids come from another package's R class, and the three text ids from 726
      // onward use this module's R.
      id = com.cyrarel.benben.R.id.ahds_iv_discount;
      ImageView ahdsIvDiscount = rootView.findViewById(id);
      if (ahdsIvDiscount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ahds_iv_distance;
      ImageView ahdsIvDistance = rootView.findViewById(id);
      if (ahdsIvDistance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ahds_iv_hot;
      ImageView ahdsIvHot = rootView.findViewById(id);
      if (ahdsIvHot == null) {
        break missingId;
      }

      id = R.id.ahds_tv_discount;
      TextView ahdsTvDiscount = rootView.findViewById(id);
      if (ahdsTvDiscount == null) {
        break missingId;
      }

      id = R.id.ahds_tv_distance;
      TextView ahdsTvDistance = rootView.findViewById(id);
      if (ahdsTvDistance == null) {
        break missingId;
      }

      id = R.id.ahds_tv_hot;
      TextView ahdsTvHot = rootView.findViewById(id);
      if (ahdsTvHot == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type fails here with
      // ClassCastException.
      return new AppHeaderDriveSelectBinding((LinearLayout) rootView, ahdsIvDiscount, ahdsIvDistance,
          ahdsIvHot, ahdsTvDiscount, ahdsTvDistance, ahdsTvHot);
    }
    // For example, if only the hot label is absent, the five earlier checks pass and the message
    // names the ahds_tv_hot resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
