/*
 * Holds typed references to the app_drive_activity_maintenance layout: thirteen public view
 * fields, including a RecyclerView and several RTextViews. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order, stops at the first
 * one it cannot find, and throws NullPointerException naming that id. A successful bind returns an
 * instance whose final fields do not change afterwards.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppDriveActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acacddLlContentTitle;

  @NonNull
  public final RecyclerView acamRcyContent;

  @NonNull
  public final TextView adamCallShop;

  @NonNull
  public final ImageView adamIvFinish;

  @NonNull
  public final RImageView adamIvPicture;

  @NonNull
  public final TextView adamIvShopName;

  /**
   * adamLlContainer is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout adamLlContainer;

  @NonNull
  public final TextView adamNavigation;

  @NonNull
  public final RelativeLayout adamRlMiddle;

  @NonNull
  public final TextView adamTvDiscount;

  @NonNull
  public final RTextView adamTvDistance;

  @NonNull
  public final RTextView adamTvLocation;

  @NonNull
  public final RTextView adamTvTime;

  /**
   * Because the constructor is private, bind is the only way to obtain an instance, so every field
   * has passed its null check first.
   */
  private AppDriveActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acacddLlContentTitle, @NonNull RecyclerView acamRcyContent,
      @NonNull TextView adamCallShop, @NonNull ImageView adamIvFinish,
      @NonNull RImageView adamIvPicture, @NonNull TextView adamIvShopName,
      @NonNull LinearLayout adamLlContainer, @NonNull TextView adamNavigation,
      @NonNull RelativeLayout adamRlMiddle, @NonNull TextView adamTvDiscount,
      @NonNull RTextView adamTvDistance, @NonNull RTextView adamTvLocation,
      @NonNull RTextView adamTvTime) {
    this.rootView = rootView;
    this.acacddLlContentTitle = acacddLlContentTitle;
    this.acamRcyContent = acamRcyContent;
    this.adamCallShop = adamCallShop;
    this.adamIvFinish = adamIvFinish;
    this.adamIvPicture = adamIvPicture;
    this.adamIvShopName = adamIvShopName;
    this.adamLlContainer = adamLlContainer;
    this.adamNavigation = adamNavigation;
    this.adamRlMiddle = adamRlMiddle;
    this.adamTvDiscount = adamTvDiscount;
    this.adamTvDistance = adamTvDistance;
    this.adamTvLocation = adamTvLocation;
    this.adamTvTime = adamTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent only supplies layout params. addView runs
   * afterwards when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static AppDriveActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_drive_activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDriveActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the value of the lookup in progress. Breaking out of this labeled block
    // therefore leaves the id of the first missing view for the error message below.
    missingId: {
      id = R.id.acacdd_ll_content_title;
      LinearLayout acacddLlContentTitle = rootView.findViewById(id);
      if (acacddLlContentTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acam_rcy_content;
      RecyclerView acamRcyContent = rootView.findViewById(id);
      if (acamRcyContent == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_call_shop;
      TextView adamCallShop = rootView.findViewById(id);
      if (adamCallShop == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_iv_finish;
      ImageView adamIvFinish = rootView.findViewById(id);
      if (adamIvFinish == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_iv_picture;
      RImageView adamIvPicture = rootView.findViewById(id);
      if (adamIvPicture == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_iv_shop_name;
      TextView adamIvShopName = rootView.findViewById(id);
      if (adamIvShopName == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root cast to LinearLayout, which throws
      // ClassCastException if the layout root is of another type. The same cast is repeated in the
      // constructor call.
      LinearLayout adamLlContainer = (LinearLayout) rootView;

      id = com.cyrarel.benben.R.id.adam_navigation;
      TextView adamNavigation = rootView.findViewById(id);
      if (adamNavigation == null) {
        break missingId;
      }

      // This id and acacdd_ll_content_title come from this package's R, the others from
      // com.cyrarel.benben.R. Each lookup succeeds only if the inflated views carry that exact
      // id value.
      id = R.id.adam_rl_middle;
      RelativeLayout adamRlMiddle = rootView.findViewById(id);
      if (adamRlMiddle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_tv_discount;
      TextView adamTvDiscount = rootView.findViewById(id);
      if (adamTvDiscount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_tv_distance;
      RTextView adamTvDistance = rootView.findViewById(id);
      if (adamTvDistance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_tv_location;
      RTextView adamTvLocation = rootView.findViewById(id);
      if (adamTvLocation == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.adam_tv_time;
      RTextView adamTvTime = rootView.findViewById(id);
      if (adamTvTime == null) {
        break missingId;
      }

      return new AppDriveActivityMaintenanceBinding((LinearLayout) rootView, acacddLlContentTitle,
          acamRcyContent, adamCallShop, adamIvFinish, adamIvPicture, adamIvShopName, adamLlContainer,
          adamNavigation, adamRlMiddle, adamTvDiscount, adamTvDistance, adamTvLocation, adamTvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view. For example, if only the last lookup failed, the message ends in id/adam_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
