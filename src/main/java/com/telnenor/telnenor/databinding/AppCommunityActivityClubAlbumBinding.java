/*
 * Holds the inflated app_community_activity_club_album layout, a ConstraintLayout root with no
 * bound child views. inflate builds the tree and bind null-checks and casts it, so getRoot returns
 * the inflated view unchanged.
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

/**
 * 俱乐部相册
 */
public final class AppCommunityActivityClubAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppCommunityActivityClubAlbumBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityActivityClubAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityActivityClubAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added at most once, below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.app_community_activity_club_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityActivityClubAlbumBinding bind(@NonNull View rootView) {
    // Guards callers that pass null despite the annotation, failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppCommunityActivityClubAlbumBinding((ConstraintLayout) rootView);
  }
}
