/*
 * Binds the app_main_fragment_educaiton layout: a sliding tab strip and a ViewPager under a
 * LinearLayout root. Callers get the binding from inflate or bind. Every path runs through bind,
 * which checks the tab strip id first, then the pager id, and throws naming the first missing one.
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

public final class AppMainFragmentEducaitonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout amfeStlTabLayout;

  /**
   * Declared as a plain ViewPager, so the layout may use any ViewPager subclass under this id.
   */
  @NonNull
  public final ViewPager amfeVpViewpager;

  private AppMainFragmentEducaitonBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout amfeStlTabLayout, @NonNull ViewPager amfeVpViewpager) {
    this.rootView = rootView;
    this.amfeStlTabLayout = amfeStlTabLayout;
    this.amfeVpViewpager = amfeVpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentEducaitonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout parameters are generated for the root and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentEducaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.app_main_fragment_educaiton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentEducaitonBinding bind(@NonNull View rootView) {
    // Example: a tree holding the pager but no tab strip breaks on the first lookup. The message
    // names amfe_stl_tabLayout, and the pager is never searched.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.amfe_stl_tabLayout;
      SlidingTabLayout amfeStlTabLayout = rootView.findViewById(id);
      if (amfeStlTabLayout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amfe_vp_viewpager;
      ViewPager amfeVpViewpager = rootView.findViewById(id);
      if (amfeVpViewpager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new AppMainFragmentEducaitonBinding((LinearLayout) rootView, amfeStlTabLayout,
          amfeVpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
