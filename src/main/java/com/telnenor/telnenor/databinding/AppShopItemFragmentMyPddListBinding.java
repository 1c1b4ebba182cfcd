/*
 * Binds the app_shop_item_fragment_my_pdd_list layout, an RLinearLayout root holding a
 * LinearLayout container, two RTextViews and two TextViews, and keeps each as a public final
 * field. Either inflate overload inflates the layout and passes the root to bind. bind checks all
 * five children and returns an instance only when every one is present. Otherwise it throws with
 * the name of the first id it could not find.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class AppShopItemFragmentMyPddListBinding implements ViewBinding {
  /**
   * The cast in bind requires the root to be an RLinearLayout, so getRoot returns that subtype
   * directly.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout asifmplLlItemContainer;

  @NonNull
  public final RTextView asifmplRivBtn1;

  @NonNull
  public final RTextView asifmplRivBtn2;

  @NonNull
  public final TextView asifmplTvId;

  @NonNull
  public final TextView asifmplTvStatus;

  private AppShopItemFragmentMyPddListBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout asifmplLlItemContainer, @NonNull RTextView asifmplRivBtn1,
      @NonNull RTextView asifmplRivBtn2, @NonNull TextView asifmplTvId,
      @NonNull TextView asifmplTvStatus) {
    this.rootView = rootView;
    this.asifmplLlItemContainer = asifmplLlItemContainer;
    this.asifmplRivBtn1 = asifmplRivBtn1;
    this.asifmplRivBtn2 = asifmplRivBtn2;
    this.asifmplTvId = asifmplTvId;
    this.asifmplTvStatus = asifmplTvStatus;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemFragmentMyPddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemFragmentMyPddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the addView below does it, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.app_shop_item_fragment_my_pdd_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemFragmentMyPddListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = com.cyrarel.benben.R.id.asifmpl_ll_itemContainer;
      LinearLayout asifmplLlItemContainer = rootView.findViewById(id);
      if (asifmplLlItemContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmpl_riv_btn1;
      // A view with this id that is not an RTextView makes the generic findViewById cast throw
      // ClassCastException, not break.
      RTextView asifmplRivBtn1 = rootView.findViewById(id);
      if (asifmplRivBtn1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmpl_riv_btn2;
      RTextView asifmplRivBtn2 = rootView.findViewById(id);
      if (asifmplRivBtn2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmpl_tv_id;
      TextView asifmplTvId = rootView.findViewById(id);
      if (asifmplTvId == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asifmpl_tv_status;
      TextView asifmplTvStatus = rootView.findViewById(id);
      if (asifmplTvStatus == null) {
        break missingId;
      }

      // Parameter order matters: both button fields share RTextView and both text fields share
      // TextView, so a mix-up compiles and binds the wrong views.
      return new AppShopItemFragmentMyPddListBinding((RLinearLayout) rootView,
          asifmplLlItemContainer, asifmplRivBtn1, asifmplRivBtn2, asifmplTvId, asifmplTvStatus);
    }
    // Converts the failed integer id into its full resource name so the exception message reads
    // like id/asifmpl_tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
