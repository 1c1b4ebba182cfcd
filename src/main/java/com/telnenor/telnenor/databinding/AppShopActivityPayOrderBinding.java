/*
 * Binds the pay-order layout's views to typed, non-null fields, so callers reach its nine child
 * views without repeated lookups. Callers get an instance either from inflate, which inflates the
 * layout and passes the root to bind, or from bind on a view they already hold. bind resolves each
 * id in turn and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopActivityPayOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox asapoCbAli;

  @NonNull
  public final CheckBox asapoCbBalance;

  @NonNull
  public final CheckBox asapoCbWechat;

  @NonNull
  public final FrameLayout asapoFlAliContainer;

  @NonNull
  public final FrameLayout asapoFlBalanceContainer;

  @NonNull
  public final FrameLayout asapoFlWechatContainer;

  @NonNull
  public final TextView asapoRtvBalance;

  @NonNull
  public final RTextView asapoRtvPay;

  @NonNull
  public final RTextView asapoRtvTimer;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AppShopActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox asapoCbAli,
      @NonNull CheckBox asapoCbBalance, @NonNull CheckBox asapoCbWechat,
      @NonNull FrameLayout asapoFlAliContainer, @NonNull FrameLayout asapoFlBalanceContainer,
      @NonNull FrameLayout asapoFlWechatContainer, @NonNull TextView asapoRtvBalance,
      @NonNull RTextView asapoRtvPay, @NonNull RTextView asapoRtvTimer) {
    this.rootView = rootView;
    this.asapoCbAli = asapoCbAli;
    this.asapoCbBalance = asapoCbBalance;
    this.asapoCbWechat = asapoCbWechat;
    this.asapoFlAliContainer = asapoFlAliContainer;
    this.asapoFlBalanceContainer = asapoFlBalanceContainer;
    this.asapoFlWechatContainer = asapoFlWechatContainer;
    this.asapoRtvBalance = asapoRtvBalance;
    this.asapoRtvPay = asapoRtvPay;
    this.asapoRtvTimer = asapoRtvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static AppShopActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; false
    // stops the inflater from attaching, and the lines below attach instead, so the root is added
    // once.
    View root = inflater.inflate(R.layout.app_shop_activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView with findViewById in field order, using ids from
   * com.cyrarel.benben.R, which must match the ids in the inflated layout. Each result goes into a
   * typed local, so a view found under an id but of another class fails with ClassCastException
   * rather than yielding null.
   */
  @NonNull
  public static AppShopActivityPayOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asapo_cb_ali;
      CheckBox asapoCbAli = rootView.findViewById(id);
      // The first null breaks out of the labeled block with id still holding the failed id: if
      // asapo_cb_ali is found but asapo_cb_balance is not, the message names asapo_cb_balance.
      if (asapoCbAli == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_cb_balance;
      CheckBox asapoCbBalance = rootView.findViewById(id);
      if (asapoCbBalance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_cb_wechat;
      CheckBox asapoCbWechat = rootView.findViewById(id);
      if (asapoCbWechat == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_fl_aliContainer;
      FrameLayout asapoFlAliContainer = rootView.findViewById(id);
      if (asapoFlAliContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_fl_balanceContainer;
      FrameLayout asapoFlBalanceContainer = rootView.findViewById(id);
      if (asapoFlBalanceContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_fl_wechatContainer;
      FrameLayout asapoFlWechatContainer = rootView.findViewById(id);
      if (asapoFlWechatContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_rtv_balance;
      TextView asapoRtvBalance = rootView.findViewById(id);
      if (asapoRtvBalance == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_rtv_pay;
      RTextView asapoRtvPay = rootView.findViewById(id);
      if (asapoRtvPay == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asapo_rtv_timer;
      RTextView asapoRtvTimer = rootView.findViewById(id);
      if (asapoRtvTimer == null) {
        break missingId;
      }

      return new AppShopActivityPayOrderBinding((LinearLayout) rootView, asapoCbAli, asapoCbBalance,
          asapoCbWechat, asapoFlAliContainer, asapoFlBalanceContainer, asapoFlWechatContainer,
          asapoRtvBalance, asapoRtvPay, asapoRtvTimer);
    }
    // Reached only through a break; the id becomes its full resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
