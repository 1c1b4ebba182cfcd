/*
 * Binds a layout whose LinearLayout root holds a SlidingTabLayout and a ViewPager. It is built the
 * same way as the other binding types: inflate creates the tree, and bind finds both views or
 * throws naming the first missing one. Fields are final and set once in the private constructor.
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

public final class AppCommunityActivityMyPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout acampStlTabLayout;

  @NonNull
  public final ViewPager acampVpViewPager;

  private AppCommunityActivityMyPublishBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout acampStlTabLayout, @NonNull ViewPager acampVpViewPager) {
    this.rootView = rootView;
    this.acampStlTabLayout = acampStlTabLayout;
    this.acampVpViewPager = acampVpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which is what bind expects. Attaching
    // is done by hand when requested.
    View root = inflater.inflate(R.layout.app_community_activity_my_publish, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityActivityMyPublishBinding bind(@NonNull View rootView) {
    int id;
    // id survives the block so the throw can report which lookup failed.
    missingId: {
      id = com.cyrarel.benben.R.id.acamp_stl_tabLayout;
      SlidingTabLayout acampStlTabLayout = rootView.findViewById(id);
      if (acampStlTabLayout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acamp_vp_viewPager;
      ViewPager acampVpViewPager = rootView.findViewById(id);
      if (acampVpViewPager == null) {
        break missingId;
      }

      // Construction happens only after both non-null checks pass. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new AppCommunityActivityMyPublishBinding((LinearLayout) rootView, acampStlTabLayout,
          acampVpViewPager);
    }
    // For example, if only acamp_vp_viewPager is absent, id holds it and the message ends with
    // id/acamp_vp_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
