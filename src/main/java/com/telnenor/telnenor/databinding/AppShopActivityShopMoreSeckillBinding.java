/*
 * Wraps one inflated layout as a typed set of views. inflate builds the view tree from the layout
 * resource, and bind walks it once, finding each required child by ID and passing them all to the
 * private constructor. The public final fields and getRoot then give callers direct access to
 * those views. If any required child is absent, bind stops at that child and throws a
 * NullPointerException naming its resource, so a half-filled binding is never returned.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppShopActivityShopMoreSeckillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView asasmsIvFinish;

  @NonNull
  public final RecyclerView asasmsRcyBottom;

  @NonNull
  public final RecyclerView asasmsRcyTop;

  @NonNull
  public final SmartRefreshLayout asasmsSmartSecskill;

  @NonNull
  public final LinearLayout auabvLlContainer;

  private AppShopActivityShopMoreSeckillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView asasmsIvFinish, @NonNull RecyclerView asasmsRcyBottom,
      @NonNull RecyclerView asasmsRcyTop, @NonNull SmartRefreshLayout asasmsSmartSecskill,
      @NonNull LinearLayout auabvLlContainer) {
    this.rootView = rootView;
    this.asasmsIvFinish = asasmsIvFinish;
    this.asasmsRcyBottom = asasmsRcyBottom;
    this.asasmsRcyTop = asasmsRcyTop;
    this.asasmsSmartSecskill = asasmsSmartSecskill;
    this.auabvLlContainer = auabvLlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityShopMoreSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout_ attributes get no parent to
    // turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityShopMoreSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, the root is added to parent by hand
    // below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.app_shop_activity_shop_more_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopActivityShopMoreSeckillBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so on a break id holds the first
    // missing view. For example, if only asasms_rcy_top is absent, the first two lookups pass and
    // the message names that ID.
    missingId: {
      id = com.cyrarel.benben.R.id.asasms_iv_finish;
      ImageView asasmsIvFinish = (ImageView) rootView.findViewById(id);
      if (asasmsIvFinish == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asasms_rcy_bottom;
      RecyclerView asasmsRcyBottom = (RecyclerView) rootView.findViewById(id);
      if (asasmsRcyBottom == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asasms_rcy_top;
      RecyclerView asasmsRcyTop = (RecyclerView) rootView.findViewById(id);
      if (asasmsRcyTop == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asasms_smart_secskill;
      SmartRefreshLayout asasmsSmartSecskill = (SmartRefreshLayout) rootView.findViewById(id);
      if (asasmsSmartSecskill == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container, cast to LinearLayout, so a root of
      // another type fails with ClassCastException.
      LinearLayout auabvLlContainer = (LinearLayout) rootView;

      return new AppShopActivityShopMoreSeckillBinding((LinearLayout) rootView, asasmsIvFinish,
          asasmsRcyBottom, asasmsRcyTop, asasmsSmartSecskill, auabvLlContainer);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
