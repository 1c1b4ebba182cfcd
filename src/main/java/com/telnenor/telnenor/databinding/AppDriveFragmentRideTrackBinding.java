/*
 * Collects the eleven views of the app_drive_fragment_ride_track layout into public final fields:
 * an ImageView, a LinearLayout, a Baidu MapView and eight RTextViews under a RelativeLayout root.
 * inflate produces the root, and bind searches it for each child in declaration order. The first
 * miss ends the search and becomes a NullPointerException naming that id. Only a complete set of
 * views reaches the private constructor.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppDriveFragmentRideTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adfrtIvStart;

  @NonNull
  public final LinearLayout adfrtLlSpeed;

  @NonNull
  public final MapView adfrtMvTrack;

  @NonNull
  public final RTextView adfrtTvAverageSpeed;

  @NonNull
  public final RTextView adfrtTvDistance;

  @NonNull
  public final RTextView adfrtTvDuration;

  @NonNull
  public final RTextView adfrtTvSpeedDown;

  @NonNull
  public final RTextView adfrtTvSpeedOut;

  @NonNull
  public final RTextView adfrtTvSpeedTop;

  @NonNull
  public final RTextView adfrtTvSpeedUp;

  @NonNull
  public final RTextView adfrtTvTurn;

  /**
   * The constructor is private and bind is its only caller, so every field is non-null once an
   * instance exists.
   */
  private AppDriveFragmentRideTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adfrtIvStart, @NonNull LinearLayout adfrtLlSpeed,
      @NonNull MapView adfrtMvTrack, @NonNull RTextView adfrtTvAverageSpeed,
      @NonNull RTextView adfrtTvDistance, @NonNull RTextView adfrtTvDuration,
      @NonNull RTextView adfrtTvSpeedDown, @NonNull RTextView adfrtTvSpeedOut,
      @NonNull RTextView adfrtTvSpeedTop, @NonNull RTextView adfrtTvSpeedUp,
      @NonNull RTextView adfrtTvTurn) {
    this.rootView = rootView;
    this.adfrtIvStart = adfrtIvStart;
    this.adfrtLlSpeed = adfrtLlSpeed;
    this.adfrtMvTrack = adfrtMvTrack;
    this.adfrtTvAverageSpeed = adfrtTvAverageSpeed;
    this.adfrtTvDistance = adfrtTvDistance;
    this.adfrtTvDuration = adfrtTvDuration;
    this.adfrtTvSpeedDown = adfrtTvSpeedDown;
    this.adfrtTvSpeedOut = adfrtTvSpeedOut;
    this.adfrtTvSpeedTop = adfrtTvSpeedTop;
    this.adfrtTvSpeedUp = adfrtTvSpeedUp;
    this.adfrtTvTurn = adfrtTvTurn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveFragmentRideTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params; attaching happens through addView afterwards, and
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static AppDriveFragmentRideTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_drive_fragment_ride_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveFragmentRideTrackBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this labeled block it holds the
    // id of the view that was not found.
    missingId: {
      id = com.cyrarel.benben.R.id.adfrt_iv_start;
      ImageView adfrtIvStart = rootView.findViewById(id);
      if (adfrtIvStart == null) {
        break missingId;
      }

      // adfrt_ll_speed is read from this package's R while the neighbouring ids come from
      // com.cyrarel.benben.R. The lookup matches only the id value actually set in the
      // inflated views.
      id = R.id.adfrt_ll_speed;
      LinearLayout adfrtLlSpeed = rootView.findViewById(id);
      if (adfrtLlSpeed == null) {
        break missingId;
      }

      // The map is looked up after the LinearLayout and before the text views. If both the map and
      // a text view are missing, the message names the map, because it is checked first.
      id = com.cyrarel.benben.R.id.adfrt_mv_track;
      MapView adfrtMvTrack = rootView.findViewById(id);
      if (adfrtMvTrack == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_average_speed;
      RTextView adfrtTvAverageSpeed = rootView.findViewById(id);
      if (adfrtTvAverageSpeed == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_distance;
      RTextView adfrtTvDistance = rootView.findViewById(id);
      if (adfrtTvDistance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_duration;
      RTextView adfrtTvDuration = rootView.findViewById(id);
      if (adfrtTvDuration == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_speed_down;
      RTextView adfrtTvSpeedDown = rootView.findViewById(id);
      if (adfrtTvSpeedDown == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_speed_out;
      RTextView adfrtTvSpeedOut = rootView.findViewById(id);
      if (adfrtTvSpeedOut == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_speed_top;
      RTextView adfrtTvSpeedTop = rootView.findViewById(id);
      if (adfrtTvSpeedTop == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_speed_up;
      RTextView adfrtTvSpeedUp = rootView.findViewById(id);
      if (adfrtTvSpeedUp == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adfrt_tv_turn;
      RTextView adfrtTvTurn = rootView.findViewById(id);
      if (adfrtTvTurn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups pass, so a missing child
      // is reported before a wrong root type would surface as ClassCastException.
      return new AppDriveFragmentRideTrackBinding((RelativeLayout) rootView, adfrtIvStart,
          adfrtLlSpeed, adfrtMvTrack, adfrtTvAverageSpeed, adfrtTvDistance, adfrtTvDuration,
          adfrtTvSpeedDown, adfrtTvSpeedOut, adfrtTvSpeedTop, adfrtTvSpeedUp, adfrtTvTurn);
    }
    // If only adfrt_tv_turn is missing, every earlier lookup passes and id still holds that value.
    // The message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
