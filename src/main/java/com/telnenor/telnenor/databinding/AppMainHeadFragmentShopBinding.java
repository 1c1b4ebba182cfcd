/*
 * Binds the app_main_head_fragment_shop layout, whose root is a FrameLayout, exposing a Banner, an
 * ImageView, a LinearLayout, an RLinearLayout and an RTextView. Both inflate overloads funnel into
 * bind. bind looks up the five views by IDs from com.cyrarel.benben.R in declaration order and
 * builds the binding only when none is missing. The first missing view makes it throw a
 * NullPointerException naming that ID.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public final class AppMainHeadFragmentShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner amhfsBBanner;

  @NonNull
  public final ImageView amhfsIvMsg;

  @NonNull
  public final LinearLayout amhfsLlTabContainer;

  @NonNull
  public final RLinearLayout amhfsRllSearchContainer;

  @NonNull
  public final RTextView amhfsRvDot;

  private AppMainHeadFragmentShopBinding(@NonNull FrameLayout rootView,
      @NonNull Banner amhfsBBanner, @NonNull ImageView amhfsIvMsg,
      @NonNull LinearLayout amhfsLlTabContainer, @NonNull RLinearLayout amhfsRllSearchContainer,
      @NonNull RTextView amhfsRvDot) {
    this.rootView = rootView;
    this.amhfsBBanner = amhfsBBanner;
    this.amhfsIvMsg = amhfsIvMsg;
    this.amhfsLlTabContainer = amhfsLlTabContainer;
    this.amhfsRllSearchContainer = amhfsRllSearchContainer;
    this.amhfsRvDot = amhfsRvDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHeadFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHeadFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while inflate
    // still returns the root itself.
    View root = inflater.inflate(R.layout.app_main_head_fragment_shop, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHeadFragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the failed ID; only a full pass
    // reaches the return.
    missingId: {
      id = com.cyrarel.benben.R.id.amhfs_b_banner;
      Banner amhfsBBanner = rootView.findViewById(id);
      if (amhfsBBanner == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfs_iv_msg;
      ImageView amhfsIvMsg = rootView.findViewById(id);
      if (amhfsIvMsg == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfs_ll_tabContainer;
      LinearLayout amhfsLlTabContainer = rootView.findViewById(id);
      if (amhfsLlTabContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfs_rll_searchContainer;
      RLinearLayout amhfsRllSearchContainer = rootView.findViewById(id);
      if (amhfsRllSearchContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfs_rv_dot;
      RTextView amhfsRvDot = rootView.findViewById(id);
      if (amhfsRvDot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type would throw
      // ClassCastException here.
      return new AppMainHeadFragmentShopBinding((FrameLayout) rootView, amhfsBBanner, amhfsIvMsg,
          amhfsLlTabContainer, amhfsRllSearchContainer, amhfsRvDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
