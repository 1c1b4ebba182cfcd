/*
 * Inflates the my-track list-item layout and keeps typed references to seven text views for
 * average speed, distance, duration, end and start locations, maximum speed and time. The inflate
 * overloads inflate the layout and hand the root to bind; bind can also wrap a root inflated
 * elsewhere. bind finds the children in a fixed order and constructs the holder only after every
 * lookup succeeds, so all public fields are non-null and fixed for the life of the instance.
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

public final class AppDriveItemMyTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adimtTvAveragerSpeed;

  @NonNull
  public final TextView adimtTvDistance;

  @NonNull
  public final TextView adimtTvDuration;

  @NonNull
  public final TextView adimtTvLocationEnd;

  @NonNull
  public final TextView adimtTvLocationStart;

  @NonNull
  public final TextView adimtTvMaxSpeed;

  @NonNull
  public final TextView adimtTvTime;

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private AppDriveItemMyTrackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adimtTvAveragerSpeed, @NonNull TextView adimtTvDistance,
      @NonNull TextView adimtTvDuration, @NonNull TextView adimtTvLocationEnd,
      @NonNull TextView adimtTvLocationStart, @NonNull TextView adimtTvMaxSpeed,
      @NonNull TextView adimtTvTime) {
    this.rootView = rootView;
    this.adimtTvAveragerSpeed = adimtTvAveragerSpeed;
    this.adimtTvDistance = adimtTvDistance;
    this.adimtTvDuration = adimtTvDuration;
    this.adimtTvLocationEnd = adimtTvLocationEnd;
    this.adimtTvLocationStart = adimtTvLocationStart;
    this.adimtTvMaxSpeed = adimtTvMaxSpeed;
    this.adimtTvTime = adimtTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveItemMyTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveItemMyTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, is used to build layout
    // params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.app_drive_item_my_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveItemMyTrackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The speed, distance, duration and time ids come from another package's R class, while the
      // two location ids at 599 and 605 use this module's R.
      id = com.cyrarel.benben.R.id.adimt_tv_averager_speed;
      TextView adimtTvAveragerSpeed = rootView.findViewById(id);
      if (adimtTvAveragerSpeed == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adimt_tv_distance;
      TextView adimtTvDistance = rootView.findViewById(id);
      if (adimtTvDistance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adimt_tv_duration;
      TextView adimtTvDuration = rootView.findViewById(id);
      if (adimtTvDuration == null) {
        break missingId;
      }

      id = R.id.adimt_tv_location_end;
      TextView adimtTvLocationEnd = rootView.findViewById(id);
      if (adimtTvLocationEnd == null) {
        break missingId;
      }

      id = R.id.adimt_tv_location_start;
      TextView adimtTvLocationStart = rootView.findViewById(id);
      if (adimtTvLocationStart == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adimt_tv_max_speed;
      TextView adimtTvMaxSpeed = rootView.findViewById(id);
      if (adimtTvMaxSpeed == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adimt_tv_time;
      TextView adimtTvTime = rootView.findViewById(id);
      if (adimtTvTime == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the LinearLayout cast is the last thing that can
      // still fail.
      return new AppDriveItemMyTrackBinding((LinearLayout) rootView, adimtTvAveragerSpeed,
          adimtTvDistance, adimtTvDuration, adimtTvLocationEnd, adimtTvLocationStart,
          adimtTvMaxSpeed, adimtTvTime);
    }
    // id is the first id whose lookup returned null; if both location views are missing, only the
    // end location is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
