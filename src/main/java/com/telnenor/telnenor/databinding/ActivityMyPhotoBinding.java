/*
 * Binds the activity_my_photo layout: a LinearLayout root holding a SlidingTabLayout and a
 * ViewPager. inflate builds the tree and hands it to bind, which looks up each child by id in
 * turn. bind either returns a binding with both views set or throws, naming the first id it could
 * not find. The child ids are read from com.cyrarel.benben.R, while the layout comes from this
 * package's R.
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

/**
 * 我的照片
 */
public final class ActivityMyPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout ampStlTabLayout;

  @NonNull
  public final ViewPager ampVpViewpager;

  private ActivityMyPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout ampStlTabLayout, @NonNull ViewPager ampVpViewpager) {
    this.rootView = rootView;
    this.ampStlTabLayout = ampStlTabLayout;
    this.ampVpViewpager = ampVpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPhotoBinding bind(@NonNull View rootView) {
    // id records which lookup is running, so a break out of the labeled block reports exactly the
    // view that came back null.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.amp_stl_tabLayout;
      SlidingTabLayout ampStlTabLayout = rootView.findViewById(com.cyrarel.benben.R.id.amp_stl_tabLayout);
      if (ampStlTabLayout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amp_vp_viewpager;
      ViewPager ampVpViewpager = rootView.findViewById(com.cyrarel.benben.R.id.amp_vp_viewpager);
      if (ampVpViewpager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the root is not a LinearLayout.
      return new ActivityMyPhotoBinding((LinearLayout) rootView, ampStlTabLayout, ampVpViewpager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
