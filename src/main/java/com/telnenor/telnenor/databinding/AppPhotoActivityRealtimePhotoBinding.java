/*
 * Binds layout app_photo_activity_realtime_photo, nine views under a RelativeLayout root, to typed
 * final fields. The inflate overloads build the tree and call bind. bind finds the nine ids one
 * after another, stops at the first that is absent, and reports it by name. Only a complete set of
 * lookups reaches the private constructor, so callers never see a binding with a null field.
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
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

public final class AppPhotoActivityRealtimePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aparpIvChat;

  /**
   * Declared as RImageView, so the view with id aparp_iv_ivatar must be an RImageView or a
   * subclass. The generic findViewById result is cast to this type, and a plain ImageView there
   * fails with ClassCastException.
   */
  @NonNull
  public final RImageView aparpIvIvatar;

  /**
   * Although named like the image fields, this field is a TextView, and the view with id
   * aparp_iv_name must be a TextView or subclass.
   */
  @NonNull
  public final TextView aparpIvName;

  @NonNull
  public final ImageView aparpIvPic;

  @NonNull
  public final LinearLayout aparpLlLocation;

  @NonNull
  public final TextView aparpTvAddress;

  @NonNull
  public final TextView aparpTvDownload;

  @NonNull
  public final TextView aparpTvTime;

  /**
   * Bound from id ll_name, the one id here without the aparp_ prefix. It is still required, like
   * the rest, and checked last.
   */
  @NonNull
  public final LinearLayout llName;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private AppPhotoActivityRealtimePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aparpIvChat, @NonNull RImageView aparpIvIvatar,
      @NonNull TextView aparpIvName, @NonNull ImageView aparpIvPic,
      @NonNull LinearLayout aparpLlLocation, @NonNull TextView aparpTvAddress,
      @NonNull TextView aparpTvDownload, @NonNull TextView aparpTvTime,
      @NonNull LinearLayout llName) {
    this.rootView = rootView;
    this.aparpIvChat = aparpIvChat;
    this.aparpIvIvatar = aparpIvIvatar;
    this.aparpIvName = aparpIvName;
    this.aparpIvPic = aparpIvPic;
    this.aparpLlLocation = aparpLlLocation;
    this.aparpTvAddress = aparpTvAddress;
    this.aparpTvDownload = aparpTvDownload;
    this.aparpTvTime = aparpTvTime;
    this.llName = llName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoActivityRealtimePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoActivityRealtimePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind must receive for its lookups and its
    // RelativeLayout cast. Attaching follows only if requested.
    View root = inflater.inflate(R.layout.app_photo_activity_realtime_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoActivityRealtimePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Lookups run in the order chat, ivatar, name, pic, location, address, download, time,
    // ll_name. For example, if both aparp_tv_address and ll_name are absent, the break happens at
    // aparp_tv_address, so only that name is reported.
    missingId: {
      id = R.id.aparp_iv_chat;
      ImageView aparpIvChat = rootView.findViewById(R.id.aparp_iv_chat);
      if (aparpIvChat == null) {
        break missingId;
      }

      id = R.id.aparp_iv_ivatar;
      RImageView aparpIvIvatar = rootView.findViewById(R.id.aparp_iv_ivatar);
      if (aparpIvIvatar == null) {
        break missingId;
      }

      id = R.id.aparp_iv_name;
      TextView aparpIvName = rootView.findViewById(R.id.aparp_iv_name);
      if (aparpIvName == null) {
        break missingId;
      }

      id = R.id.aparp_iv_pic;
      ImageView aparpIvPic = rootView.findViewById(R.id.aparp_iv_pic);
      if (aparpIvPic == null) {
        break missingId;
      }

      id = R.id.aparp_ll_location;
      LinearLayout aparpLlLocation = rootView.findViewById(R.id.aparp_ll_location);
      if (aparpLlLocation == null) {
        break missingId;
      }

      id = R.id.aparp_tv_address;
      TextView aparpTvAddress = rootView.findViewById(R.id.aparp_tv_address);
      if (aparpTvAddress == null) {
        break missingId;
      }

      id = R.id.aparp_tv_download;
      TextView aparpTvDownload = rootView.findViewById(R.id.aparp_tv_download);
      if (aparpTvDownload == null) {
        break missingId;
      }

      id = R.id.aparp_tv_time;
      TextView aparpTvTime = rootView.findViewById(R.id.aparp_tv_time);
      if (aparpTvTime == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      // Every lookup has passed here. The cast still requires the root to be a RelativeLayout, or
      // it throws ClassCastException.
      return new AppPhotoActivityRealtimePhotoBinding((RelativeLayout) rootView, aparpIvChat,
          aparpIvIvatar, aparpIvName, aparpIvPic, aparpLlLocation, aparpTvAddress, aparpTvDownload,
          aparpTvTime, llName);
    }
    // id holds the value from the step that broke out, so the message names exactly that missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
