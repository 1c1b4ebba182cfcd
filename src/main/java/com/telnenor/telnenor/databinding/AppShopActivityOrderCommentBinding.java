/*
 * Typed holder for the order comment layout. inflate builds the view tree, and bind pulls seven
 * required children from it by id, checks each for null in sequence, and passes them with the
 * ScrollView root to the private constructor. Callers then read the public final fields and use
 * getRoot as the content view. If any child is absent, bind throws with the name of the first
 * missing one and builds nothing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import per.wsj.library.AndRatingBar;

/**
 * 评论
 */
public final class AppShopActivityOrderCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from bind's cast, so the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Seven child views, each set once by the constructor. bind checks every one for null first, so
   * all stay non-null for the binding's lifetime.
   */
  @NonNull
  public final AndRatingBar asaocArbStar;
  @NonNull
  public final CheckBox asaocCbAnonymous;
  @NonNull
  public final EditText asaocEtContent;
  @NonNull
  public final RImageView asaocRivCover;
  @NonNull
  public final RTextView asaocRtvSummit;
  @NonNull
  public final RecyclerView asaocRvRecycleView;
  @NonNull
  public final TextView asaocTvName;

  private AppShopActivityOrderCommentBinding(@NonNull ScrollView rootView,
      @NonNull AndRatingBar asaocArbStar, @NonNull CheckBox asaocCbAnonymous,
      @NonNull EditText asaocEtContent, @NonNull RImageView asaocRivCover,
      @NonNull RTextView asaocRtvSummit, @NonNull RecyclerView asaocRvRecycleView,
      @NonNull TextView asaocTvName) {
    this.rootView = rootView;
    this.asaocArbStar = asaocArbStar;
    this.asaocCbAnonymous = asaocCbAnonymous;
    this.asaocEtContent = asaocEtContent;
    this.asaocRivCover = asaocRivCover;
    this.asaocRtvSummit = asaocRtvSummit;
    this.asaocRvRecycleView = asaocRvRecycleView;
    this.asaocTvName = asaocTvName;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. Attaching is done by hand below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.app_shop_activity_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopActivityOrderCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // One exit for every failed lookup. Any null result skips the remaining nested ifs and reaches
    // the break at the end of this block.
    missingId: {
      // id is reassigned before each lookup. If the rating bar and checkbox are found but the text
      // field is not, id holds the text field's id when the block breaks.
      id = com.cyrarel.benben.R.id.asaoc_arb_star;
      AndRatingBar asaocArbStar = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_arb_star);
      if (asaocArbStar != null) {
        id = com.cyrarel.benben.R.id.asaoc_cb_anonymous;
        CheckBox asaocCbAnonymous = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_cb_anonymous);
        if (asaocCbAnonymous != null) {
          id = com.cyrarel.benben.R.id.asaoc_et_content;
          EditText asaocEtContent = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_et_content);
          if (asaocEtContent != null) {
            id = com.cyrarel.benben.R.id.asaoc_riv_cover;
            RImageView asaocRivCover = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_riv_cover);
            if (asaocRivCover != null) {
              id = com.cyrarel.benben.R.id.asaoc_rtv_summit;
              RTextView asaocRtvSummit = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_rtv_summit);
              if (asaocRtvSummit != null) {
                id = com.cyrarel.benben.R.id.asaoc_rv_recycleView;
                RecyclerView asaocRvRecycleView = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_rv_recycleView);
                if (asaocRvRecycleView != null) {
                  id = com.cyrarel.benben.R.id.asaoc_tv_name;
                  TextView asaocTvName = rootView.findViewById(com.cyrarel.benben.R.id.asaoc_tv_name);
                  if (asaocTvName != null) {
                    // All seven views were found. The root must be a ScrollView or this cast
                    // throws.
                    return new AppShopActivityOrderCommentBinding((ScrollView) rootView, asaocArbStar,
                        asaocCbAnonymous, asaocEtContent, asaocRivCover, asaocRtvSummit,
                        asaocRvRecycleView, asaocTvName);
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup failed.
      break missingId;
    }
    // getResourceName maps the id to a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
