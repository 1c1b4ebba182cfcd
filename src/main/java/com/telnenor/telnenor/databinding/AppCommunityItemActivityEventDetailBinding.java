/*
 * Gives typed access to seven child views of the app_community_item_activity_event_detail layout
 * under a LinearLayout root: two ImageViews, an RImageView, an RTextView and three TextViews. bind
 * resolves them by ID in declaration order and returns a holder only when none is missing. The
 * inflate overloads just create the layout and delegate to bind, so both share its checks and its
 * exception.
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
import com.ruffian.library.widget.RTextView;

public final class AppCommunityItemActivityEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aciaedIvLevel;

  @NonNull
  public final ImageView aciaedIvMotor;

  @NonNull
  public final RImageView aciaedRivHead;

  @NonNull
  public final RTextView aciaedRtvBadge;

  @NonNull
  public final TextView aciaedRtvNikeName;

  @NonNull
  public final TextView aciaedTvMotor;

  @NonNull
  public final TextView aciaedTvTime;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private AppCommunityItemActivityEventDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aciaedIvLevel, @NonNull ImageView aciaedIvMotor,
      @NonNull RImageView aciaedRivHead, @NonNull RTextView aciaedRtvBadge,
      @NonNull TextView aciaedRtvNikeName, @NonNull TextView aciaedTvMotor,
      @NonNull TextView aciaedTvTime) {
    this.rootView = rootView;
    this.aciaedIvLevel = aciaedIvLevel;
    this.aciaedIvMotor = aciaedIvMotor;
    this.aciaedRivHead = aciaedRivHead;
    this.aciaedRtvBadge = aciaedRtvBadge;
    this.aciaedRtvNikeName = aciaedRtvNikeName;
    this.aciaedTvMotor = aciaedTvMotor;
    this.aciaedTvTime = aciaedTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityItemActivityEventDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityItemActivityEventDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done afterwards by
    // addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.app_community_item_activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityItemActivityEventDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.aciaed_iv_level;
      // Lookups run top to bottom and stop at the first null, so only the earliest missing ID is
      // reported and any later one goes unnoticed.
      ImageView aciaedIvLevel = rootView.findViewById(id);
      if (aciaedIvLevel == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaed_iv_motor;
      ImageView aciaedIvMotor = rootView.findViewById(id);
      if (aciaedIvMotor == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaed_riv_head;
      // findViewById's result is cast to the declared type, so a view with this ID that is not an
      // RImageView throws ClassCastException here instead of breaking out.
      RImageView aciaedRivHead = rootView.findViewById(id);
      if (aciaedRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaed_rtv_badge;
      RTextView aciaedRtvBadge = rootView.findViewById(id);
      if (aciaedRtvBadge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaed_rtv_nikeName;
      TextView aciaedRtvNikeName = rootView.findViewById(id);
      if (aciaedRtvNikeName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaed_tv_motor;
      TextView aciaedTvMotor = rootView.findViewById(id);
      if (aciaedTvMotor == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaed_tv_time;
      TextView aciaedTvTime = rootView.findViewById(id);
      if (aciaedTvTime == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout.
      return new AppCommunityItemActivityEventDetailBinding((LinearLayout) rootView, aciaedIvLevel,
          aciaedIvMotor, aciaedRivHead, aciaedRtvBadge, aciaedRtvNikeName, aciaedTvMotor,
          aciaedTvTime);
    }
    // Example: with aciaed_iv_level and aciaed_iv_motor found but aciaed_riv_head absent, id keeps
    // the aciaed_riv_head ID and the message ends with id/aciaed_riv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
