/*
 * Inflates the hotel list-item layout and keeps typed references to its picture, middle container,
 * tag list, discount, distance, recommended and shop-name views. Both inflate overloads end in
 * bind, and bind can also wrap a root inflated elsewhere, such as a row view already created. bind
 * resolves the seven children in a fixed order and constructs the holder only when all are
 * present; the first absent one aborts with an exception naming its id.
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

public final class AppDriveItemFragmentHotelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView adifhIvPicture;

  @NonNull
  public final RelativeLayout adifhRlMiddle;

  /**
   * A nested RecyclerView inside the item; it needs its own adapter and layout manager, since
   * binding only finds the view.
   */
  @NonNull
  public final RecyclerView adifhRlTags;

  @NonNull
  public final TextView adifhTvDiscount;

  @NonNull
  public final RTextView adifhTvDistance;

  @NonNull
  public final RTextView adifhTvRecommended;

  @NonNull
  public final TextView adifhTvShopName;

  /**
   * Reachable only through bind, so callers cannot pass null children past the presence checks.
   */
  private AppDriveItemFragmentHotelBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView adifhIvPicture, @NonNull RelativeLayout adifhRlMiddle,
      @NonNull RecyclerView adifhRlTags, @NonNull TextView adifhTvDiscount,
      @NonNull RTextView adifhTvDistance, @NonNull RTextView adifhTvRecommended,
      @NonNull TextView adifhTvShopName) {
    this.rootView = rootView;
    this.adifhIvPicture = adifhIvPicture;
    this.adifhRlMiddle = adifhRlMiddle;
    this.adifhRlTags = adifhRlTags;
    this.adifhTvDiscount = adifhTvDiscount;
    this.adifhTvDistance = adifhTvDistance;
    this.adifhTvRecommended = adifhTvRecommended;
    this.adifhTvShopName = adifhTvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveItemFragmentHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is created without container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveItemFragmentHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without adding
    // the view; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.app_drive_item_fragment_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveItemFragmentHotelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Most ids here resolve through another package's R class; only the middle container at 256
      // uses this module's R.
      id = com.cyrarel.benben.R.id.adifh_iv_picture;
      RImageView adifhIvPicture = rootView.findViewById(id);
      if (adifhIvPicture == null) {
        break missingId;
      }

      id = R.id.adifh_rl_middle;
      RelativeLayout adifhRlMiddle = rootView.findViewById(id);
      if (adifhRlMiddle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifh_rl_tags;
      RecyclerView adifhRlTags = rootView.findViewById(id);
      if (adifhRlTags == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifh_tv_discount;
      TextView adifhTvDiscount = rootView.findViewById(id);
      if (adifhTvDiscount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifh_tv_distance;
      RTextView adifhTvDistance = rootView.findViewById(id);
      if (adifhTvDistance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifh_tv_recommended;
      RTextView adifhTvRecommended = rootView.findViewById(id);
      if (adifhTvRecommended == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adifh_tv_shop_name;
      TextView adifhTvShopName = rootView.findViewById(id);
      if (adifhTvShopName == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed; the RelativeLayout cast fails with
      // ClassCastException if the root has another type.
      return new AppDriveItemFragmentHotelBinding((RelativeLayout) rootView, adifhIvPicture,
          adifhRlMiddle, adifhRlTags, adifhTvDiscount, adifhTvDistance, adifhTvRecommended,
          adifhTvShopName);
    }
    // id holds the id whose lookup returned null, so the message names exactly the first missing
    // child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
