/*
 * Binds a category list item whose RelativeLayout root also serves as the aslicRlParent field,
 * with a left indicator and a title looked up by id. inflate builds the tree and passes it to
 * bind. bind checks the two ids in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class AppShopLayoutItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RRelativeLayout aslicRlLeftIndicator;

  @NonNull
  public final RelativeLayout aslicRlParent;

  @NonNull
  public final RTextView aslicTvTitle;

  private AppShopLayoutItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout aslicRlLeftIndicator, @NonNull RelativeLayout aslicRlParent,
      @NonNull RTextView aslicTvTitle) {
    this.rootView = rootView;
    this.aslicRlLeftIndicator = aslicRlLeftIndicator;
    this.aslicRlParent = aslicRlParent;
    this.aslicTvTitle = aslicTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopLayoutItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopLayoutItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; any attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_layout_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopLayoutItemCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two views are searched by id. The third field is the root itself, so it cannot be
    // reported missing.
    missingId: {
      id = com.cyrarel.benben.R.id.aslic_rl_left_indicator;
      RRelativeLayout aslicRlLeftIndicator = rootView.findViewById(id);
      if (aslicRlLeftIndicator == null) {
        break missingId;
      }

      // Taken from the root instead of findViewById. A layout whose root is not a RelativeLayout
      // throws ClassCastException here, between the two lookups, rather than the usual
      // missing-view error.
      RelativeLayout aslicRlParent = (RelativeLayout) rootView;

      id = com.cyrarel.benben.R.id.aslic_tv_title;
      RTextView aslicTvTitle = rootView.findViewById(id);
      if (aslicTvTitle == null) {
        break missingId;
      }

      // aslicRlParent and the root argument are the same view, so getRoot() and aslicRlParent
      // always refer to one object.
      return new AppShopLayoutItemCategoryBinding((RelativeLayout) rootView, aslicRlLeftIndicator,
          aslicRlParent, aslicTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
