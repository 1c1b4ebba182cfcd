/*
 * Gives typed, non-null access to one image view and two text views inside an inflated layout
 * whose root is a LinearLayout. Both inflate overloads end in bind, and bind can also be called on
 * a view inflated elsewhere. bind checks each child by id in a fixed order and throws on the first
 * one absent, so no instance exists with a field unset.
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
import com.ruffian.library.widget.RImageView;

/**
 * 教育-视频课程
 */
public final class AppPhotoItemFragmentEducationVideoCourseBinding implements ViewBinding {
  /**
   * The root handed to bind and returned unchanged by getRoot; each public field was found by
   * findViewById starting from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView apifevcIvTopPhoto;

  @NonNull
  public final TextView apifevcTvTitle;

  @NonNull
  public final TextView apifrrTvTime;

  private AppPhotoItemFragmentEducationVideoCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView apifevcIvTopPhoto, @NonNull TextView apifevcTvTitle,
      @NonNull TextView apifrrTvTime) {
    this.rootView = rootView;
    this.apifevcIvTopPhoto = apifevcIvTopPhoto;
    this.apifevcTvTitle = apifevcTvTitle;
    this.apifrrTvTime = apifrrTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentEducationVideoCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters, so the row has none until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentEducationVideoCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be built for it. Attaching is left to the
    // check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_photo_item_fragment_education_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentEducationVideoCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // These ids come from com.cyrarel.benben.R. They must match the ids in the inflated
      // layout, or the lookup returns null and bind throws.
      id = com.cyrarel.benben.R.id.apifevc_iv_top_photo;
      RImageView apifevcIvTopPhoto = rootView.findViewById(id);
      if (apifevcIvTopPhoto == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifevc_tv_title;
      TextView apifevcTvTitle = rootView.findViewById(id);
      if (apifevcTvTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrr_tv_time;
      TextView apifrrTvTime = rootView.findViewById(id);
      if (apifrrTvTime == null) {
        break missingId;
      }

      return new AppPhotoItemFragmentEducationVideoCourseBinding((LinearLayout) rootView,
          apifevcIvTopPhoto, apifevcTvTitle, apifrrTvTime);
    }
    // Reached only by a break, so id is the failed lookup. If the image is found but the title is
    // not, id holds the title id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
