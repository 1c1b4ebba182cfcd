/*
 * Gives typed access to the choose screen's three required views: an indexable list, a search row
 * layout and a search widget. Both inflate methods end in bind. bind checks the ids in that order
 * and throws on the first one missing, naming it by resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.SearchViewWidget;
import com.telnenor.telnenor.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class AppMainFragmentChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexableLayout amfcIlCarListt;

  @NonNull
  public final RelativeLayout amfcRlSearch;

  @NonNull
  public final SearchViewWidget amfcSvwSearch;

  private AppMainFragmentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull IndexableLayout amfcIlCarListt, @NonNull RelativeLayout amfcRlSearch,
      @NonNull SearchViewWidget amfcSvwSearch) {
    this.rootView = rootView;
    this.amfcIlCarListt = amfcIlCarListt;
    this.amfcRlSearch = amfcRlSearch;
    this.amfcSvwSearch = amfcSvwSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is passed with no parent, so it gets no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent only shaping layout parameters. attachToParent then
    // decides whether the view is added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.app_main_fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.amfc_il_car_listt;
      // This is the first lookup, so if the list is absent the error names it even when both
      // search views are also missing.
      IndexableLayout amfcIlCarListt = rootView.findViewById(id);
      if (amfcIlCarListt == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amfc_rl_search;
      RelativeLayout amfcRlSearch = rootView.findViewById(id);
      if (amfcRlSearch == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amfc_svw_search;
      SearchViewWidget amfcSvwSearch = rootView.findViewById(id);
      if (amfcSvwSearch == null) {
        break missingId;
      }

      // Any root type other than LinearLayout throws ClassCastException here.
      return new AppMainFragmentChooseBinding((LinearLayout) rootView, amfcIlCarListt,
          amfcRlSearch, amfcSvwSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
