/*
 * Gives typed access to seven child views of the app_community_item_fragment_club_member_audit
 * layout under a LinearLayout root: a nested LinearLayout, an RImageView, two RTextViews and three
 * TextViews. bind resolves them by ID in declaration order and returns a holder only if all are
 * present. The inflate overloads inflate the layout and delegate to bind, so a missing view
 * surfaces as the exception from bind.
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

public final class AppCommunityItemFragmentClubMemberAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported before any other missing view.
   */
  @NonNull
  public final LinearLayout acifcmaLlContainer;

  @NonNull
  public final RImageView acifcmaRivHead;

  @NonNull
  public final RTextView acifcmaRtvAgree;

  @NonNull
  public final TextView acifcmaRtvHint;

  @NonNull
  public final TextView acifcmaRtvNickName;

  @NonNull
  public final RTextView acifcmaRtvRefuse;

  @NonNull
  public final TextView acifcmaRtvStatus;

  /**
   * Private; bind builds the holder only after all seven lookups have returned non-null views.
   */
  private AppCommunityItemFragmentClubMemberAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acifcmaLlContainer, @NonNull RImageView acifcmaRivHead,
      @NonNull RTextView acifcmaRtvAgree, @NonNull TextView acifcmaRtvHint,
      @NonNull TextView acifcmaRtvNickName, @NonNull RTextView acifcmaRtvRefuse,
      @NonNull TextView acifcmaRtvStatus) {
    this.rootView = rootView;
    this.acifcmaLlContainer = acifcmaLlContainer;
    this.acifcmaRivHead = acifcmaRivHead;
    this.acifcmaRtvAgree = acifcmaRtvAgree;
    this.acifcmaRtvHint = acifcmaRtvHint;
    this.acifcmaRtvNickName = acifcmaRtvNickName;
    this.acifcmaRtvRefuse = acifcmaRtvRefuse;
    this.acifcmaRtvStatus = acifcmaRtvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityItemFragmentClubMemberAuditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityItemFragmentClubMemberAuditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_community_item_fragment_club_member_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityItemFragmentClubMemberAuditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still set to the ID just
    // tried.
    missingId: {
      id = com.cyrarel.benben.R.id.acifcma_ll_container;
      LinearLayout acifcmaLlContainer = rootView.findViewById(id);
      if (acifcmaLlContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcma_riv_head;
      RImageView acifcmaRivHead = rootView.findViewById(id);
      if (acifcmaRivHead == null) {
        break missingId;
      }

      id = R.id.acifcma_rtv_agree;
      RTextView acifcmaRtvAgree = rootView.findViewById(id);
      if (acifcmaRtvAgree == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcma_rtv_hint;
      TextView acifcmaRtvHint = rootView.findViewById(id);
      if (acifcmaRtvHint == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcma_rtv_nickName;
      TextView acifcmaRtvNickName = rootView.findViewById(id);
      if (acifcmaRtvNickName == null) {
        break missingId;
      }

      id = R.id.acifcma_rtv_refuse;
      RTextView acifcmaRtvRefuse = rootView.findViewById(id);
      if (acifcmaRtvRefuse == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acifcma_rtv_status;
      TextView acifcmaRtvStatus = rootView.findViewById(id);
      if (acifcmaRtvStatus == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new AppCommunityItemFragmentClubMemberAuditBinding((LinearLayout) rootView,
          acifcmaLlContainer, acifcmaRivHead, acifcmaRtvAgree, acifcmaRtvHint, acifcmaRtvNickName,
          acifcmaRtvRefuse, acifcmaRtvStatus);
    }
    // Example: if acifcma_rtv_hint is absent, the container, head and agree lookups succeed, id is
    // left at acifcma_rtv_hint, and the message ends with id/acifcma_rtv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
