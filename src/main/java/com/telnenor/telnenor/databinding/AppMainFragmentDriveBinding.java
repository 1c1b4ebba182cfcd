/*
 * Binds the drive fragment layout: a sliding tab strip and a custom view pager under a
 * LinearLayout root. inflate always creates the tree detached first, then attaches it only on
 * request. bind resolves the two ids in order, tab strip then pager, and throws with the name of
 * the first one absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnenor.telnenor.R;
import com.telnenor.telnenor.ui.widget.CustomViewPager;

public final class AppMainFragmentDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout amfdStlTabLayout;

  /**
   * Typed as CustomViewPager, so a plain ViewPager under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomViewPager amfdVpViewpager;

  private AppMainFragmentDriveBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout amfdStlTabLayout, @NonNull CustomViewPager amfdVpViewpager) {
    this.rootView = rootView;
    this.amfdStlTabLayout = amfdStlTabLayout;
    this.amfdVpViewpager = amfdVpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. bind depends on that root.
    View root = inflater.inflate(R.layout.app_main_fragment_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentDriveBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so only a break lands on the code after it, with id naming the
    // failed lookup.
    missingId: {
      id = com.cyrarel.benben.R.id.amfd_stl_tabLayout;
      SlidingTabLayout amfdStlTabLayout = rootView.findViewById(id);
      if (amfdStlTabLayout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amfd_vp_viewpager;
      CustomViewPager amfdVpViewpager = rootView.findViewById(id);
      if (amfdVpViewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AppMainFragmentDriveBinding((LinearLayout) rootView, amfdStlTabLayout,
          amfdVpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
