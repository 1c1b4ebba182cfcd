/*
 * Binds the app_shop_activity_my_shop_collect layout. Both inflate overloads end in bind, which
 * finds the SlidingTabLayout and the ViewPager under a ConstraintLayout root. If either is
 * missing, bind throws NullPointerException with the resource name of the first one not found.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telnenor.telnenor.R;

public final class AppShopActivityMyShopCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout asamscStlTabLayout;

  @NonNull
  public final ViewPager asamscVpViewpager;

  private AppShopActivityMyShopCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout asamscStlTabLayout, @NonNull ViewPager asamscVpViewpager) {
    this.rootView = rootView;
    this.asamscStlTabLayout = asamscStlTabLayout;
    this.asamscVpViewpager = asamscVpViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityMyShopCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityMyShopCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The addView call below does the attaching, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.app_shop_activity_my_shop_collect, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopActivityMyShopCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If both views are missing, the tab layout is the one reported, because it is looked up
      // first.
      id = R.id.asamsc_stl_tabLayout;
      SlidingTabLayout asamscStlTabLayout = rootView.findViewById(id);
      if (asamscStlTabLayout == null) {
        break missingId;
      }

      id = R.id.asamsc_vp_viewpager;
      ViewPager asamscVpViewpager = rootView.findViewById(id);
      if (asamscVpViewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a wrong root type shows
      // up as ClassCastException.
      return new AppShopActivityMyShopCollectBinding((ConstraintLayout) rootView,
          asamscStlTabLayout, asamscVpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
