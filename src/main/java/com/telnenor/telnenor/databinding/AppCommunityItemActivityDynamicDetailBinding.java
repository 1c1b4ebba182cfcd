/*
 * Gives typed access to the five named child views of the
 * app_community_item_activity_dynamic_detail layout, whose root must be a LinearLayout. The
 * inflate overloads build the view tree and hand its root to bind. bind finds each child by ID in
 * a fixed order and constructs the holder only if all five are present; otherwise it throws,
 * naming the first absent ID.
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

import com.telnenor.telnenor.R;
import com.telnenor.telnenor.ui.widget.CommentWidget;

public final class AppCommunityItemActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentWidget aciaddCwCommentContainer;

  @NonNull
  public final CommentWidget aciaddCwItem1;

  @NonNull
  public final CommentWidget aciaddCwItem2;

  @NonNull
  public final LinearLayout aciaddCwItemContainer;

  @NonNull
  public final TextView aciaddTvMore;

  private AppCommunityItemActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommentWidget aciaddCwCommentContainer, @NonNull CommentWidget aciaddCwItem1,
      @NonNull CommentWidget aciaddCwItem2, @NonNull LinearLayout aciaddCwItemContainer,
      @NonNull TextView aciaddTvMore) {
    this.rootView = rootView;
    this.aciaddCwCommentContainer = aciaddCwCommentContainer;
    this.aciaddCwItem1 = aciaddCwItem1;
    this.aciaddCwItem2 = aciaddCwItem2;
    this.aciaddCwItemContainer = aciaddCwItemContainer;
    this.aciaddTvMore = aciaddTvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityItemActivityDynamicDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityItemActivityDynamicDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while still returning the layout's own root. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.app_community_item_activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityItemActivityDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID, which the
    // code after it reports; later lookups are skipped.
    missingId: {
      id = com.cyrarel.benben.R.id.aciadd_cw_commentContainer;
      CommentWidget aciaddCwCommentContainer = rootView.findViewById(id);
      if (aciaddCwCommentContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciadd_cw_item1;
      CommentWidget aciaddCwItem1 = rootView.findViewById(id);
      if (aciaddCwItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciadd_cw_item2;
      CommentWidget aciaddCwItem2 = rootView.findViewById(id);
      if (aciaddCwItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciadd_cw_itemContainer;
      LinearLayout aciaddCwItemContainer = rootView.findViewById(id);
      if (aciaddCwItemContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciadd_tv_more;
      TextView aciaddTvMore = rootView.findViewById(id);
      if (aciaddTvMore == null) {
        break missingId;
      }

      return new AppCommunityItemActivityDynamicDetailBinding((LinearLayout) rootView,
          aciaddCwCommentContainer, aciaddCwItem1, aciaddCwItem2, aciaddCwItemContainer,
          aciaddTvMore);
    }
    // Example: if aciadd_cw_item2 is absent, the first two lookups succeed and id stays at item2's
    // ID, so getResourceName gives a name ending in id/aciadd_cw_item2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
