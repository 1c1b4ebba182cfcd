/*
 * Binds the app_settle_item_shop_type layout, whose root is an RRelativeLayout. It exposes the
 * root twice, as rootView and as asistLlType, plus one RTextView child. inflate inflates the
 * layout detached, attaches it when asked and calls bind. bind needs only one ID lookup because
 * the container is the root itself.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class AppSettleItemShopTypeBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RRelativeLayout asistLlType;

  @NonNull
  public final RTextView asistTvType;

  private AppSettleItemShopTypeBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout asistLlType, @NonNull RTextView asistTvType) {
    this.rootView = rootView;
    this.asistLlType = asistLlType;
    this.asistTvType = asistTvType;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettleItemShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettleItemShopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the addView below is the attach step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_settle_item_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettleItemShopTypeBinding bind(@NonNull View rootView) {
    int id;
    // The cast below runs before any lookup, so a root of another type throws ClassCastException
    // rather than the missing-view exception.
    missingId: {
      // The root layout itself is the type container
      RRelativeLayout asistLlType = (RRelativeLayout) rootView;

      id = com.cyrarel.benben.R.id.asist_tv_type;
      RTextView asistTvType = rootView.findViewById(id);
      if (asistTvType == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both fields reference one object.
      return new AppSettleItemShopTypeBinding((RRelativeLayout) rootView, asistLlType, asistTvType);
    }
    // Only the asist_tv_type lookup can reach this point, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
