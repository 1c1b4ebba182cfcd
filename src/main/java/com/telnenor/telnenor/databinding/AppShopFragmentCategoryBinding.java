/*
 * Inflates the app_shop_fragment_category layout and binds seven child views found under its
 * LinearLayout root. bind looks them up by id in a fixed order and stops at the first one that
 * returns null, so the exception names that view and none after it. Five ids are taken from
 * com.cyrarel.benben.R and two from the imported R. The constructor is private, so bind is the
 * only place instances are made.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText asfcEtEdit;

  @NonNull
  public final ImageView asfcIvFinish;

  @NonNull
  public final RecyclerView asfcRcyLeft;

  @NonNull
  public final RecyclerView asfcRcyRight;

  @NonNull
  public final RLinearLayout asfcRllSearchContainer;

  @NonNull
  public final TextView asfcTvSearch;

  @NonNull
  public final LinearLayout ashasFlBarContainer;

  private AppShopFragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText asfcEtEdit, @NonNull ImageView asfcIvFinish,
      @NonNull RecyclerView asfcRcyLeft, @NonNull RecyclerView asfcRcyRight,
      @NonNull RLinearLayout asfcRllSearchContainer, @NonNull TextView asfcTvSearch,
      @NonNull LinearLayout ashasFlBarContainer) {
    this.rootView = rootView;
    this.asfcEtEdit = asfcEtEdit;
    this.asfcIvFinish = asfcIvFinish;
    this.asfcRcyLeft = asfcRcyLeft;
    this.asfcRcyRight = asfcRcyRight;
    this.asfcRllSearchContainer = asfcRllSearchContainer;
    this.asfcTvSearch = asfcTvSearch;
    this.ashasFlBarContainer = ashasFlBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.app_shop_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopFragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the failing
      // constant. For example, if asfc_et_edit and asfc_iv_finish are found but asfc_rcy_left is
      // not, the message names asfc_rcy_left.
      id = com.cyrarel.benben.R.id.asfc_et_edit;
      EditText asfcEtEdit = rootView.findViewById(id);
      if (asfcEtEdit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asfc_iv_finish;
      ImageView asfcIvFinish = rootView.findViewById(id);
      if (asfcIvFinish == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asfc_rcy_left;
      RecyclerView asfcRcyLeft = rootView.findViewById(id);
      if (asfcRcyLeft == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asfc_rcy_right;
      RecyclerView asfcRcyRight = rootView.findViewById(id);
      if (asfcRcyRight == null) {
        break missingId;
      }

      // This id and asfc_tv_search come from the imported R, while the lookups before and after
      // them use com.cyrarel.benben.R.
      id = R.id.asfc_rll_searchContainer;
      RLinearLayout asfcRllSearchContainer = rootView.findViewById(id);
      if (asfcRllSearchContainer == null) {
        break missingId;
      }

      id = R.id.asfc_tv_search;
      TextView asfcTvSearch = rootView.findViewById(id);
      if (asfcTvSearch == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_fl_barContainer;
      LinearLayout ashasFlBarContainer = rootView.findViewById(id);
      if (ashasFlBarContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast also requires the root
      // itself to be a LinearLayout.
      return new AppShopFragmentCategoryBinding((LinearLayout) rootView, asfcEtEdit, asfcIvFinish,
          asfcRcyLeft, asfcRcyRight, asfcRllSearchContainer, asfcTvSearch, ashasFlBarContainer);
    }
    // getResourceName turns the int id into its full name, in the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
