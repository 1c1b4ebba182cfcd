/*
 * Wraps a small seckill time layout, a LinearLayout root with a status text view and a time text
 * view, in a typed holder. inflate creates the tree and bind resolves the two views by id, in that
 * order. If either view is missing, bind throws a NullPointerException naming the missing id.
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

public final class AppShopItemSeckillTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asisttTvStatus;

  @NonNull
  public final TextView asisttTvTime;

  private AppShopItemSeckillTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView asisttTvStatus, @NonNull TextView asisttTvTime) {
    this.rootView = rootView;
    this.asisttTvStatus = asisttTvStatus;
    this.asisttTvTime = asisttTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemSeckillTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemSeckillTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because the third argument is false; that root
    // is what bind searches.
    View root = inflater.inflate(R.layout.app_shop_item_seckill_time, parent, false);
    // Manual attach: parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemSeckillTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If asistt_tv_status is missing, id still holds its value when the block exits, and the time
    // view is never looked up.
    missingId: {
      id = com.cyrarel.benben.R.id.asistt_tv_status;
      TextView asisttTvStatus = rootView.findViewById(id);
      if (asisttTvStatus == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asistt_tv_time;
      TextView asisttTvTime = rootView.findViewById(id);
      if (asisttTvTime == null) {
        break missingId;
      }

      // Both lookups succeeded, so every field is non-null; only the cast of the root can still
      // fail.
      return new AppShopItemSeckillTimeBinding((LinearLayout) rootView, asisttTvStatus,
          asisttTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
