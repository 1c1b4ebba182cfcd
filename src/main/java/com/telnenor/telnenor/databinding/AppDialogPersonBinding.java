/*
 * Wraps the views of the app_dialog_person layout in typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads create the layout and hand its root to bind,
 * which is the only place that builds an instance. bind casts the root to ConstraintLayout, finds
 * the seven child views by id, and throws if any of them is absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppDialogPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg and rootView hold the same object, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RImageView header;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView name;

  @NonNull
  public final RTextView tvVip;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView vipLevel;

  private AppDialogPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull RImageView header, @NonNull ImageView ivChat,
      @NonNull ImageView ivFollow, @NonNull TextView name, @NonNull RTextView tvVip,
      @NonNull ImageView vip, @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.bg = bg;
    this.header = header;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.name = name;
    this.tvVip = tvVip;
    this.vip = vip;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root gets layout params suited to that
   * parent; attaching is done by hand afterwards. With attachToParent true, a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static AppDialogPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dialog_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view that was not found. Views after it are not checked.
    missingId: {
      // The root itself serves as bg. This cast runs before any lookup and throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = com.cyrarel.benben.R.id.header;
      RImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.tv_vip;
      RTextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // vip is the one id here read from this package's R rather than com.cyrarel.benben.R;
      // findViewById matches it only if the inflated view carries that exact value.
      id = R.id.vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.vip_level;
      ImageView vipLevel = rootView.findViewById(id);
      if (vipLevel == null) {
        break missingId;
      }

      return new AppDialogPersonBinding((ConstraintLayout) rootView, bg, header, ivChat, ivFollow,
          name, tvVip, vip, vipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
