/*
 * Wraps a single-text item layout rooted in a FrameLayout and exposes the text view as a field.
 * inflate builds the tree from the layout resource and passes the root to bind, which finds the
 * one required child or throws with its resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppUserItemActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView auiascTvName;

  private AppUserItemActivityServiceCenterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auiascTvName) {
    this.rootView = rootView;
    this.auiascTvName = auiascTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The view is attached below only when
    // asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.app_user_item_activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemActivityServiceCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // With one lookup there is one way out: a null result breaks here, and the error reports the
    // name-text id.
    missingId: {
      id = com.cyrarel.benben.R.id.auiasc_tv_name;
      TextView auiascTvName = (TextView) rootView.findViewById(id);
      if (auiascTvName == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws.
      return new AppUserItemActivityServiceCenterBinding((FrameLayout) rootView, auiascTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
