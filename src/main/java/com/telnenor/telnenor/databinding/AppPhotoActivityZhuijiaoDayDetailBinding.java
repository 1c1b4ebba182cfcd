/*
 * Binds a RelativeLayout-rooted detail layout to ten typed, final fields: two ImageViews, an
 * RImageView, an RLinearLayout and six TextViews. The inflate overloads create the tree from the
 * layout resource and hand its root to bind. bind looks each child up by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a constructed binding never
 * holds a null view.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class AppPhotoActivityZhuijiaoDayDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apazddIvChat;

  @NonNull
  public final RImageView apazddIvIvatar;

  /**
   * Declared as a TextView despite its Iv prefix; the lookup in bind assigns the found view to
   * this type.
   */
  @NonNull
  public final TextView apazddIvName;

  @NonNull
  public final ImageView apazddIvPic;

  @NonNull
  public final RLinearLayout apazddLlBottom;

  @NonNull
  public final TextView apazddTvDownload;

  @NonNull
  public final TextView apazddTvPay;

  @NonNull
  public final TextView apazddTvPrice;

  @NonNull
  public final TextView apazddTvTime;

  @NonNull
  public final TextView apazddTvVipPrice;

  /**
   * Only bind calls this, after every argument has been found, which is what lets each field be
   * marked NonNull.
   */
  private AppPhotoActivityZhuijiaoDayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apazddIvChat, @NonNull RImageView apazddIvIvatar,
      @NonNull TextView apazddIvName, @NonNull ImageView apazddIvPic,
      @NonNull RLinearLayout apazddLlBottom, @NonNull TextView apazddTvDownload,
      @NonNull TextView apazddTvPay, @NonNull TextView apazddTvPrice, @NonNull TextView apazddTvTime,
      @NonNull TextView apazddTvVipPrice) {
    this.rootView = rootView;
    this.apazddIvChat = apazddIvChat;
    this.apazddIvIvatar = apazddIvIvatar;
    this.apazddIvName = apazddIvName;
    this.apazddIvPic = apazddIvPic;
    this.apazddLlBottom = apazddLlBottom;
    this.apazddTvDownload = apazddTvDownload;
    this.apazddTvPay = apazddTvPay;
    this.apazddTvPrice = apazddTvPrice;
    this.apazddTvTime = apazddTvTime;
    this.apazddTvVipPrice = apazddTvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachToRoot stays false so inflate returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.app_photo_activity_zhuijiao_day_detail, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityZhuijiaoDayDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and id is set before each one, so if both the chat icon and the
    // time text are absent, the error names the chat icon because it is checked first.
    missingId: {
      id = com.cyrarel.benben.R.id.apazdd_iv_chat;
      ImageView apazddIvChat = rootView.findViewById(id);
      if (apazddIvChat == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_iv_ivatar;
      RImageView apazddIvIvatar = rootView.findViewById(id);
      if (apazddIvIvatar == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_iv_name;
      TextView apazddIvName = rootView.findViewById(id);
      if (apazddIvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_iv_pic;
      ImageView apazddIvPic = rootView.findViewById(id);
      if (apazddIvPic == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_ll_bottom;
      RLinearLayout apazddLlBottom = rootView.findViewById(id);
      if (apazddLlBottom == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_tv_download;
      TextView apazddTvDownload = rootView.findViewById(id);
      if (apazddTvDownload == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_tv_pay;
      TextView apazddTvPay = rootView.findViewById(id);
      if (apazddTvPay == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_tv_price;
      TextView apazddTvPrice = rootView.findViewById(id);
      if (apazddTvPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_tv_time;
      TextView apazddTvTime = rootView.findViewById(id);
      if (apazddTvTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apazdd_tv_vip_price;
      TextView apazddTvVipPrice = rootView.findViewById(id);
      if (apazddTvVipPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout, even after
      // all children were found.
      return new AppPhotoActivityZhuijiaoDayDetailBinding((RelativeLayout) rootView, apazddIvChat,
          apazddIvIvatar, apazddIvName, apazddIvPic, apazddLlBottom, apazddTvDownload, apazddTvPay,
          apazddTvPrice, apazddTvTime, apazddTvVipPrice);
    }
    // id here always belongs to the view whose lookup returned null; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
