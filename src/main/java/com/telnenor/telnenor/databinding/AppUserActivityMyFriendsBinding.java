/*
 * Binds the friends layout, whose ConstraintLayout root holds one IndexableLayout from the
 * indexablerv library. inflate builds the tree, and bind finds that single child by id and either
 * wraps both views or throws a NullPointerException naming the missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class AppUserActivityMyFriendsBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so unlike the LinearLayout-rooted bindings, this layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexableLayout auamfIlFriend;

  private AppUserActivityMyFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexableLayout auamfIlFriend) {
    this.rootView = rootView;
    this.auamfIlFriend = auamfIlFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_user_activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityMyFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auamf_il_friend;
      IndexableLayout auamfIlFriend = rootView.findViewById(id);
      if (auamfIlFriend == null) {
        break missingId;
      }

      return new AppUserActivityMyFriendsBinding((ConstraintLayout) rootView, auamfIlFriend);
    }
    // With a single check, id here can only refer to auamf_il_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
