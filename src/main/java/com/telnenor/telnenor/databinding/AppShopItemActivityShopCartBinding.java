/*
 * Gives typed access to the views of the shopping-cart item layout: a select checkbox, plus and
 * minus images, a cover image, name, price and amount texts, and a nested LinearLayout. The
 * inflate overloads create the layout and pass its root to bind. bind looks up the eight children
 * in a fixed order and builds the instance only when every one is found. Otherwise it throws with
 * the resource name of the first missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

public final class AppShopItemActivityShopCartBinding implements ViewBinding {
  /**
   * The outer view passed to bind, cast to LinearLayout; distinct from llNum, which is a
   * descendant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox asiascCbSelect;

  @NonNull
  public final ImageView asiascIvAdd;

  @NonNull
  public final ImageView asiascIvMinus;

  @NonNull
  public final RImageView asiascRivConver;

  @NonNull
  public final TextView asiascTvAmount;

  @NonNull
  public final TextView asiascTvName;

  @NonNull
  public final TextView asiascTvPrice;

  /**
   * A child LinearLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llNum;

  private AppShopItemActivityShopCartBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox asiascCbSelect, @NonNull ImageView asiascIvAdd,
      @NonNull ImageView asiascIvMinus, @NonNull RImageView asiascRivConver,
      @NonNull TextView asiascTvAmount, @NonNull TextView asiascTvName,
      @NonNull TextView asiascTvPrice, @NonNull LinearLayout llNum) {
    this.rootView = rootView;
    this.asiascCbSelect = asiascCbSelect;
    this.asiascIvAdd = asiascIvAdd;
    this.asiascIvMinus = asiascIvMinus;
    this.asiascRivConver = asiascRivConver;
    this.asiascTvAmount = asiascTvAmount;
    this.asiascTvName = asiascTvName;
    this.asiascTvPrice = asiascTvPrice;
    this.llNum = llNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root's layout attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; parent contributes only layout params.
    View root = inflater.inflate(R.layout.app_shop_item_activity_shop_cart, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemActivityShopCartBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception can name whichever view was missing.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asiasc_cb_select;
      // Lookups run checkbox first and llNum last, and stop at the first null, so only the
      // earliest missing view is reported.
      CheckBox asiascCbSelect = rootView.findViewById(id);
      if (asiascCbSelect == null) {
        break missingId;
      }

      id = R.id.asiasc_iv_add;
      ImageView asiascIvAdd = rootView.findViewById(id);
      if (asiascIvAdd == null) {
        break missingId;
      }

      id = R.id.asiasc_iv_minus;
      ImageView asiascIvMinus = rootView.findViewById(id);
      if (asiascIvMinus == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiasc_riv_conver;
      RImageView asiascRivConver = rootView.findViewById(id);
      if (asiascRivConver == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiasc_tv_amount;
      TextView asiascTvAmount = rootView.findViewById(id);
      if (asiascTvAmount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiasc_tv_name;
      TextView asiascTvName = rootView.findViewById(id);
      if (asiascTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiasc_tv_price;
      TextView asiascTvPrice = rootView.findViewById(id);
      if (asiascTvPrice == null) {
        break missingId;
      }

      id = R.id.ll_num;
      // findViewById returns a descendant or the root itself if ids match, and a null result still
      // ends in the exception.
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppShopItemActivityShopCartBinding((LinearLayout) rootView, asiascCbSelect,
          asiascIvAdd, asiascIvMinus, asiascRivConver, asiascTvAmount, asiascTvName, asiascTvPrice,
          llNum);
    }
    // Example: if the checkbox, add and minus views are found but the cover is absent, id holds
    // the cover id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
