/*
 * Binds layout app_pay_activity_my_wallet, four CommonItemWidget views and one TextView under a
 * LinearLayout root. Instances come from inflate, which creates the views, or from bind, which
 * wraps an existing tree. Either way bind resolves all five ids before the constructor runs, so no
 * field is ever null. A missing id stops binding with a NullPointerException that names it.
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

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;

public final class AppPayActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * apamwCiwItem1 through apamwCiwItem4 are filled from ids apamw_ciw_item1 through
   * apamw_ciw_item4. Swapping those ids in the layout swaps which widget each field holds.
   */
  @NonNull
  public final CommonItemWidget apamwCiwItem1;

  @NonNull
  public final CommonItemWidget apamwCiwItem2;

  @NonNull
  public final CommonItemWidget apamwCiwItem3;

  @NonNull
  public final CommonItemWidget apamwCiwItem4;

  @NonNull
  public final TextView apamwTvMoney;

  private AppPayActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemWidget apamwCiwItem1, @NonNull CommonItemWidget apamwCiwItem2,
      @NonNull CommonItemWidget apamwCiwItem3, @NonNull CommonItemWidget apamwCiwItem4,
      @NonNull TextView apamwTvMoney) {
    this.rootView = rootView;
    this.apamwCiwItem1 = apamwCiwItem1;
    this.apamwCiwItem2 = apamwCiwItem2;
    this.apamwCiwItem3 = apamwCiwItem3;
    this.apamwCiwItem4 = apamwCiwItem4;
    this.apamwTvMoney = apamwTvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPayActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPayActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself. With true it would
    // return parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.app_pay_activity_my_wallet, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change what bind receives, because root still refers to the
      // inflated layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPayActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // Lookups stop at the first gap. For example, if only apamw_ciw_item3 were absent, the first
    // two succeed, id is left at apamw_ciw_item3, and that name appears in the exception, while
    // item4 and the money view are never checked.
    missingId: {
      id = R.id.apamw_ciw_item1;
      CommonItemWidget apamwCiwItem1 = rootView.findViewById(R.id.apamw_ciw_item1);
      if (apamwCiwItem1 == null) {
        break missingId;
      }

      id = R.id.apamw_ciw_item2;
      CommonItemWidget apamwCiwItem2 = rootView.findViewById(R.id.apamw_ciw_item2);
      if (apamwCiwItem2 == null) {
        break missingId;
      }

      id = R.id.apamw_ciw_item3;
      CommonItemWidget apamwCiwItem3 = rootView.findViewById(R.id.apamw_ciw_item3);
      if (apamwCiwItem3 == null) {
        break missingId;
      }

      id = R.id.apamw_ciw_item4;
      CommonItemWidget apamwCiwItem4 = rootView.findViewById(R.id.apamw_ciw_item4);
      if (apamwCiwItem4 == null) {
        break missingId;
      }

      id = R.id.apamw_tv_money;
      TextView apamwTvMoney = rootView.findViewById(R.id.apamw_tv_money);
      if (apamwTvMoney == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type fails with ClassCastException.
      return new AppPayActivityMyWalletBinding((LinearLayout) rootView, apamwCiwItem1,
          apamwCiwItem2, apamwCiwItem3, apamwCiwItem4, apamwTvMoney);
    }
    // The name comes from the id current at the break, which is always the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
