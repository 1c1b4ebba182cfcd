/*
 * Binds the app_main_head_fragment_community layout: a root LinearLayout, one
 * LocationSwitchWidget, five RLinearLayout items and five RTextView items. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up all eleven views in a fixed order
 * and stops at the first one that is absent. Lookups use IDs from com.cyrarel.benben.R while the
 * layout itself comes from this package's R, so a view is found only if those IDs match the
 * inflated layout. On success the object holds every view; on failure a NullPointerException names
 * the missing ID.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the root and the views fixed at construction; the fields are final and public, so callers
 * read them directly without further lookups.
 */
public final class AppMainHeadFragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocationSwitchWidget amhfcLswLocal;

  @NonNull
  public final RLinearLayout amhfcRllItem1;

  @NonNull
  public final RLinearLayout amhfcRllItem2;

  @NonNull
  public final RLinearLayout amhfcRllItem3;

  @NonNull
  public final RLinearLayout amhfcRllItem4;

  @NonNull
  public final RLinearLayout amhfcRllItem5;

  @NonNull
  public final RTextView amhfcRtvItem1;

  @NonNull
  public final RTextView amhfcRtvItem2;

  @NonNull
  public final RTextView amhfcRtvItem3;

  @NonNull
  public final RTextView amhfcRtvItem4;

  @NonNull
  public final RTextView amhfcRtvItem5;

  /**
   * Private: bind is the only caller, and it passes only views whose lookup returned non-null.
   */
  private AppMainHeadFragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull LocationSwitchWidget amhfcLswLocal, @NonNull RLinearLayout amhfcRllItem1,
      @NonNull RLinearLayout amhfcRllItem2, @NonNull RLinearLayout amhfcRllItem3,
      @NonNull RLinearLayout amhfcRllItem4, @NonNull RLinearLayout amhfcRllItem5,
      @NonNull RTextView amhfcRtvItem1, @NonNull RTextView amhfcRtvItem2,
      @NonNull RTextView amhfcRtvItem3, @NonNull RTextView amhfcRtvItem4,
      @NonNull RTextView amhfcRtvItem5) {
    this.rootView = rootView;
    this.amhfcLswLocal = amhfcLswLocal;
    this.amhfcRllItem1 = amhfcRllItem1;
    this.amhfcRllItem2 = amhfcRllItem2;
    this.amhfcRllItem3 = amhfcRllItem3;
    this.amhfcRllItem4 = amhfcRllItem4;
    this.amhfcRllItem5 = amhfcRllItem5;
    this.amhfcRtvItem1 = amhfcRtvItem1;
    this.amhfcRtvItem2 = amhfcRtvItem2;
    this.amhfcRtvItem3 = amhfcRtvItem3;
    this.amhfcRtvItem4 = amhfcRtvItem4;
    this.amhfcRtvItem5 = amhfcRtvItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHeadFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHeadFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root itself, which bind expects;
    // attaching, if asked for, happens next with addView.
    View root = inflater.inflate(R.layout.app_main_head_fragment_community, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHeadFragmentCommunityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup returned null.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.amhfc_lsw_local;
      LocationSwitchWidget amhfcLswLocal = rootView.findViewById(id);
      if (amhfcLswLocal == null) {
        break missingId;
      }

      // The items are checked in order 1 to 5; if, for example, item3 and item4 are both absent,
      // only item3's name is reported.
      id = com.cyrarel.benben.R.id.amhfc_rll_item1;
      RLinearLayout amhfcRllItem1 = rootView.findViewById(id);
      if (amhfcRllItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rll_item2;
      RLinearLayout amhfcRllItem2 = rootView.findViewById(id);
      if (amhfcRllItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rll_item3;
      RLinearLayout amhfcRllItem3 = rootView.findViewById(id);
      if (amhfcRllItem3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rll_item4;
      RLinearLayout amhfcRllItem4 = rootView.findViewById(id);
      if (amhfcRllItem4 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rll_item5;
      RLinearLayout amhfcRllItem5 = rootView.findViewById(id);
      if (amhfcRllItem5 == null) {
        break missingId;
      }

      // The RTextView items are checked only after all five RLinearLayout items were found.
      id = com.cyrarel.benben.R.id.amhfc_rtv_item1;
      RTextView amhfcRtvItem1 = rootView.findViewById(id);
      if (amhfcRtvItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rtv_item2;
      RTextView amhfcRtvItem2 = rootView.findViewById(id);
      if (amhfcRtvItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rtv_item3;
      RTextView amhfcRtvItem3 = rootView.findViewById(id);
      if (amhfcRtvItem3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rtv_item4;
      RTextView amhfcRtvItem4 = rootView.findViewById(id);
      if (amhfcRtvItem4 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amhfc_rtv_item5;
      RTextView amhfcRtvItem5 = rootView.findViewById(id);
      if (amhfcRtvItem5 == null) {
        break missingId;
      }

      return new AppMainHeadFragmentCommunityBinding((LinearLayout) rootView, amhfcLswLocal,
          amhfcRllItem1, amhfcRllItem2, amhfcRllItem3, amhfcRllItem4, amhfcRllItem5, amhfcRtvItem1,
          amhfcRtvItem2, amhfcRtvItem3, amhfcRtvItem4, amhfcRtvItem5);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
