/*
 * Gives typed access to four child views of the app_community_item_fragment_club_member_manager
 * layout under a LinearLayout root: an RImageView, two RTextViews and a TextView. The inflate
 * overloads create the tree and delegate to bind, which resolves the IDs in order and builds the
 * holder only when all four are found.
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

public final class AppCommunityItemFragmentClubMemberManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView acifcmmRivHead;

  @NonNull
  public final RTextView acifcmmRtvManager;

  @NonNull
  public final TextView acifcmmRtvNickName;

  @NonNull
  public final RTextView acifcmmTvOwn;

  /**
   * Only bind calls this, so every argument has passed a null check first.
   */
  private AppCommunityItemFragmentClubMemberManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView acifcmmRivHead, @NonNull RTextView acifcmmRtvManager,
      @NonNull TextView acifcmmRtvNickName, @NonNull RTextView acifcmmTvOwn) {
    this.rootView = rootView;
    this.acifcmmRivHead = acifcmmRivHead;
    this.acifcmmRtvManager = acifcmmRtvManager;
    this.acifcmmRtvNickName = acifcmmRtvNickName;
    this.acifcmmTvOwn = acifcmmTvOwn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityItemFragmentClubMemberManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityItemFragmentClubMemberManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_community_item_fragment_club_member_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityItemFragmentClubMemberManagerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id holding the ID that failed; later IDs are not checked.
    missingId: {
      id = com.cyrarel.benben.R.id.acifcmm_riv_head;
      RImageView acifcmmRivHead = rootView.findViewById(id);
      if (acifcmmRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcmm_rtv_manager;
      RTextView acifcmmRtvManager = rootView.findViewById(id);
      if (acifcmmRtvManager == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcmm_rtv_nickName;
      TextView acifcmmRtvNickName = rootView.findViewById(id);
      if (acifcmmRtvNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcmm_tv_own;
      // The result is cast to RTextView, so a view with this ID of another type throws
      // ClassCastException instead of reaching the missing-ID path.
      RTextView acifcmmTvOwn = rootView.findViewById(id);
      if (acifcmmTvOwn == null) {
        break missingId;
      }

      return new AppCommunityItemFragmentClubMemberManagerBinding((LinearLayout) rootView,
          acifcmmRivHead, acifcmmRtvManager, acifcmmRtvNickName, acifcmmTvOwn);
    }
    // Example: if acifcmm_rtv_manager is absent, only the head lookup has succeeded, and the
    // exception message ends with id/acifcmm_rtv_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
