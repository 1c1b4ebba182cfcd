/*
 * Binds the right-hand category section, a LinearLayout root that is also stored as aslicRlParent,
 * together with a title text view and a RecyclerView for the second-level items. inflate creates
 * the tree and bind resolves the two children by id. A missing child makes bind throw with that
 * id's resource name; a root of the wrong type throws ClassCastException.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopLayoutItemCategoryRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aslicRlParent;

  @NonNull
  public final RecyclerView aslicrRcySecond;

  @NonNull
  public final TextView aslicrTvTitle;

  private AppShopLayoutItemCategoryRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aslicRlParent, @NonNull RecyclerView aslicrRcySecond,
      @NonNull TextView aslicrTvTitle) {
    this.rootView = rootView;
    this.aslicRlParent = aslicRlParent;
    this.aslicrRcySecond = aslicrRcySecond;
    this.aslicrTvTitle = aslicrTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopLayoutItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopLayoutItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_shop_layout_item_category_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopLayoutItemCategoryRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails at once, before any id
      // is checked.
      LinearLayout aslicRlParent = (LinearLayout) rootView;

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      id = com.cyrarel.benben.R.id.aslicr_rcy_second;
      RecyclerView aslicrRcySecond = rootView.findViewById(id);
      if (aslicrRcySecond == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aslicr_tv_title;
      TextView aslicrTvTitle = rootView.findViewById(id);
      if (aslicrTvTitle == null) {
        break missingId;
      }

      // Both children were found, so every field is non-null.
      return new AppShopLayoutItemCategoryRightBinding((LinearLayout) rootView, aslicRlParent,
          aslicrRcySecond, aslicrTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
