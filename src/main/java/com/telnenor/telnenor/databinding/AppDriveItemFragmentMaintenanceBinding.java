/*
 * Inflates the maintenance list-item layout and keeps typed references to its picture, middle
 * container, tag list, discount, distance, recommended and shop-name views. It has the same shape
 * as the hotel item holder but uses its own layout and ids, so the two cannot be swapped.
 * Inflation always goes through bind, which checks the children one by one and throws on the first
 * one it cannot find, so a constructed holder never has a null field.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppDriveItemFragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView adifmIvPicture;

  @NonNull
  public final RelativeLayout adifmRlMiddle;

  /**
   * Child RecyclerView that may hold tag rows; the maintenance tag item binding in this package
   * fits such rows, though nothing here connects them.
   */
  @NonNull
  public final RecyclerView adifmRlTags;

  @NonNull
  public final TextView adifmTvDiscount;

  @NonNull
  public final RTextView adifmTvDistance;

  @NonNull
  public final RTextView adifmTvRecommended;

  @NonNull
  public final TextView adifmTvShopName;

  /**
   * The only constructor is private; bind calls it once every argument has passed its null check.
   */
  private AppDriveItemFragmentMaintenanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView adifmIvPicture, @NonNull RelativeLayout adifmRlMiddle,
      @NonNull RecyclerView adifmRlTags, @NonNull TextView adifmTvDiscount,
      @NonNull RTextView adifmTvDistance, @NonNull RTextView adifmTvRecommended,
      @NonNull TextView adifmTvShopName) {
    this.rootView = rootView;
    this.adifmIvPicture = adifmIvPicture;
    this.adifmRlMiddle = adifmRlMiddle;
    this.adifmRlTags = adifmRlTags;
    this.adifmTvDiscount = adifmTvDiscount;
    this.adifmTvDistance = adifmTvDistance;
    this.adifmTvRecommended = adifmTvRecommended;
    this.adifmTvShopName = adifmTvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveItemFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which suits callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveItemFragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is used only to build layout
    // params, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.app_drive_item_fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so the fields refer to views already in the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static AppDriveItemFragmentMaintenanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Every id except the middle container's at 390 comes from another package's R class; lookup
      // matches only the numeric id value.
      id = com.cyrarel.benben.R.id.adifm_iv_picture;
      RImageView adifmIvPicture = rootView.findViewById(id);
      if (adifmIvPicture == null) {
        break missingId;
      }

      id = R.id.adifm_rl_middle;
      RelativeLayout adifmRlMiddle = rootView.findViewById(id);
      if (adifmRlMiddle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifm_rl_tags;
      RecyclerView adifmRlTags = rootView.findViewById(id);
      if (adifmRlTags == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifm_tv_discount;
      TextView adifmTvDiscount = rootView.findViewById(id);
      if (adifmTvDiscount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifm_tv_distance;
      RTextView adifmTvDistance = rootView.findViewById(id);
      if (adifmTvDistance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifm_tv_recommended;
      RTextView adifmTvRecommended = rootView.findViewById(id);
      if (adifmTvRecommended == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifm_tv_shop_name;
      TextView adifmTvShopName = rootView.findViewById(id);
      if (adifmTvShopName == null) {
        break missingId;
      }

      // All seven children exist at this point; the root cast still assumes the layout's top
      // element is a RelativeLayout.
      return new AppDriveItemFragmentMaintenanceBinding((RelativeLayout) rootView, adifmIvPicture,
          adifmRlMiddle, adifmRlTags, adifmTvDiscount, adifmTvDistance, adifmTvRecommended,
          adifmTvShopName);
    }
    // For example, if the shop-name view is absent, every earlier check passes, id is left at
    // adifm_tv_shop_name, and that resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
