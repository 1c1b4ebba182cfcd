/*
 * Wraps the app_drive_activity_my_track_detail layout, whose RelativeLayout root contains one
 * required MapView. With a single child, bind checks it directly instead of through a labeled
 * block, and throws NullPointerException naming its id when it is absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.telnenor.telnenor.R;

public final class AppDriveActivityMyTrackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView adamtdMvTrack;

  private AppDriveActivityMyTrackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView adamtdMvTrack) {
    this.rootView = rootView;
    this.adamtdMvTrack = adamtdMvTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveActivityMyTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails at addView.
   */
  @NonNull
  public static AppDriveActivityMyTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_drive_activity_my_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveActivityMyTrackDetailBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself and then its descendants. The result is assigned as a
    // MapView, so a view with this id but of another type throws ClassCastException.
    MapView adamtdMvTrack = rootView.findViewById(com.cyrarel.benben.R.id.adamtd_mv_track);
    if (adamtdMvTrack == null) {
      String missingId = rootView.getResources()
          .getResourceName(com.cyrarel.benben.R.id.adamtd_mv_track);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AppDriveActivityMyTrackDetailBinding((RelativeLayout) rootView, adamtdMvTrack);
  }
}
