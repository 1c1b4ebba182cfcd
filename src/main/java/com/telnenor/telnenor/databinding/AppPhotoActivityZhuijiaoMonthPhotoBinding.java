/*
 * Binds a LinearLayout-rooted layout holding a SlidingTabLayout and a ViewPager to two final
 * fields. inflate creates the tree and passes its root to bind, which finds both views by id or
 * throws a NullPointerException naming the missing one. This class only exposes the two views; it
 * does not connect the tab strip to the pager.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnenor.telnenor.R;

public final class AppPhotoActivityZhuijiaoMonthPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout apazmpStlTabLayout;

  @NonNull
  public final ViewPager apazmpVpViewpager;

  /**
   * Reachable only from bind, after both views have been found.
   */
  private AppPhotoActivityZhuijiaoMonthPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout apazmpStlTabLayout, @NonNull ViewPager apazmpVpViewpager) {
    this.rootView = rootView;
    this.apazmpStlTabLayout = apazmpStlTabLayout;
    this.apazmpVpViewpager = apazmpVpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoMonthPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are discarded during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoMonthPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned; attaching, if asked, is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_photo_activity_zhuijiao_month_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoMonthPhotoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // The tab layout is checked first, so when neither view exists the message names the tab
    // layout's id.
    missingId: {
      id = com.cyrarel.benben.R.id.apazmp_stl_tabLayout;
      SlidingTabLayout apazmpStlTabLayout = rootView.findViewById(id);
      if (apazmpStlTabLayout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazmp_vp_viewpager;
      ViewPager apazmpVpViewpager = rootView.findViewById(id);
      if (apazmpVpViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new AppPhotoActivityZhuijiaoMonthPhotoBinding((LinearLayout) rootView,
          apazmpStlTabLayout, apazmpVpViewpager);
    }
    // Only reached after a failed lookup, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
