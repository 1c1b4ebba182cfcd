/*
 * Binds a RelativeLayout whose required children are one ImageView and one TextView. inflate
 * creates the tree from the layout resource, and bind looks up both children by ID, returning the
 * binding only when both are present.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopCollectFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ascfIvSelect;

  @NonNull
  public final TextView ascfTvSure;

  private AppShopCollectFootBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ascfIvSelect, @NonNull TextView ascfTvSure) {
    this.rootView = rootView;
    this.ascfIvSelect = ascfIvSelect;
    this.ascfTvSure = ascfTvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopCollectFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopCollectFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root. It is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_shop_collect_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopCollectFootBinding bind(@NonNull View rootView) {
    int id;
    // If ascf_iv_select is missing, the block breaks at once and ascf_tv_sure is never looked up,
    // so only the first missing ID is ever reported.
    missingId: {
      id = com.cyrarel.benben.R.id.ascf_iv_select;
      ImageView ascfIvSelect = (ImageView) rootView.findViewById(id);
      if (ascfIvSelect == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ascf_tv_sure;
      TextView ascfTvSure = (TextView) rootView.findViewById(id);
      if (ascfTvSure == null) {
        break missingId;
      }

      return new AppShopCollectFootBinding((RelativeLayout) rootView, ascfIvSelect, ascfTvSure);
    }
    // Turns the stored int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
