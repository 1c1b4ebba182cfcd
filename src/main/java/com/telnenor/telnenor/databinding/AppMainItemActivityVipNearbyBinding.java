/*
 * Binds the app_main_item_activity_vip_nearby layout, whose root is a RelativeLayout, exposing
 * three ImageViews, an RImageView, an RTextView and two TextViews. The inflate overloads inflate
 * the layout and hand its root to bind. bind finds the seven views in declaration order and builds
 * the binding only when every one is present. At the first absent view it throws a
 * NullPointerException whose message carries that view's resource name.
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
import com.ruffian.library.widget.RTextView;

/**
 * All fields are set once in the private constructor, which only bind calls after every lookup
 * succeeded, so none is null.
 */
public final class AppMainItemActivityVipNearbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView amiavnIvChat;

  @NonNull
  public final ImageView amiavnIvFollow;

  @NonNull
  public final ImageView amiavnIvLevel;

  @NonNull
  public final RImageView amiavnRivHead;

  @NonNull
  public final RTextView amiavnRtvBadge;

  @NonNull
  public final TextView amiavnRtvMotor;

  @NonNull
  public final TextView amiavnRtvNickName;

  private AppMainItemActivityVipNearbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView amiavnIvChat, @NonNull ImageView amiavnIvFollow,
      @NonNull ImageView amiavnIvLevel, @NonNull RImageView amiavnRivHead,
      @NonNull RTextView amiavnRtvBadge, @NonNull TextView amiavnRtvMotor,
      @NonNull TextView amiavnRtvNickName) {
    this.rootView = rootView;
    this.amiavnIvChat = amiavnIvChat;
    this.amiavnIvFollow = amiavnIvFollow;
    this.amiavnIvLevel = amiavnIvLevel;
    this.amiavnRivHead = amiavnRivHead;
    this.amiavnRtvBadge = amiavnRtvBadge;
    this.amiavnRtvMotor = amiavnRtvMotor;
    this.amiavnRtvNickName = amiavnRtvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemActivityVipNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemActivityVipNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself and uses the parent only for
    // layout params; bind needs that root.
    View root = inflater.inflate(R.layout.app_main_item_activity_vip_nearby, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemActivityVipNearbyBinding bind(@NonNull View rootView) {
    // id carries the ID of the current lookup, so a break leaves the failing ID for
    // getResourceName.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters; with chat and level both
      // missing, the error names amiavn_iv_chat.
      id = com.cyrarel.benben.R.id.amiavn_iv_chat;
      ImageView amiavnIvChat = rootView.findViewById(id);
      if (amiavnIvChat == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amiavn_iv_follow;
      ImageView amiavnIvFollow = rootView.findViewById(id);
      if (amiavnIvFollow == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amiavn_iv_level;
      ImageView amiavnIvLevel = rootView.findViewById(id);
      if (amiavnIvLevel == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amiavn_riv_head;
      RImageView amiavnRivHead = rootView.findViewById(id);
      if (amiavnRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amiavn_rtv_badge;
      RTextView amiavnRtvBadge = rootView.findViewById(id);
      if (amiavnRtvBadge == null) {
        break missingId;
      }

      // Only this ID is read from this package's R; the others come from com.cyrarel.benben.R.
      // Each must match an ID in the inflated layout, or bind throws.
      id = R.id.amiavn_rtv_motor;
      TextView amiavnRtvMotor = rootView.findViewById(id);
      if (amiavnRtvMotor == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amiavn_rtv_nickName;
      TextView amiavnRtvNickName = rootView.findViewById(id);
      if (amiavnRtvNickName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root element must be of that type.
      return new AppMainItemActivityVipNearbyBinding((RelativeLayout) rootView, amiavnIvChat,
          amiavnIvFollow, amiavnIvLevel, amiavnRivHead, amiavnRtvBadge, amiavnRtvMotor,
          amiavnRtvNickName);
    }
    // Reached only through a break; the message becomes "Missing required view with ID: " followed
    // by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
