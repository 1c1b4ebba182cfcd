/*
 * Binds a second-level category cell, a LinearLayout root with an image and an RTextView name,
 * into typed fields. inflate creates the tree and bind finds the two children by id, image first.
 * bind returns a holder only when both views exist and throws a NullPointerException naming the
 * missing id otherwise.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopLayoutItemCategorySecondSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aslicssImg;

  @NonNull
  public final RTextView aslicssTvName;

  private AppShopLayoutItemCategorySecondSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aslicssImg, @NonNull RTextView aslicssTvName) {
    this.rootView = rootView;
    this.aslicssImg = aslicssImg;
    this.aslicssTvName = aslicssTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopLayoutItemCategorySecondSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopLayoutItemCategorySecondSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind expects; when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.app_shop_layout_item_category_second_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopLayoutItemCategorySecondSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If aslicss_img is missing, the name view is never searched and the image id is the one
    // reported.
    missingId: {
      id = com.cyrarel.benben.R.id.aslicss_img;
      ImageView aslicssImg = rootView.findViewById(id);
      if (aslicssImg == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aslicss_tv_name;
      RTextView aslicssTvName = rootView.findViewById(id);
      if (aslicssTvName == null) {
        break missingId;
      }

      // The root cast is the last remaining failure point after both lookups succeed.
      return new AppShopLayoutItemCategorySecondSubBinding((LinearLayout) rootView, aslicssImg,
          aslicssTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
