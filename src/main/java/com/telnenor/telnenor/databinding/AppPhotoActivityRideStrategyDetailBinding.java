/*
 * Binds layout app_photo_activity_ride_strategy_detail, an RImageView, two RelativeLayouts, three
 * TextViews and a WebView under a RelativeLayout root, to final fields. Both inflate overloads
 * create the tree and delegate to bind. bind resolves the seven ids in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first missing id. Since the
 * constructor is private, every instance passed all seven checks.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

public final class AppPhotoActivityRideStrategyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RImageView, so the view with id aparsd_iv_picture must be an RImageView or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RImageView aparsdIvPicture;

  @NonNull
  public final RelativeLayout aparsdRlBottom;

  @NonNull
  public final RelativeLayout aparsdRlLock;

  @NonNull
  public final TextView aparsdTvLock;

  @NonNull
  public final TextView aparsdTvTime;

  @NonNull
  public final TextView aparsdTvTitle;

  /**
   * A WebView field. Like the others, it must exist in the layout, or binding fails.
   */
  @NonNull
  public final WebView aparsdWvContent;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private AppPhotoActivityRideStrategyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView aparsdIvPicture, @NonNull RelativeLayout aparsdRlBottom,
      @NonNull RelativeLayout aparsdRlLock, @NonNull TextView aparsdTvLock,
      @NonNull TextView aparsdTvTime, @NonNull TextView aparsdTvTitle,
      @NonNull WebView aparsdWvContent) {
    this.rootView = rootView;
    this.aparsdIvPicture = aparsdIvPicture;
    this.aparsdRlBottom = aparsdRlBottom;
    this.aparsdRlLock = aparsdRlLock;
    this.aparsdTvLock = aparsdTvLock;
    this.aparsdTvTime = aparsdTvTime;
    this.aparsdTvTitle = aparsdTvTitle;
    this.aparsdWvContent = aparsdWvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityRideStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityRideStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent, so bind searches from
    // the right view and its RelativeLayout cast applies to that root.
    View root = inflater.inflate(R.layout.app_photo_activity_ride_strategy_detail, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through the inflater keeps root pointing at the layout
      // root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityRideStrategyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // The first absent id in lookup order ends the block. If aparsd_rl_bottom is missing, the
    // picture view found before it is discarded and the exception names aparsd_rl_bottom.
    missingId: {
      id = R.id.aparsd_iv_picture;
      RImageView aparsdIvPicture = rootView.findViewById(R.id.aparsd_iv_picture);
      if (aparsdIvPicture == null) {
        break missingId;
      }

      id = R.id.aparsd_rl_bottom;
      RelativeLayout aparsdRlBottom = rootView.findViewById(R.id.aparsd_rl_bottom);
      if (aparsdRlBottom == null) {
        break missingId;
      }

      id = R.id.aparsd_rl_lock;
      RelativeLayout aparsdRlLock = rootView.findViewById(R.id.aparsd_rl_lock);
      if (aparsdRlLock == null) {
        break missingId;
      }

      id = R.id.aparsd_tv_lock;
      TextView aparsdTvLock = rootView.findViewById(R.id.aparsd_tv_lock);
      if (aparsdTvLock == null) {
        break missingId;
      }

      id = R.id.aparsd_tv_time;
      TextView aparsdTvTime = rootView.findViewById(R.id.aparsd_tv_time);
      if (aparsdTvTime == null) {
        break missingId;
      }

      id = R.id.aparsd_tv_title;
      TextView aparsdTvTitle = rootView.findViewById(R.id.aparsd_tv_title);
      if (aparsdTvTitle == null) {
        break missingId;
      }

      // The WebView is looked up last, so a layout missing both aparsd_tv_title and
      // aparsd_wv_content reports only aparsd_tv_title.
      id = R.id.aparsd_wv_content;
      WebView aparsdWvContent = rootView.findViewById(R.id.aparsd_wv_content);
      if (aparsdWvContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type. Any other root fails
      // this cast with ClassCastException.
      return new AppPhotoActivityRideStrategyDetailBinding((RelativeLayout) rootView,
          aparsdIvPicture, aparsdRlBottom, aparsdRlLock, aparsdTvLock, aparsdTvTime, aparsdTvTitle,
          aparsdWvContent);
    }
    // The resource name of the id held at the break is put into the message, so the missing view
    // is identified by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
