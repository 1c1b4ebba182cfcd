/*
 * Wraps layout app_other_item_activity_city_list, an RLinearLayout root holding one TextView, in a
 * binding object. inflate builds the tree and hands it to bind. bind alone can wrap any existing
 * tree that contains the required id and whose root is an RLinearLayout.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppOtherItemActivityCityListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView aoiaclTvName;

  private AppOtherItemActivityCityListBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView aoiaclTvName) {
    this.rootView = rootView;
    this.aoiaclTvName = aoiaclTvName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOtherItemActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOtherItemActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which bind needs for its cast, while
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.app_other_item_activity_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOtherItemActivityCityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // The single lookup either succeeds and returns, or breaks to the throw with id set to
    // aoiacl_tv_name.
    missingId: {
      id = R.id.aoiacl_tv_name;
      TextView aoiaclTvName = rootView.findViewById(R.id.aoiacl_tv_name);
      if (aoiaclTvName == null) {
        break missingId;
      }

      // getRoot later returns this object typed as RLinearLayout, so a root of any other type
      // fails here with ClassCastException.
      return new AppOtherItemActivityCityListBinding((RLinearLayout) rootView, aoiaclTvName);
    }
    // The id is turned into its resource name, so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
