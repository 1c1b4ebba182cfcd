/*
 * Inflates the app_shop_head_dialog_category layout and binds a RecyclerView and a TextView found
 * under its LinearLayout root. bind looks up the RecyclerView first, so when both are absent only
 * ashdc_rv_reycyle is named in the exception.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppShopHeadDialogCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ashdcRvReycyle;

  @NonNull
  public final TextView ashdcTvTitle;

  private AppShopHeadDialogCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ashdcRvReycyle, @NonNull TextView ashdcTvTitle) {
    this.rootView = rootView;
    this.ashdcRvReycyle = ashdcRvReycyle;
    this.ashdcTvTitle = ashdcTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopHeadDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopHeadDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the layout parameters match it without attaching; the
    // addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_head_dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopHeadDialogCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.ashdc_rv_reycyle;
      RecyclerView ashdcRvReycyle = rootView.findViewById(id);
      if (ashdcRvReycyle == null) {
        break missingId;
      }

      // Reached only if ashdc_rv_reycyle was found; if this lookup fails, id now holds
      // ashdc_tv_title for the message.
      id = com.cyrarel.benben.R.id.ashdc_tv_title;
      TextView ashdcTvTitle = rootView.findViewById(id);
      if (ashdcTvTitle == null) {
        break missingId;
      }

      // Both views are non-null here; the root must itself be a LinearLayout for the cast to
      // succeed.
      return new AppShopHeadDialogCategoryBinding((LinearLayout) rootView, ashdcRvReycyle,
          ashdcTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
