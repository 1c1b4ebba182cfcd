/*
 * Gives typed access to the app_drive_activity_map_marker_choose layout: an EditText, a Baidu
 * MapView, a RecyclerView and a TextView under a RelativeLayout root. bind resolves them in that
 * order. It either returns a fully populated instance or throws NullPointerException for the first
 * absent id, so callers never receive a partly bound object.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.telnenor.telnenor.R;

public final class AppDriveActivityMapMarkerChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText adammcEtEdit;

  @NonNull
  public final MapView adammcMvLocation;

  @NonNull
  public final RecyclerView adammcRcvPoi;

  @NonNull
  public final TextView adammcTvSearch;

  private AppDriveActivityMapMarkerChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText adammcEtEdit, @NonNull MapView adammcMvLocation,
      @NonNull RecyclerView adammcRcvPoi, @NonNull TextView adammcTvSearch) {
    this.rootView = rootView;
    this.adammcEtEdit = adammcEtEdit;
    this.adammcMvLocation = adammcMvLocation;
    this.adammcRcvPoi = adammcRcvPoi;
    this.adammcTvSearch = adammcTvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is inflated detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static AppDriveActivityMapMarkerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveActivityMapMarkerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_drive_activity_map_marker_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveActivityMapMarkerChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, and the break carries that value to the
    // message code after the block. If two views are missing, only the one earlier in this order
    // is named.
    missingId: {
      id = com.cyrarel.benben.R.id.adammc_et_edit;
      EditText adammcEtEdit = rootView.findViewById(id);
      if (adammcEtEdit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adammc_mv_location;
      MapView adammcMvLocation = rootView.findViewById(id);
      if (adammcMvLocation == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adammc_rcv_poi;
      RecyclerView adammcRcvPoi = rootView.findViewById(id);
      if (adammcRcvPoi == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adammc_tv_search;
      TextView adammcTvSearch = rootView.findViewById(id);
      if (adammcTvSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children were found. A root
      // of another type throws ClassCastException.
      return new AppDriveActivityMapMarkerChooseBinding((RelativeLayout) rootView, adammcEtEdit,
          adammcMvLocation, adammcRcvPoi, adammcTvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
