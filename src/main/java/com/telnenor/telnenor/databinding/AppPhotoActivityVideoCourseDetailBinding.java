/*
 * Binds a RelativeLayout-rooted screen layout to ten typed, final view fields. Both inflate
 * overloads build the view tree from the layout resource and pass the root to bind. bind looks up
 * each child view by id and hands them, with the root, to the private constructor. Any id absent
 * from the tree makes bind throw a NullPointerException naming that id, so an instance that exists
 * always holds a non-null view in every field.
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

import com.telnenor.motor_wrapper.video.SampleControlVideo;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class AppPhotoActivityVideoCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apavcdIvPlay;

  @NonNull
  public final RLinearLayout apavcdLlBottom;

  @NonNull
  public final RelativeLayout apavcdRlPlay;

  /**
   * Player widget from the video wrapper module; like every public field it is set once, after
   * bind has found it under the root.
   */
  @NonNull
  public final SampleControlVideo apavcdScvVideo;

  @NonNull
  public final TextView apavcdTvContent;

  @NonNull
  public final RTextView apavcdTvPay;

  @NonNull
  public final TextView apavcdTvPrice;

  @NonNull
  public final TextView apavcdTvTitle;

  @NonNull
  public final RTextView apavcdTvVipPrice;

  @NonNull
  public final TextView apavcdTvWatchNum;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private AppPhotoActivityVideoCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apavcdIvPlay, @NonNull RLinearLayout apavcdLlBottom,
      @NonNull RelativeLayout apavcdRlPlay, @NonNull SampleControlVideo apavcdScvVideo,
      @NonNull TextView apavcdTvContent, @NonNull RTextView apavcdTvPay,
      @NonNull TextView apavcdTvPrice, @NonNull TextView apavcdTvTitle,
      @NonNull RTextView apavcdTvVipPrice, @NonNull TextView apavcdTvWatchNum) {
    this.rootView = rootView;
    this.apavcdIvPlay = apavcdIvPlay;
    this.apavcdLlBottom = apavcdLlBottom;
    this.apavcdRlPlay = apavcdRlPlay;
    this.apavcdScvVideo = apavcdScvVideo;
    this.apavcdTvContent = apavcdTvContent;
    this.apavcdTvPay = apavcdTvPay;
    this.apavcdTvPrice = apavcdTvPrice;
    this.apavcdTvTitle = apavcdTvTitle;
    this.apavcdTvVipPrice = apavcdTvVipPrice;
    this.apavcdTvWatchNum = apavcdTvWatchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityVideoCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have no parent to build LayoutParams from, so
    // they are dropped; callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityVideoCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent; the parent is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.app_photo_activity_video_course_detail, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so they fail the same way when a view is missing.
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityVideoCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id on the failing view; for
    // example, if the play icon is found but the bottom bar is not, id holds the bottom bar's id
    // when the message is built.
    missingId: {
      id = com.cyrarel.benben.R.id.apavcd_iv_play;
      ImageView apavcdIvPlay = rootView.findViewById(id);
      if (apavcdIvPlay == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_ll_bottom;
      RLinearLayout apavcdLlBottom = rootView.findViewById(id);
      if (apavcdLlBottom == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_rl_play;
      RelativeLayout apavcdRlPlay = rootView.findViewById(id);
      if (apavcdRlPlay == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_scv_video;
      SampleControlVideo apavcdScvVideo = rootView.findViewById(id);
      if (apavcdScvVideo == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_tv_content;
      TextView apavcdTvContent = rootView.findViewById(id);
      if (apavcdTvContent == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_tv_pay;
      RTextView apavcdTvPay = rootView.findViewById(id);
      if (apavcdTvPay == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_tv_price;
      TextView apavcdTvPrice = rootView.findViewById(id);
      if (apavcdTvPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_tv_title;
      TextView apavcdTvTitle = rootView.findViewById(id);
      if (apavcdTvTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_tv_vip_price;
      RTextView apavcdTvVipPrice = rootView.findViewById(id);
      if (apavcdTvVipPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apavcd_tv_watch_num;
      TextView apavcdTvWatchNum = rootView.findViewById(id);
      if (apavcdTvWatchNum == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here even when all ten children were found.
      return new AppPhotoActivityVideoCourseDetailBinding((RelativeLayout) rootView, apavcdIvPlay,
          apavcdLlBottom, apavcdRlPlay, apavcdScvVideo, apavcdTvContent, apavcdTvPay, apavcdTvPrice,
          apavcdTvTitle, apavcdTvVipPrice, apavcdTvWatchNum);
    }
    // Reached only through a break, so id is always the id of a view that was not found;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
