/*
 * Binds layout app_photo_activity_publish_realtime, an ImageView, an RFrameLayout, an RTextView
 * and a TextView under a RelativeLayout root, to final fields. inflate creates the tree and
 * delegates to bind. bind checks the four ids in a fixed order and either builds the binding or
 * throws with the first missing id. The result can only come from bind, because the constructor is
 * private.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class AppPhotoActivityPublishRealtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apaprIvPhoto;

  /**
   * Typed RFrameLayout, so the view with id apapr_rf_location must be an RFrameLayout or a
   * subclass. The generic findViewById result is cast to the declared type, and another view type
   * fails with ClassCastException.
   */
  @NonNull
  public final RFrameLayout apaprRfLocation;

  @NonNull
  public final RTextView apaprRtvSummit;

  @NonNull
  public final TextView apaprTvLocation;

  private AppPhotoActivityPublishRealtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apaprIvPhoto, @NonNull RFrameLayout apaprRfLocation,
      @NonNull RTextView apaprRtvSummit, @NonNull TextView apaprTvLocation) {
    this.rootView = rootView;
    this.apaprIvPhoto = apaprIvPhoto;
    this.apaprRfLocation = apaprRfLocation;
    this.apaprRtvSummit = apaprRtvSummit;
    this.apaprTvLocation = apaprTvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityPublishRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityPublishRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, which bind needs. parent still supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.app_photo_activity_publish_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityPublishRealtimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // If apapr_rf_location is missing, id holds that value at the break, even though
    // apapr_iv_photo was already found. The view already found is simply discarded along with the
    // attempt.
    missingId: {
      id = R.id.apapr_iv_photo;
      ImageView apaprIvPhoto = rootView.findViewById(R.id.apapr_iv_photo);
      if (apaprIvPhoto == null) {
        break missingId;
      }

      id = R.id.apapr_rf_location;
      RFrameLayout apaprRfLocation = rootView.findViewById(R.id.apapr_rf_location);
      if (apaprRfLocation == null) {
        break missingId;
      }

      id = R.id.apapr_rtv_summit;
      RTextView apaprRtvSummit = rootView.findViewById(R.id.apapr_rtv_summit);
      if (apaprRtvSummit == null) {
        break missingId;
      }

      id = R.id.apapr_tv_location;
      TextView apaprTvLocation = rootView.findViewById(R.id.apapr_tv_location);
      if (apaprTvLocation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new AppPhotoActivityPublishRealtimeBinding((RelativeLayout) rootView, apaprIvPhoto,
          apaprRfLocation, apaprRtvSummit, apaprTvLocation);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
