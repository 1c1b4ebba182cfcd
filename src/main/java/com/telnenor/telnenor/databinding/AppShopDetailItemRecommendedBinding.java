/*
 * Binds a LinearLayout with four required children: an ImageView, an RImageView and two TextViews.
 * inflate builds the tree from the layout resource without attaching it, adds it to parent when
 * asked, and passes it to bind. bind looks up the children one by one and builds the binding only
 * when all four exist. Any absent child stops bind with a NullPointerException naming that child's
 * ID.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

public final class AppShopDetailItemRecommendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView asdirIvSelect;

  /**
   * Typed as RImageView from the ruffian widget library, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final RImageView asdirRivImage;

  @NonNull
  public final TextView asdirTvPrice;

  @NonNull
  public final TextView asdirTvTitle;

  private AppShopDetailItemRecommendedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView asdirIvSelect, @NonNull RImageView asdirRivImage,
      @NonNull TextView asdirTvPrice, @NonNull TextView asdirTvTitle) {
    this.rootView = rootView;
    this.asdirIvSelect = asdirIvSelect;
    this.asdirRivImage = asdirRivImage;
    this.asdirTvPrice = asdirTvPrice;
    this.asdirTvTitle = asdirTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopDetailItemRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopDetailItemRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_shop_detail_item_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopDetailItemRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. With asdir_tv_price and asdir_tv_title both
    // missing, id still holds asdir_tv_price when the break fires.
    missingId: {
      id = com.cyrarel.benben.R.id.asdir_iv_select;
      ImageView asdirIvSelect = (ImageView) rootView.findViewById(id);
      if (asdirIvSelect == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdir_riv_image;
      // The cast runs before the null check, so a view of another type under this ID throws
      // ClassCastException instead of reaching the missing-view path.
      RImageView asdirRivImage = (RImageView) rootView.findViewById(id);
      if (asdirRivImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdir_tv_price;
      TextView asdirTvPrice = (TextView) rootView.findViewById(id);
      if (asdirTvPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdir_tv_title;
      TextView asdirTvTitle = (TextView) rootView.findViewById(id);
      if (asdirTvTitle == null) {
        break missingId;
      }

      return new AppShopDetailItemRecommendedBinding((LinearLayout) rootView, asdirIvSelect,
          asdirRivImage, asdirTvPrice, asdirTvTitle);
    }
    // A missing view is reported as NullPointerException, so callers that catch other exception
    // types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
