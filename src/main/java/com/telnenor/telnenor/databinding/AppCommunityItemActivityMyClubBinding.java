/*
 * Gives typed access to four child views of the app_community_item_activity_my_club layout under a
 * LinearLayout root: an RImageView, an RTextView and two TextViews. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the four IDs in order and either returns a
 * holder or throws for the first one that is missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppCommunityItemActivityMyClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView aciamcRivHead;

  @NonNull
  public final RTextView aciamcRtvCount;

  @NonNull
  public final TextView aciamcTvNickName;

  @NonNull
  public final TextView aciamcTvOwn;

  private AppCommunityItemActivityMyClubBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView aciamcRivHead, @NonNull RTextView aciamcRtvCount,
      @NonNull TextView aciamcTvNickName, @NonNull TextView aciamcTvOwn) {
    this.rootView = rootView;
    this.aciamcRivHead = aciamcRivHead;
    this.aciamcRtvCount = aciamcRtvCount;
    this.aciamcTvNickName = aciamcTvNickName;
    this.aciamcTvOwn = aciamcTvOwn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityItemActivityMyClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityItemActivityMyClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation with attachToRoot false.
    View root = inflater.inflate(R.layout.app_community_item_activity_my_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityItemActivityMyClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.aciamc_riv_head;
      RImageView aciamcRivHead = rootView.findViewById(id);
      if (aciamcRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciamc_rtv_count;
      // If a view with this ID exists but is not an RTextView, the cast to the variable type
      // throws ClassCastException rather than taking the missing-ID path.
      RTextView aciamcRtvCount = rootView.findViewById(id);
      if (aciamcRtvCount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciamc_tv_nickName;
      TextView aciamcTvNickName = rootView.findViewById(id);
      if (aciamcTvNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciamc_tv_own;
      TextView aciamcTvOwn = rootView.findViewById(id);
      if (aciamcTvOwn == null) {
        break missingId;
      }

      return new AppCommunityItemActivityMyClubBinding((LinearLayout) rootView, aciamcRivHead,
          aciamcRtvCount, aciamcTvNickName, aciamcTvOwn);
    }
    // Example: when only aciamc_tv_own is absent, the first three checks pass and id ends at
    // aciamc_tv_own, which getResourceName turns into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
