/*
 * Binds the home fragment layout, whose root LinearLayout holds a sliding tab strip and a
 * ViewPager. inflate produces the tree and delegates to bind. bind finds both children by id, tab
 * strip before pager, and converts a missing one into a NullPointerException carrying its resource
 * name.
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

public final class AppMainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout amfhStlTabLayout;

  /**
   * Typed as ViewPager, so any subclass found under this id is accepted.
   */
  @NonNull
  public final ViewPager amfhVpViewpager;

  private AppMainFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout amfhStlTabLayout, @NonNull ViewPager amfhVpViewpager) {
    this.rootView = rootView;
    this.amfhStlTabLayout = amfhStlTabLayout;
    this.amfhVpViewpager = amfhVpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. Only a true attachToParent adds it, and that path needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.app_main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the most recent lookup so the error below reports exactly the view that was missing.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.amfh_stl_tabLayout;
      SlidingTabLayout amfhStlTabLayout = rootView.findViewById(id);
      if (amfhStlTabLayout == null) {
        break missingId;
      }

      // Reached only if the tab strip was found, so a missing pager is reported under this id.
      id = com.cyrarel.benben.R.id.amfh_vp_viewpager;
      ViewPager amfhVpViewpager = rootView.findViewById(id);
      if (amfhVpViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AppMainFragmentHomeBinding((LinearLayout) rootView, amfhStlTabLayout,
          amfhVpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
