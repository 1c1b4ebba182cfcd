/*
 * Binds the app_main_head_fragment_club layout, exposing its root LinearLayout and one
 * LocationSwitchWidget. inflate builds the view tree and hands its root to bind. bind finds the
 * widget by ID or throws a NullPointerException carrying that ID's resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget;
import com.telnenor.telnenor.R;

public final class AppMainHeadFragmentClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocationSwitchWidget amhfcLswLocal;

  private AppMainHeadFragmentClubBinding(@NonNull LinearLayout rootView,
      @NonNull LocationSwitchWidget amhfcLswLocal) {
    this.rootView = rootView;
    this.amhfcLswLocal = amhfcLswLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHeadFragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHeadFragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which bind needs; the parent, if any,
    // only lends layout params here.
    View root = inflater.inflate(R.layout.app_main_head_fragment_club, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHeadFragmentClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout comes from this package's R, but the ID comes from com.cyrarel.benben.R.
      // The lookup succeeds only if both refer to the same resource.
      id = com.cyrarel.benben.R.id.amhfc_lsw_local;
      LocationSwitchWidget amhfcLswLocal = rootView.findViewById(id);
      if (amhfcLswLocal == null) {
        break missingId;
      }

      // Reached only when the widget was found; the root must be a LinearLayout or the cast
      // throws.
      return new AppMainHeadFragmentClubBinding((LinearLayout) rootView, amhfcLswLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
