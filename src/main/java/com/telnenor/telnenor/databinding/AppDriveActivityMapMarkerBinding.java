/*
 * Binds the app_drive_activity_map_marker layout: a RelativeLayout root holding a Baidu MapView
 * and a RecyclerView. inflate creates the layout and passes it to bind. bind finds the map first
 * and then the list, and throws NullPointerException with the resource name of whichever is
 * missing first.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.telnenor.telnenor.R;

public final class AppDriveActivityMapMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView adammMvLocation;

  @NonNull
  public final RecyclerView adammRcyMap;

  private AppDriveActivityMapMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView adammMvLocation, @NonNull RecyclerView adammRcyMap) {
    this.rootView = rootView;
    this.adammMvLocation = adammMvLocation;
    this.adammRcyMap = adammRcyMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveActivityMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. In both cases the returned
   * object is the root wrapped by bind.
   */
  @NonNull
  public static AppDriveActivityMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_drive_activity_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveActivityMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.adamm_mv_location;
      MapView adammMvLocation = rootView.findViewById(id);
      if (adammMvLocation == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adamm_rcy_map;
      RecyclerView adammRcyMap = rootView.findViewById(id);
      if (adammRcyMap == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before
      // any ClassCastException from a root that is not a RelativeLayout.
      return new AppDriveActivityMapMarkerBinding((RelativeLayout) rootView, adammMvLocation,
          adammRcyMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
