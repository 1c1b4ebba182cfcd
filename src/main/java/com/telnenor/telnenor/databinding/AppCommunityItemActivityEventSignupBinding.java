/*
 * Gives typed access to nine TextViews, aciaes_tv_item1 through aciaes_tv_item9, in the
 * app_community_item_activity_event_signup layout under a LinearLayout root. The inflate overloads
 * create the tree and delegate to bind. bind checks the nine IDs in numeric order and returns a
 * holder only when all resolve; otherwise it throws with the first absent ID.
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

public final class AppCommunityItemActivityEventSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All nine fields are assigned once in the constructor from views bind has already found, so
   * none is null after construction.
   */
  @NonNull
  public final TextView aciaesTvItem1;

  @NonNull
  public final TextView aciaesTvItem2;

  @NonNull
  public final TextView aciaesTvItem3;

  @NonNull
  public final TextView aciaesTvItem4;

  @NonNull
  public final TextView aciaesTvItem5;

  @NonNull
  public final TextView aciaesTvItem6;

  @NonNull
  public final TextView aciaesTvItem7;

  @NonNull
  public final TextView aciaesTvItem8;

  @NonNull
  public final TextView aciaesTvItem9;

  /**
   * Argument order must match the order in which bind passes the views; swapping two TextView
   * parameters would still compile but wire the wrong views.
   */
  private AppCommunityItemActivityEventSignupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aciaesTvItem1, @NonNull TextView aciaesTvItem2,
      @NonNull TextView aciaesTvItem3, @NonNull TextView aciaesTvItem4,
      @NonNull TextView aciaesTvItem5, @NonNull TextView aciaesTvItem6,
      @NonNull TextView aciaesTvItem7, @NonNull TextView aciaesTvItem8,
      @NonNull TextView aciaesTvItem9) {
    this.rootView = rootView;
    this.aciaesTvItem1 = aciaesTvItem1;
    this.aciaesTvItem2 = aciaesTvItem2;
    this.aciaesTvItem3 = aciaesTvItem3;
    this.aciaesTvItem4 = aciaesTvItem4;
    this.aciaesTvItem5 = aciaesTvItem5;
    this.aciaesTvItem6 = aciaesTvItem6;
    this.aciaesTvItem7 = aciaesTvItem7;
    this.aciaesTvItem8 = aciaesTvItem8;
    this.aciaesTvItem9 = aciaesTvItem9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static AppCommunityItemActivityEventSignupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityItemActivityEventSignupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps root as the layout's own top view. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.app_community_item_activity_event_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityItemActivityEventSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block, leaving id at the ID that failed so the
    // code after the block can name it.
    missingId: {
      id = com.cyrarel.benben.R.id.aciaes_tv_item1;
      TextView aciaesTvItem1 = rootView.findViewById(id);
      if (aciaesTvItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item2;
      TextView aciaesTvItem2 = rootView.findViewById(id);
      if (aciaesTvItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item3;
      TextView aciaesTvItem3 = rootView.findViewById(id);
      if (aciaesTvItem3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item4;
      TextView aciaesTvItem4 = rootView.findViewById(id);
      if (aciaesTvItem4 == null) {
        break missingId;
      }

      // Example: if aciaes_tv_item5 is absent, items 1 to 4 are found, this check breaks out with
      // id at item5's ID, and items 6 to 9 are never looked up.
      id = com.cyrarel.benben.R.id.aciaes_tv_item5;
      TextView aciaesTvItem5 = rootView.findViewById(id);
      if (aciaesTvItem5 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item6;
      TextView aciaesTvItem6 = rootView.findViewById(id);
      if (aciaesTvItem6 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item7;
      TextView aciaesTvItem7 = rootView.findViewById(id);
      if (aciaesTvItem7 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item8;
      TextView aciaesTvItem8 = rootView.findViewById(id);
      if (aciaesTvItem8 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aciaes_tv_item9;
      TextView aciaesTvItem9 = rootView.findViewById(id);
      if (aciaesTvItem9 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AppCommunityItemActivityEventSignupBinding((LinearLayout) rootView, aciaesTvItem1,
          aciaesTvItem2, aciaesTvItem3, aciaesTvItem4, aciaesTvItem5, aciaesTvItem6, aciaesTvItem7,
          aciaesTvItem8, aciaesTvItem9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, such as one ending in
    // id/aciaes_tv_item5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
