/*
 * Gives typed access to the views of the comment-list item layout. Either inflate overload creates
 * the layout and hands its root to bind, and bind can also be called on a view that is already
 * inflated. bind finds each required child by id and only then calls the private constructor, so
 * every public field is non-null once an instance exists. If a child is missing, no instance is
 * built and an exception names the absent id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lzy.ninegrid.NineGridView;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

import per.wsj.library.AndRatingBar;

public final class AppShopItemActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AndRatingBar asiaclArbStar;

  @NonNull
  public final NineGridView asiaclNgvGrid;

  @NonNull
  public final RImageView asiaclRivImage;

  @NonNull
  public final TextView asiaclTvContent;

  @NonNull
  public final TextView asiaclTvNickName;

  @NonNull
  public final TextView asiaclTvTime;

  private AppShopItemActivityCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull AndRatingBar asiaclArbStar, @NonNull NineGridView asiaclNgvGrid,
      @NonNull RImageView asiaclRivImage, @NonNull TextView asiaclTvContent,
      @NonNull TextView asiaclTvNickName, @NonNull TextView asiaclTvTime) {
    this.rootView = rootView;
    this.asiaclArbStar = asiaclArbStar;
    this.asiaclNgvGrid = asiaclNgvGrid;
    this.asiaclRivImage = asiaclRivImage;
    this.asiaclTvContent = asiaclTvContent;
    this.asiaclTvNickName = asiaclTvNickName;
    this.asiaclTvTime = asiaclTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes produce no layout params, so use the
    // three-argument overload when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is false here
    // and done by hand below, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.app_shop_item_activity_comment_list, parent, false);
    if (attachToParent) {
      // Precondition: passing true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemActivityCommentListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block is the only path to the exception; reaching the return
    // means all six lookups found a view.
    missingId: {
      id = R.id.asiacl_arb_star;
      // findViewById searches rootView and its descendants. Lookups run in this order, so when
      // several views are absent only the first is reported.
      AndRatingBar asiaclArbStar = rootView.findViewById(id);
      if (asiaclArbStar == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiacl_ngv_grid;
      NineGridView asiaclNgvGrid = rootView.findViewById(id);
      if (asiaclNgvGrid == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiacl_riv_image;
      RImageView asiaclRivImage = rootView.findViewById(id);
      if (asiaclRivImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiacl_tv_content;
      TextView asiaclTvContent = rootView.findViewById(id);
      if (asiaclTvContent == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiacl_tv_nickName;
      TextView asiaclTvNickName = rootView.findViewById(id);
      if (asiaclTvNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiacl_tv_time;
      TextView asiaclTvTime = rootView.findViewById(id);
      if (asiaclTvTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppShopItemActivityCommentListBinding((LinearLayout) rootView, asiaclArbStar,
          asiaclNgvGrid, asiaclRivImage, asiaclTvContent, asiaclTvNickName, asiaclTvTime);
    }
    // Example: if the star is found but the grid is absent, id still holds the grid's id, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
