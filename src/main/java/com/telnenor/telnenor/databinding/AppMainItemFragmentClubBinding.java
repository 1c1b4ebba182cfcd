/*
 * Holds the views of layout app_main_item_fragment_club. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up seven required child views by id and returns them,
 * with the root, in a new holder whose fields are all final. Callers then reach each child through
 * a field instead of searching the tree again. If any id is absent, bind throws at once, so a
 * holder never has null fields.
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

public final class AppMainItemFragmentClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView amifcRivHead;

  @NonNull
  public final RTextView amifcRtvCount;

  @NonNull
  public final RTextView amifcRtvFemale;

  @NonNull
  public final RTextView amifcRtvMale;

  @NonNull
  public final RTextView amifcRtvRideMale;

  @NonNull
  public final TextView amifcTvNickName;

  @NonNull
  public final TextView amifcTvOwn;

  /**
   * Private, so holders come only from bind, which has already checked that each argument is
   * non-null.
   */
  private AppMainItemFragmentClubBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView amifcRivHead, @NonNull RTextView amifcRtvCount,
      @NonNull RTextView amifcRtvFemale, @NonNull RTextView amifcRtvMale,
      @NonNull RTextView amifcRtvRideMale, @NonNull TextView amifcTvNickName,
      @NonNull TextView amifcTvOwn) {
    this.rootView = rootView;
    this.amifcRivHead = amifcRivHead;
    this.amifcRtvCount = amifcRtvCount;
    this.amifcRtvFemale = amifcRtvFemale;
    this.amifcRtvMale = amifcRtvMale;
    this.amifcRtvRideMale = amifcRtvRideMale;
    this.amifcTvNickName = amifcTvNickName;
    this.amifcTvOwn = amifcTvOwn;
  }

  /**
   * Meets the ViewBinding contract by returning the same LinearLayout that bind received, not a
   * copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemFragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemFragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root rather than the
    // parent. bind needs that root, and attaching happens separately below. Passing parent here
    // still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.app_main_item_fragment_club, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemFragmentClubBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found.
    // Full success returns inside the block and never reaches the throw.
    missingId: {
      id = com.cyrarel.benben.R.id.amifc_riv_head;
      RImageView amifcRivHead = rootView.findViewById(id);
      if (amifcRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_rtv_count;
      RTextView amifcRtvCount = rootView.findViewById(id);
      if (amifcRtvCount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_rtv_female;
      RTextView amifcRtvFemale = rootView.findViewById(id);
      if (amifcRtvFemale == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_rtv_male;
      RTextView amifcRtvMale = rootView.findViewById(id);
      if (amifcRtvMale == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_rtv_rideMale;
      RTextView amifcRtvRideMale = rootView.findViewById(id);
      if (amifcRtvRideMale == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_tv_nickName;
      TextView amifcTvNickName = rootView.findViewById(id);
      if (amifcTvNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifc_tv_own;
      TextView amifcTvOwn = rootView.findViewById(id);
      if (amifcTvOwn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException even when all seven children exist.
      return new AppMainItemFragmentClubBinding((LinearLayout) rootView, amifcRivHead, amifcRtvCount,
          amifcRtvFemale, amifcRtvMale, amifcRtvRideMale, amifcTvNickName, amifcTvOwn);
    }
    // Example: the head view is found but amifc_rtv_count is absent. id holds the count id here,
    // getResourceName gives its "package:id/amifc_rtv_count" form, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
