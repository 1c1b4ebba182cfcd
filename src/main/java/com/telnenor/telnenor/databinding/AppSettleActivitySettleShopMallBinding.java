/*
 * Binds the app_settle_activity_settle_shop_mall layout: a RelativeLayout root holding three
 * widgets from the motor_wrapper widget package, for top, dealer and bottom, plus an RTextView.
 * The inflate overloads produce the view and delegate to bind. bind fills the four fields or
 * throws, so a holder exists only for a complete layout. bind looks the children up in the order
 * bottom, dealer, RTextView, top, not top first.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonSettledBottomWidget;
import com.telnenor.motor_wrapper.ui.widget.CommonSettledDealerWidget;
import com.telnenor.motor_wrapper.ui.widget.CommonSettledTopWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppSettleActivitySettleShopMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite Rtv in its name this field is a CommonSettledBottomWidget, as are the dealer and top
   * fields of their own widget types; only asassmRtvSummit is an RTextView.
   */
  @NonNull
  public final CommonSettledBottomWidget asassmRtvBottom;

  @NonNull
  public final CommonSettledDealerWidget asassmRtvDealer;

  @NonNull
  public final RTextView asassmRtvSummit;

  @NonNull
  public final CommonSettledTopWidget asassmRtvTop;

  /**
   * Private; only bind creates instances, passing the views in this parameter order.
   */
  private AppSettleActivitySettleShopMallBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonSettledBottomWidget asassmRtvBottom,
      @NonNull CommonSettledDealerWidget asassmRtvDealer, @NonNull RTextView asassmRtvSummit,
      @NonNull CommonSettledTopWidget asassmRtvTop) {
    this.rootView = rootView;
    this.asassmRtvBottom = asassmRtvBottom;
    this.asassmRtvDealer = asassmRtvDealer;
    this.asassmRtvSummit = asassmRtvSummit;
    this.asassmRtvTop = asassmRtvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettleActivitySettleShopMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettleActivitySettleShopMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_settle_activity_settle_shop_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettleActivitySettleShopMallBinding bind(@NonNull View rootView) {
    int id;
    // Example: if asassm_rtv_top is the only absent ID, three views are found and dropped, id ends
    // as asassm_rtv_top, and the exception names it.
    missingId: {
      id = com.cyrarel.benben.R.id.asassm_rtv_bottom;
      CommonSettledBottomWidget asassmRtvBottom = rootView.findViewById(id);
      if (asassmRtvBottom == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asassm_rtv_dealer;
      CommonSettledDealerWidget asassmRtvDealer = rootView.findViewById(id);
      if (asassmRtvDealer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asassm_rtv_summit;
      RTextView asassmRtvSummit = rootView.findViewById(id);
      if (asassmRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asassm_rtv_top;
      CommonSettledTopWidget asassmRtvTop = rootView.findViewById(id);
      if (asassmRtvTop == null) {
        break missingId;
      }

      return new AppSettleActivitySettleShopMallBinding((RelativeLayout) rootView, asassmRtvBottom,
          asassmRtvDealer, asassmRtvSummit, asassmRtvTop);
    }
    // Runs only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
