/*
 * Holds typed references to the children of the app_user_dialog_invite layout, audiRtvInvite,
 * audiRtvInviteCode and audiRtvQr, under a root of type RLinearLayout. inflate creates the tree
 * and hands its root to bind. bind looks the three children up in that order and builds the holder
 * only when all three exist.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class AppUserDialogInviteBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot returns that type, and bind's cast fails with
   * ClassCastException if the root view is anything else.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView audiRtvInvite;

  @NonNull
  public final TextView audiRtvInviteCode;

  @NonNull
  public final ImageView audiRtvQr;

  private AppUserDialogInviteBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView audiRtvInvite, @NonNull TextView audiRtvInviteCode,
      @NonNull ImageView audiRtvQr) {
    this.rootView = rootView;
    this.audiRtvInvite = audiRtvInvite;
    this.audiRtvInviteCode = audiRtvInviteCode;
    this.audiRtvQr = audiRtvQr;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserDialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserDialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the root is added
    // with addView next, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_user_dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserDialogInviteBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the block is left by break with id still set to the failing resource. The
    // code after the block turns that id into the exception message.
    missingId: {
      id = com.cyrarel.benben.R.id.audi_rtv_invite;
      RTextView audiRtvInvite = rootView.findViewById(com.cyrarel.benben.R.id.audi_rtv_invite);
      if (audiRtvInvite == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.audi_rtv_inviteCode;
      TextView audiRtvInviteCode = rootView.findViewById(com.cyrarel.benben.R.id.audi_rtv_inviteCode);
      if (audiRtvInviteCode == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.audi_rtv_qr;
      ImageView audiRtvQr = rootView.findViewById(com.cyrarel.benben.R.id.audi_rtv_qr);
      if (audiRtvQr == null) {
        break missingId;
      }

      // The three views are the ones found in the tree itself, so changes made through these
      // fields appear in the displayed dialog content.
      return new AppUserDialogInviteBinding((RLinearLayout) rootView, audiRtvInvite,
          audiRtvInviteCode, audiRtvQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
