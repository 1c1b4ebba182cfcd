/*
 * Holds the views of layout app_main_item_fragment_community. inflate builds the tree and hands
 * its root to bind. bind finds seven required children, among them a NineGridView, a
 * ListControlVideo and a RelativeLayout, and returns a new holder whose final fields point into
 * that tree. Instances share no state; each inflate or bind call makes a separate holder for the
 * tree it was given. A missing id fails the whole bind with an exception naming that id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lzy.ninegrid.NineGridView;
import com.telnenor.motor_wrapper.video.ListControlVideo;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

public final class AppMainItemFragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amifcTvHintLine;

  @NonNull
  public final TextView amifcTvNickName;

  @NonNull
  public final TextView amifcTvTitle;

  @NonNull
  public final RImageView amifcrIvHead;

  @NonNull
  public final NineGridView hcfNgvGrid;

  @NonNull
  public final ListControlVideo lcvVideo;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private AppMainItemFragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amifcTvHintLine, @NonNull TextView amifcTvNickName,
      @NonNull TextView amifcTvTitle, @NonNull RImageView amifcrIvHead,
      @NonNull NineGridView hcfNgvGrid, @NonNull ListControlVideo lcvVideo,
      @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.amifcTvHintLine = amifcTvHintLine;
    this.amifcTvNickName = amifcTvNickName;
    this.amifcTvTitle = amifcTvTitle;
    this.amifcrIvHead = amifcrIvHead;
    this.hcfNgvGrid = hcfNgvGrid;
    this.lcvVideo = lcvVideo;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects. attaching is
    // done by addView below only when asked.
    View root = inflater.inflate(R.layout.app_main_item_fragment_community, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemFragmentCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // The lookup order decides which id is reported. If both the hint line and the grid are
    // absent, only amifc_tv_hintLine is named, because the search stops at the first null.
    missingId: {
      id = com.cyrarel.benben.R.id.amifc_tv_hintLine;
      TextView amifcTvHintLine = rootView.findViewById(id);
      if (amifcTvHintLine == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_tv_nickName;
      TextView amifcTvNickName = rootView.findViewById(id);
      if (amifcTvNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_tv_title;
      TextView amifcTvTitle = rootView.findViewById(id);
      if (amifcTvTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifcr_iv_head;
      RImageView amifcrIvHead = rootView.findViewById(id);
      if (amifcrIvHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.hcf_ngv_grid;
      NineGridView hcfNgvGrid = rootView.findViewById(id);
      if (hcfNgvGrid == null) {
        break missingId;
      }

      // findViewById finds views whatever their visibility. A layout that hides the video area
      // still binds as long as the lcv_video and rl_video ids exist.
      id = com.cyrarel.benben.R.id.lcv_video;
      ListControlVideo lcvVideo = rootView.findViewById(id);
      if (lcvVideo == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new AppMainItemFragmentCommunityBinding((LinearLayout) rootView, amifcTvHintLine,
          amifcTvNickName, amifcTvTitle, amifcrIvHead, hcfNgvGrid, lcvVideo, rlVideo);
    }
    // Reached only after a break, so id always holds the id that failed. That id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
