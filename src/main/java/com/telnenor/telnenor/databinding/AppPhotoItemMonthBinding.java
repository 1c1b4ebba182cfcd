/*
 * Binds an inflated layout rooted at a RelativeLayout to a RecyclerView and a text view inside it.
 * inflate creates the hierarchy and calls bind, which fetches both views by id and throws if
 * either is missing. The RecyclerView is handed out as found, with no adapter or layout manager
 * set here.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppPhotoItemMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested list exactly as inflated; whatever adapter it shows must be set by callers.
   */
  @NonNull
  public final RecyclerView apimRcySub;

  @NonNull
  public final TextView apimTvMsgTitle;

  private AppPhotoItemMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView apimRcySub, @NonNull TextView apimTvMsgTitle) {
    this.rootView = rootView;
    this.apimRcySub = apimRcySub;
    this.apimTvMsgTitle = apimTvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names the RecyclerView id.
      id = com.cyrarel.benben.R.id.apim_rcy_sub;
      RecyclerView apimRcySub = rootView.findViewById(id);
      if (apimRcySub == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apim_tv_msg_title;
      TextView apimTvMsgTitle = rootView.findViewById(id);
      if (apimTvMsgTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new AppPhotoItemMonthBinding((RelativeLayout) rootView, apimRcySub, apimTvMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
