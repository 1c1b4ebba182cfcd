/*
 * Maps the ten named children of the app_user_head_activity_vip_center layout onto final fields of
 * a holder whose root is a LinearLayout. Callers either inflate the layout through an inflate
 * overload or pass an existing tree to bind. bind tries the children in field order, from
 * auhavcIvLevel to auhavcRtvRenewal, and returns a holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException whose message names the first missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppUserHeadActivityVipCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view found under this id must be a TextView or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView auhavcIvLevel;

  /**
   * Typed as ProgressBar. bind only locates it, and nothing here sets its range or progress.
   */
  @NonNull
  public final ProgressBar auhavcPbProgressBar;

  @NonNull
  public final RImageView auhavcRivHeadImage;

  @NonNull
  public final RTextView auhavcRtvBadge;

  @NonNull
  public final RTextView auhavcRtvBeginLv;

  @NonNull
  public final RTextView auhavcRtvEndLv;

  @NonNull
  public final TextView auhavcRtvExperience;

  @NonNull
  public final RTextView auhavcRtvExpirationTime;

  @NonNull
  public final TextView auhavcRtvNikeName;

  @NonNull
  public final RTextView auhavcRtvRenewal;

  private AppUserHeadActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auhavcIvLevel, @NonNull ProgressBar auhavcPbProgressBar,
      @NonNull RImageView auhavcRivHeadImage, @NonNull RTextView auhavcRtvBadge,
      @NonNull RTextView auhavcRtvBeginLv, @NonNull RTextView auhavcRtvEndLv,
      @NonNull TextView auhavcRtvExperience, @NonNull RTextView auhavcRtvExpirationTime,
      @NonNull TextView auhavcRtvNikeName, @NonNull RTextView auhavcRtvRenewal) {
    this.rootView = rootView;
    this.auhavcIvLevel = auhavcIvLevel;
    this.auhavcPbProgressBar = auhavcPbProgressBar;
    this.auhavcRivHeadImage = auhavcRivHeadImage;
    this.auhavcRtvBadge = auhavcRtvBadge;
    this.auhavcRtvBeginLv = auhavcRtvBeginLv;
    this.auhavcRtvEndLv = auhavcRtvEndLv;
    this.auhavcRtvExperience = auhavcRtvExperience;
    this.auhavcRtvExpirationTime = auhavcRtvExpirationTime;
    this.auhavcRtvNikeName = auhavcRtvNikeName;
    this.auhavcRtvRenewal = auhavcRtvRenewal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserHeadActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout attributes do not become layout params, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserHeadActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind must receive. Passing attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.app_user_head_activity_vip_center, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserHeadActivityVipCenterBinding bind(@NonNull View rootView) {
    // Records the id of the lookup under way. The throw after the block reads it to name the view
    // that was not found.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auhavc_iv_level;
      TextView auhavcIvLevel = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_iv_level);
      if (auhavcIvLevel == null) {
        break missingId;
      }

      // For example, if auhavc_pb_progressBar is absent, id already holds it when findViewById
      // returns null. The message names it, and the remaining eight lookups are skipped.
      id = com.cyrarel.benben.R.id.auhavc_pb_progressBar;
      ProgressBar auhavcPbProgressBar = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_pb_progressBar);
      if (auhavcPbProgressBar == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auhavc_riv_headImage;
      RImageView auhavcRivHeadImage = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_riv_headImage);
      if (auhavcRivHeadImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auhavc_rtv_badge;
      RTextView auhavcRtvBadge = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_rtv_badge);
      if (auhavcRtvBadge == null) {
        break missingId;
      }

      // These two ids are read from this module's R, while the others come from
      // com.cyrarel.benben.R. Each must equal the id the inflated layout assigns, or the
      // lookup returns null and bind throws.
      id = R.id.auhavc_rtv_beginLv;
      RTextView auhavcRtvBeginLv = rootView.findViewById(R.id.auhavc_rtv_beginLv);
      if (auhavcRtvBeginLv == null) {
        break missingId;
      }

      id = R.id.auhavc_rtv_endLv;
      RTextView auhavcRtvEndLv = rootView.findViewById(R.id.auhavc_rtv_endLv);
      if (auhavcRtvEndLv == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auhavc_rtv_experience;
      TextView auhavcRtvExperience = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_rtv_experience);
      if (auhavcRtvExperience == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auhavc_rtv_expirationTime;
      RTextView auhavcRtvExpirationTime = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_rtv_expirationTime);
      if (auhavcRtvExpirationTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auhavc_rtv_nikeName;
      TextView auhavcRtvNikeName = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_rtv_nikeName);
      if (auhavcRtvNikeName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auhavc_rtv_renewal;
      RTextView auhavcRtvRenewal = rootView.findViewById(com.cyrarel.benben.R.id.auhavc_rtv_renewal);
      if (auhavcRtvRenewal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share the
      // RTextView type, so a swapped pair would still compile and bind the wrong views.
      return new AppUserHeadActivityVipCenterBinding((LinearLayout) rootView, auhavcIvLevel,
          auhavcPbProgressBar, auhavcRivHeadImage, auhavcRtvBadge, auhavcRtvBeginLv,
          auhavcRtvEndLv, auhavcRtvExperience, auhavcRtvExpirationTime, auhavcRtvNikeName,
          auhavcRtvRenewal);
    }
    // getResourceName converts the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
