/*
 * Gives typed access to the thirteen views of the event-publish layout, whose root is a
 * ScrollView, so callers can use fields instead of searching the tree. Both inflate overloads
 * build the tree from the layout and then call bind. bind checks each required view in turn and
 * either builds the object or throws, naming the first view it could not find. All fields are
 * final, so an instance keeps the same view references for its whole life.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.REditText;

public final class AppCommunityActivityEventPublishBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields follow sorted id order, which is why acaepCiwItem10 comes right after acaepCiwItem1.
   */
  @NonNull
  public final CommonItemWidget acaepCiwItem1;

  @NonNull
  public final CommonItemWidget acaepCiwItem10;

  @NonNull
  public final CommonItemWidget acaepCiwItem2;

  @NonNull
  public final CommonItemWidget acaepCiwItem3;

  @NonNull
  public final CommonItemWidget acaepCiwItem3Above;

  @NonNull
  public final CommonItemWidget acaepCiwItem4;

  @NonNull
  public final CommonItemWidget acaepCiwItem5;

  @NonNull
  public final CommonItemWidget acaepCiwItem6;

  @NonNull
  public final CommonItemWidget acaepCiwItem7;

  @NonNull
  public final CommonItemWidget acaepCiwItem8;

  @NonNull
  public final CommonItemWidget acaepCiwItem9;

  @NonNull
  public final ImageView acaepIvAdd;

  @NonNull
  public final REditText acaepRetInput;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every instance
   * has passed all thirteen null checks.
   */
  private AppCommunityActivityEventPublishBinding(@NonNull ScrollView rootView,
      @NonNull CommonItemWidget acaepCiwItem1, @NonNull CommonItemWidget acaepCiwItem10,
      @NonNull CommonItemWidget acaepCiwItem2, @NonNull CommonItemWidget acaepCiwItem3,
      @NonNull CommonItemWidget acaepCiwItem3Above, @NonNull CommonItemWidget acaepCiwItem4,
      @NonNull CommonItemWidget acaepCiwItem5, @NonNull CommonItemWidget acaepCiwItem6,
      @NonNull CommonItemWidget acaepCiwItem7, @NonNull CommonItemWidget acaepCiwItem8,
      @NonNull CommonItemWidget acaepCiwItem9, @NonNull ImageView acaepIvAdd,
      @NonNull REditText acaepRetInput) {
    this.rootView = rootView;
    this.acaepCiwItem1 = acaepCiwItem1;
    this.acaepCiwItem10 = acaepCiwItem10;
    this.acaepCiwItem2 = acaepCiwItem2;
    this.acaepCiwItem3 = acaepCiwItem3;
    this.acaepCiwItem3Above = acaepCiwItem3Above;
    this.acaepCiwItem4 = acaepCiwItem4;
    this.acaepCiwItem5 = acaepCiwItem5;
    this.acaepCiwItem6 = acaepCiwItem6;
    this.acaepCiwItem7 = acaepCiwItem7;
    this.acaepCiwItem8 = acaepCiwItem8;
    this.acaepCiwItem9 = acaepCiwItem9;
    this.acaepIvAdd = acaepIvAdd;
    this.acaepRetInput = acaepRetInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityActivityEventPublishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the tree is created detached, and the caller must place
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityActivityEventPublishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to the parent
    // without attaching the view. The returned View is therefore the layout root, not the parent.
    View root = inflater.inflate(R.layout.app_community_activity_event_publish, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityActivityEventPublishBinding bind(@NonNull View rootView) {
    // This is declared outside the labeled block so that, after a break, it still holds the id
    // whose lookup failed.
    int id;
    // Every break jumps straight to the throw below. The return inside this block is reached only
    // when all thirteen lookups succeed.
    missingId: {
      id = com.cyrarel.benben.R.id.acaep_ciw_item1;
      // findViewById searches the whole subtree of rootView. A view of another class at this id
      // would throw ClassCastException on assignment.
      CommonItemWidget acaepCiwItem1 = rootView.findViewById(id);
      if (acaepCiwItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item10;
      CommonItemWidget acaepCiwItem10 = rootView.findViewById(id);
      if (acaepCiwItem10 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item2;
      CommonItemWidget acaepCiwItem2 = rootView.findViewById(id);
      if (acaepCiwItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item3;
      CommonItemWidget acaepCiwItem3 = rootView.findViewById(id);
      if (acaepCiwItem3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item3_above;
      CommonItemWidget acaepCiwItem3Above = rootView.findViewById(id);
      if (acaepCiwItem3Above == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item4;
      CommonItemWidget acaepCiwItem4 = rootView.findViewById(id);
      if (acaepCiwItem4 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item5;
      CommonItemWidget acaepCiwItem5 = rootView.findViewById(id);
      if (acaepCiwItem5 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item6;
      CommonItemWidget acaepCiwItem6 = rootView.findViewById(id);
      if (acaepCiwItem6 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item7;
      CommonItemWidget acaepCiwItem7 = rootView.findViewById(id);
      if (acaepCiwItem7 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item8;
      CommonItemWidget acaepCiwItem8 = rootView.findViewById(id);
      if (acaepCiwItem8 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ciw_item9;
      CommonItemWidget acaepCiwItem9 = rootView.findViewById(id);
      if (acaepCiwItem9 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_iv_add;
      ImageView acaepIvAdd = rootView.findViewById(id);
      if (acaepIvAdd == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaep_ret_input;
      REditText acaepRetInput = rootView.findViewById(id);
      if (acaepRetInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ScrollView.
      return new AppCommunityActivityEventPublishBinding((ScrollView) rootView, acaepCiwItem1,
          acaepCiwItem10, acaepCiwItem2, acaepCiwItem3, acaepCiwItem3Above, acaepCiwItem4,
          acaepCiwItem5, acaepCiwItem6, acaepCiwItem7, acaepCiwItem8, acaepCiwItem9, acaepIvAdd,
          acaepRetInput);
    }
    // For example, if item1 is found but item10 is not, id still holds acaep_ciw_item10 and the
    // message ends with id/acaep_ciw_item10. getResourceName itself throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that recovers from a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
