/*
 * Inflates the app_shop_head_activity_search layout and binds five child views under its
 * LinearLayout root. bind resolves them in declaration order and reports only the first missing
 * id. The result's fields are final and set once by the private constructor, so a binding never
 * changes which views it refers to.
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
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopHeadActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ashasEtEdit;

  @NonNull
  public final LinearLayout ashasFlBarContainer;

  @NonNull
  public final ImageView ashasIvFinish;

  @NonNull
  public final RLinearLayout ashasRllSearchContainer;

  @NonNull
  public final TextView ashasTvSearch;

  private AppShopHeadActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ashasEtEdit, @NonNull LinearLayout ashasFlBarContainer,
      @NonNull ImageView ashasIvFinish, @NonNull RLinearLayout ashasRllSearchContainer,
      @NonNull TextView ashasTvSearch) {
    this.rootView = rootView;
    this.ashasEtEdit = ashasEtEdit;
    this.ashasFlBarContainer = ashasFlBarContainer;
    this.ashasIvFinish = ashasIvFinish;
    this.ashasRllSearchContainer = ashasRllSearchContainer;
    this.ashasTvSearch = ashasTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopHeadActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopHeadActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false yields layout parameters without attaching; the
    // addView below attaches only on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.app_shop_head_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopHeadActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup overwrites id first, so a break leaves id at the failing constant. For
      // example, with ashas_et_edit found and ashas_fl_barContainer missing, the message names
      // ashas_fl_barContainer, and ashas_iv_finish is never looked up.
      id = com.cyrarel.benben.R.id.ashas_et_edit;
      EditText ashasEtEdit = rootView.findViewById(id);
      if (ashasEtEdit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_fl_barContainer;
      // The view with this id must be a LinearLayout; findViewById's generic return is cast to the
      // declared type, so a view of another type throws ClassCastException.
      LinearLayout ashasFlBarContainer = rootView.findViewById(id);
      if (ashasFlBarContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_iv_finish;
      ImageView ashasIvFinish = rootView.findViewById(id);
      if (ashasIvFinish == null) {
        break missingId;
      }

      // Only this id comes from this module's R class; the other four come from
      // com.cyrarel.benben.R.
      id = R.id.ashas_rll_searchContainer;
      RLinearLayout ashasRllSearchContainer = rootView.findViewById(id);
      if (ashasRllSearchContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_tv_search;
      TextView ashasTvSearch = rootView.findViewById(id);
      if (ashasTvSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must itself be a LinearLayout for
      // the cast.
      return new AppShopHeadActivitySearchBinding((LinearLayout) rootView, ashasEtEdit,
          ashasFlBarContainer, ashasIvFinish, ashasRllSearchContainer, ashasTvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
