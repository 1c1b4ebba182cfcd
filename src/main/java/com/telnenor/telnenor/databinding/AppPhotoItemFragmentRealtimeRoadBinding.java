/*
 * Binds an inflated LinearLayout row to six typed child views: two image views, a badge text view
 * and three plain text views. Creation goes through inflate, which inflates the layout with the
 * given parent and forwards the root to bind, or through bind alone for a view built elsewhere.
 * bind resolves the children in field order and fails on the first missing id, so callers reading
 * the public fields never see null.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * 实时路况
 */
public final class AppPhotoItemFragmentRealtimeRoadBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a list or container, and all six fields sit at
   * or below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView apifrrIvIvatar;

  @NonNull
  public final TextView apifrrIvName;

  @NonNull
  public final RImageView apifrrIvTopPhoto;

  @NonNull
  public final RTextView apifrrRtvBadge;

  @NonNull
  public final TextView apifrrTvAddress;

  @NonNull
  public final TextView apifrrTvTime;

  private AppPhotoItemFragmentRealtimeRoadBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView apifrrIvIvatar, @NonNull TextView apifrrIvName,
      @NonNull RImageView apifrrIvTopPhoto, @NonNull RTextView apifrrRtvBadge,
      @NonNull TextView apifrrTvAddress, @NonNull TextView apifrrTvTime) {
    this.rootView = rootView;
    this.apifrrIvIvatar = apifrrIvIvatar;
    this.apifrrIvName = apifrrIvName;
    this.apifrrIvTopPhoto = apifrrIvTopPhoto;
    this.apifrrRtvBadge = apifrrRtvBadge;
    this.apifrrTvAddress = apifrrTvAddress;
    this.apifrrTvTime = apifrrTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentRealtimeRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentRealtimeRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_fragment_realtime_road, parent, false);
    if (attachToParent) {
      // Added only after inflation returns, so the view keeps the layout parameters built against
      // parent; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentRealtimeRoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error message. If both the badge and the address views are missing,
      // the badge lookup runs first, so only its name is reported.
      id = com.cyrarel.benben.R.id.apifrr_iv_ivatar;
      RImageView apifrrIvIvatar = rootView.findViewById(id);
      if (apifrrIvIvatar == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrr_iv_name;
      TextView apifrrIvName = rootView.findViewById(id);
      if (apifrrIvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrr_iv_top_photo;
      RImageView apifrrIvTopPhoto = rootView.findViewById(id);
      if (apifrrIvTopPhoto == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrr_rtv_badge;
      RTextView apifrrRtvBadge = rootView.findViewById(id);
      if (apifrrRtvBadge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrr_tv_address;
      TextView apifrrTvAddress = rootView.findViewById(id);
      if (apifrrTvAddress == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrr_tv_time;
      TextView apifrrTvTime = rootView.findViewById(id);
      if (apifrrTvTime == null) {
        break missingId;
      }

      return new AppPhotoItemFragmentRealtimeRoadBinding((LinearLayout) rootView, apifrrIvIvatar,
          apifrrIvName, apifrrIvTopPhoto, apifrrRtvBadge, apifrrTvAddress, apifrrTvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
