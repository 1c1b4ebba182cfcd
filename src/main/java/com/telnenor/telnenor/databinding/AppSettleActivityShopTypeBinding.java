/*
 * Binds the app_settle_activity_shop_type layout, a LinearLayout root around a single
 * RecyclerView. inflate inflates the layout detached, adds it to the parent when asked and calls
 * bind. bind finds the RecyclerView by ID and throws if it is absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppSettleActivityShopTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView asasttRvType;

  private AppSettleActivityShopTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView asasttRvType) {
    this.rootView = rootView;
    this.asasttRvType = asasttRvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettleActivityShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettleActivityShopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_settle_activity_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettleActivityShopTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asastt_rv_type;
      RecyclerView asasttRvType = rootView.findViewById(id);
      if (asasttRvType == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires a LinearLayout root.
      return new AppSettleActivityShopTypeBinding((LinearLayout) rootView, asasttRvType);
    }
    // Only asastt_rv_type can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
