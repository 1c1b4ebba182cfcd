/*
 * Binds the withdraw-account layout, whose LinearLayout root holds two CommonItemWidget rows
 * looked up by id. Both inflate overloads funnel into bind, which either returns a binding holding
 * all three references or throws a NullPointerException naming the missing id, so callers never
 * see a partly filled binding.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;

/**
 * 绑定提现账号界面
 */
public final class AppUserActivityBindWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemWidget auabwaCiwItem1;

  @NonNull
  public final CommonItemWidget auabwaCiwItem2;

  private AppUserActivityBindWithdrawAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemWidget auabwaCiwItem1, @NonNull CommonItemWidget auabwaCiwItem2) {
    this.rootView = rootView;
    this.auabwaCiwItem1 = auabwaCiwItem1;
    this.auabwaCiwItem2 = auabwaCiwItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout params come from the parent, while the
    // attach decision stays with the flag checked next.
    View root = inflater.inflate(R.layout.app_user_activity_bind_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityBindWithdrawAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break out to the shared error path below instead
    // of repeating the throw; only a full run reaches the return.
    missingId: {
      id = com.cyrarel.benben.R.id.auabwa_ciw_item1;
      CommonItemWidget auabwaCiwItem1 = rootView.findViewById(id);
      if (auabwaCiwItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabwa_ciw_item2;
      CommonItemWidget auabwaCiwItem2 = rootView.findViewById(id);
      if (auabwaCiwItem2 == null) {
        break missingId;
      }

      return new AppUserActivityBindWithdrawAccountBinding((LinearLayout) rootView, auabwaCiwItem1,
          auabwaCiwItem2);
    }
    // getResourceName turns the stored int back into its package-qualified name, which ends in
    // auabwa_ciw_item2 when only the second row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
