/*
 * Binds a layout whose LinearLayout root holds a SlidingTabLayout and a ViewPager. Callers would
 * normally connect the two themselves. Both inflate overloads end in bind, which requires both
 * views and throws naming whichever is found absent first.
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

public final class AppCommunityActivityMyEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout acameStlTabLayout;

  @NonNull
  public final ViewPager acameVpViewPager;

  private AppCommunityActivityMyEventBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout acameStlTabLayout, @NonNull ViewPager acameVpViewPager) {
    this.rootView = rootView;
    this.acameStlTabLayout = acameStlTabLayout;
    this.acameVpViewPager = acameVpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityActivityMyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to anything, and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityActivityMyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params at this point. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.app_community_activity_my_event, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityActivityMyEventBinding bind(@NonNull View rootView) {
    int id;
    // A break from either check skips the constructor and reports the id last assigned.
    missingId: {
      id = com.cyrarel.benben.R.id.acame_stl_tabLayout;
      SlidingTabLayout acameStlTabLayout = rootView.findViewById(id);
      if (acameStlTabLayout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acame_vp_viewPager;
      ViewPager acameVpViewPager = rootView.findViewById(id);
      if (acameVpViewPager == null) {
        break missingId;
      }

      // This is reached only when both lookups return non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new AppCommunityActivityMyEventBinding((LinearLayout) rootView, acameStlTabLayout,
          acameVpViewPager);
    }
    // If the tab layout is missing, the ViewPager is never looked up, and the message names
    // acame_stl_tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
