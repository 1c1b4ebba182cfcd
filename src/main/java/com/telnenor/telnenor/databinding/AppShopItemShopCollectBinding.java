/*
 * Binds a shop-collect list item, an RLinearLayout root holding a selection icon, an image and two
 * text views, into typed fields. Both inflate overloads end in bind, which is also usable directly
 * on a tree that was already inflated. bind checks four ids in order and returns the holder only
 * when all are present; otherwise it throws with the name of the first missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopItemShopCollectBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView asiscIvSelect;

  @NonNull
  public final RImageView asiscRivImage;

  @NonNull
  public final TextView asiscTvFollowNum;

  @NonNull
  public final TextView asiscTvTitle;

  private AppShopItemShopCollectBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView asiscIvSelect, @NonNull RImageView asiscRivImage,
      @NonNull TextView asiscTvFollowNum, @NonNull TextView asiscTvTitle) {
    this.rootView = rootView;
    this.asiscIvSelect = asiscIvSelect;
    this.asiscRivImage = asiscRivImage;
    this.asiscTvFollowNum = asiscTvFollowNum;
    this.asiscTvTitle = asiscTvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemShopCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-generated layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemShopCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the item root itself. A caller
    // passing true as attachToParent must also pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.app_shop_item_shop_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemShopCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the error message: with both asisc_iv_select and asisc_tv_title missing,
    // only the select id is reported, because the block exits at the first failure.
    missingId: {
      id = com.cyrarel.benben.R.id.asisc_iv_select;
      ImageView asiscIvSelect = rootView.findViewById(id);
      if (asiscIvSelect == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asisc_riv_image;
      RImageView asiscRivImage = rootView.findViewById(id);
      if (asiscRivImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asisc_tv_follow_num;
      TextView asiscTvFollowNum = rootView.findViewById(id);
      if (asiscTvFollowNum == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asisc_tv_title;
      TextView asiscTvTitle = rootView.findViewById(id);
      if (asiscTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an RLinearLayout, even when all four
      // children were found.
      return new AppShopItemShopCollectBinding((RLinearLayout) rootView, asiscIvSelect, asiscRivImage,
          asiscTvFollowNum, asiscTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
