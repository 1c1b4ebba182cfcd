/*
 * Binds a LinearLayout-rooted fragment layout with a SlidingTabLayout and a ViewPager to two final
 * fields. Both inflate overloads end in bind, which looks the two views up by id and either builds
 * the binding or throws a NullPointerException with the missing id's resource name.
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

public final class AppPhotoFragmentEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout amfeStlTabLayout;

  @NonNull
  public final ViewPager amfeVpViewpager;

  /**
   * Private so that only bind, which has checked both views, can create an instance.
   */
  private AppPhotoFragmentEducationBinding(@NonNull LinearLayout rootView,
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
  public static AppPhotoFragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoFragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; the parent, if any, only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.app_photo_fragment_education, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoFragmentEducationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // A break leaves id on the failed lookup; with the tab layout present and the pager absent, id
    // holds the pager's id.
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

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new AppPhotoFragmentEducationBinding((LinearLayout) rootView, amfeStlTabLayout,
          amfeVpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
