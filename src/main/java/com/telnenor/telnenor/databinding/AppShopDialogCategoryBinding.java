/*
 * Binds a dialog layout rooted at an RLinearLayout with ten required children: three ImageViews,
 * an RImageView, an RTextView, a RecyclerView and four TextViews. inflate builds the tree from the
 * layout resource without attaching it, adds it to parent when attachToParent is true, and passes
 * the root to bind. bind looks up the ten children in a fixed order, storing each ID in id first,
 * and constructs the binding only once all are found. The first absent child ends the search with
 * a NullPointerException naming its resource.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class AppShopDialogCategoryBinding implements ViewBinding {
  /**
   * Also what getRoot returns. bind casts the incoming view to RLinearLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView asdcIvAdd;

  @NonNull
  public final ImageView asdcIvClose;

  @NonNull
  public final ImageView asdcIvMinus;

  @NonNull
  public final RImageView asdcRivCover;

  @NonNull
  public final RTextView asdcRtvBuy;

  @NonNull
  public final RecyclerView asdcRvRecycle;

  @NonNull
  public final TextView asdcTvAmount;

  @NonNull
  public final TextView asdcTvChoosed;

  @NonNull
  public final TextView asdcTvRealPrice;

  @NonNull
  public final TextView asdcTvStoreNum;

  /**
   * Private so instances come only from bind, which has checked every argument for null first.
   */
  private AppShopDialogCategoryBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView asdcIvAdd, @NonNull ImageView asdcIvClose, @NonNull ImageView asdcIvMinus,
      @NonNull RImageView asdcRivCover, @NonNull RTextView asdcRtvBuy,
      @NonNull RecyclerView asdcRvRecycle, @NonNull TextView asdcTvAmount,
      @NonNull TextView asdcTvChoosed, @NonNull TextView asdcTvRealPrice,
      @NonNull TextView asdcTvStoreNum) {
    this.rootView = rootView;
    this.asdcIvAdd = asdcIvAdd;
    this.asdcIvClose = asdcIvClose;
    this.asdcIvMinus = asdcIvMinus;
    this.asdcRivCover = asdcRivCover;
    this.asdcRtvBuy = asdcRtvBuy;
    this.asdcRvRecycle = asdcRvRecycle;
    this.asdcTvAmount = asdcTvAmount;
    this.asdcTvChoosed = asdcTvChoosed;
    this.asdcTvRealPrice = asdcTvRealPrice;
    this.asdcTvStoreNum = asdcTvStoreNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here means inflate returns the new root, not parent, and that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.app_shop_dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopDialogCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in this order. For example, if asdc_tv_amount and asdc_tv_storeNum are both
    // missing, the first six succeed, the seventh breaks, and only asdc_tv_amount is named;
    // asdc_tv_storeNum is never checked.
    missingId: {
      id = com.cyrarel.benben.R.id.asdc_iv_add;
      ImageView asdcIvAdd = (ImageView) rootView.findViewById(id);
      if (asdcIvAdd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_iv_close;
      ImageView asdcIvClose = (ImageView) rootView.findViewById(id);
      if (asdcIvClose == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_iv_minus;
      ImageView asdcIvMinus = (ImageView) rootView.findViewById(id);
      if (asdcIvMinus == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_riv_cover;
      RImageView asdcRivCover = (RImageView) rootView.findViewById(id);
      if (asdcRivCover == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_rtv_buy;
      RTextView asdcRtvBuy = (RTextView) rootView.findViewById(id);
      if (asdcRtvBuy == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_rv_recycle;
      RecyclerView asdcRvRecycle = (RecyclerView) rootView.findViewById(id);
      if (asdcRvRecycle == null) {
        break missingId;
      }

      // Reached only after the six views above were found. From here the four TextViews are
      // checked.
      id = com.cyrarel.benben.R.id.asdc_tv_amount;
      TextView asdcTvAmount = (TextView) rootView.findViewById(id);
      if (asdcTvAmount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_tv_choosed;
      TextView asdcTvChoosed = (TextView) rootView.findViewById(id);
      if (asdcTvChoosed == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_tv_realPrice;
      TextView asdcTvRealPrice = (TextView) rootView.findViewById(id);
      if (asdcTvRealPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asdc_tv_storeNum;
      TextView asdcTvStoreNum = (TextView) rootView.findViewById(id);
      if (asdcTvStoreNum == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as the three ImageViews, would still compile.
      return new AppShopDialogCategoryBinding((RLinearLayout) rootView, asdcIvAdd, asdcIvClose,
          asdcIvMinus, asdcRivCover, asdcRtvBuy, asdcRvRecycle, asdcTvAmount, asdcTvChoosed,
          asdcTvRealPrice, asdcTvStoreNum);
    }
    // Only reached by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
