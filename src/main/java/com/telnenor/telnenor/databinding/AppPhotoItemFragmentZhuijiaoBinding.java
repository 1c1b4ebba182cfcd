/*
 * Holds the four child views of an inflated layout whose root is an RRelativeLayout: an image
 * view, an RLinearLayout container and two text views. inflate builds the hierarchy and passes its
 * root to bind. bind looks up each child by id in declaration order and either returns a complete
 * binding or throws naming the first missing id.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class AppPhotoItemFragmentZhuijiaoBinding implements ViewBinding {
  /**
   * Typed as RRelativeLayout, so getRoot returns that type and the cast in bind requires it.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RImageView apifzIvBg;

  @NonNull
  public final RLinearLayout apifzLlBg;

  @NonNull
  public final TextView apifzTvTip;

  @NonNull
  public final TextView apifzTvTitle;

  private AppPhotoItemFragmentZhuijiaoBinding(@NonNull RRelativeLayout rootView,
      @NonNull RImageView apifzIvBg, @NonNull RLinearLayout apifzLlBg,
      @NonNull TextView apifzTvTip, @NonNull TextView apifzTvTitle) {
    this.rootView = rootView;
    this.apifzIvBg = apifzIvBg;
    this.apifzLlBg = apifzLlBg;
    this.apifzTvTip = apifzTvTip;
    this.apifzTvTitle = apifzTvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentZhuijiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout parameters from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentZhuijiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_fragment_zhuijiao, parent, false);
    if (attachToParent) {
      // The view is added with layout parameters already built for parent, so parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentZhuijiaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order background image, container, tip, title; the first null ends
      // the block with id pointing at that view.
      id = com.cyrarel.benben.R.id.apifz_iv_bg;
      RImageView apifzIvBg = rootView.findViewById(id);
      if (apifzIvBg == null) {
        break missingId;
      }

      // This id alone is read from this package's R, while the other three come from
      // com.cyrarel.benben.R. Each must match the inflated layout.
      id = R.id.apifz_ll_bg;
      RLinearLayout apifzLlBg = rootView.findViewById(id);
      if (apifzLlBg == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifz_tv_tip;
      TextView apifzTvTip = rootView.findViewById(id);
      if (apifzTvTip == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifz_tv_title;
      TextView apifzTvTitle = rootView.findViewById(id);
      if (apifzTvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a root that is not an RRelativeLayout
      // throws ClassCastException.
      return new AppPhotoItemFragmentZhuijiaoBinding((RRelativeLayout) rootView, apifzIvBg,
          apifzLlBg, apifzTvTip, apifzTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
