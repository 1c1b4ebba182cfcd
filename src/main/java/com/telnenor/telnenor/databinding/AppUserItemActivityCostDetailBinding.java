/*
 * Binds the seven child views of the app_user_item_activity_cost_detail layout, rooted at a
 * LinearLayout, to final fields. inflate builds the tree and passes its root to bind. bind looks
 * the children up in a fixed order and stops at the first one that is missing. The holder is
 * constructed only after all seven lookups return non-null, so every public field is always set.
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
import com.ruffian.library.widget.RTextView;

public final class AppUserItemActivityCostDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the view it receives to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RTextView, so the view under this id must be that type. Otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RTextView auiacdTvFailReason;

  @NonNull
  public final RTextView auiacdTvMoney;

  @NonNull
  public final RTextView auiacdTvReviewFailed;

  @NonNull
  public final RTextView auiacdTvReviewSuccess;

  @NonNull
  public final RTextView auiacdTvReviewing;

  @NonNull
  public final TextView auiacdTvTime;

  @NonNull
  public final TextView auiacdTvTitle;

  private AppUserItemActivityCostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView auiacdTvFailReason, @NonNull RTextView auiacdTvMoney,
      @NonNull RTextView auiacdTvReviewFailed, @NonNull RTextView auiacdTvReviewSuccess,
      @NonNull RTextView auiacdTvReviewing, @NonNull TextView auiacdTvTime,
      @NonNull TextView auiacdTvTitle) {
    this.rootView = rootView;
    this.auiacdTvFailReason = auiacdTvFailReason;
    this.auiacdTvMoney = auiacdTvMoney;
    this.auiacdTvReviewFailed = auiacdTvReviewFailed;
    this.auiacdTvReviewSuccess = auiacdTvReviewSuccess;
    this.auiacdTvReviewing = auiacdTvReviewing;
    this.auiacdTvTime = auiacdTvTime;
    this.auiacdTvTitle = auiacdTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false. The root is
    // left unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemActivityCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching here would make inflate return the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.app_user_item_activity_cost_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemActivityCostDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and can be reported.
    int id;
    missingId: {
      // Each step sets id before searching. If auiacdTvFailReason is absent, the very first lookup
      // breaks and the message names auiacd_tv_fail_reason.
      id = com.cyrarel.benben.R.id.auiacd_tv_fail_reason;
      RTextView auiacdTvFailReason = rootView.findViewById(com.cyrarel.benben.R.id.auiacd_tv_fail_reason);
      if (auiacdTvFailReason == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiacd_tv_money;
      RTextView auiacdTvMoney = rootView.findViewById(com.cyrarel.benben.R.id.auiacd_tv_money);
      if (auiacdTvMoney == null) {
        break missingId;
      }

      // These three ids come from this module's R, while the rest use com.cyrarel.benben.R.
      // Each must match the id in the inflated layout, or the lookup returns null and bind throws.
      id = R.id.auiacd_tv_review_failed;
      RTextView auiacdTvReviewFailed = rootView.findViewById(R.id.auiacd_tv_review_failed);
      if (auiacdTvReviewFailed == null) {
        break missingId;
      }

      id = R.id.auiacd_tv_review_success;
      RTextView auiacdTvReviewSuccess = rootView.findViewById(R.id.auiacd_tv_review_success);
      if (auiacdTvReviewSuccess == null) {
        break missingId;
      }

      id = R.id.auiacd_tv_reviewing;
      RTextView auiacdTvReviewing = rootView.findViewById(R.id.auiacd_tv_reviewing);
      if (auiacdTvReviewing == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiacd_tv_time;
      TextView auiacdTvTime = rootView.findViewById(com.cyrarel.benben.R.id.auiacd_tv_time);
      if (auiacdTvTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiacd_tv_title;
      TextView auiacdTvTitle = rootView.findViewById(com.cyrarel.benben.R.id.auiacd_tv_title);
      if (auiacdTvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout fails in
      // this cast.
      return new AppUserItemActivityCostDetailBinding((LinearLayout) rootView, auiacdTvFailReason,
          auiacdTvMoney, auiacdTvReviewFailed, auiacdTvReviewSuccess, auiacdTvReviewing,
          auiacdTvTime, auiacdTvTitle);
    }
    // getResourceName maps the failing id back to its resource name so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
