/*
 * Wraps the app_shop_item_fragment_search_history layout, a LinearLayout root containing one
 * RTextView, and exposes that child as a final field. The inflate overloads inflate the layout and
 * hand the root to bind, which returns an instance or throws if the child is missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopItemFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView asifshRtvItem;

  private AppShopItemFragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView asifshRtvItem) {
    this.rootView = rootView;
    this.asifshRtvItem = asifshRtvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. With attachToParent true, addView attaches the view,
    // and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.app_shop_item_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asifsh_rtv_item;
      // If a view with this id is not an RTextView, the generic cast throws ClassCastException
      // instead of reaching the missing-id path.
      RTextView asifshRtvItem = rootView.findViewById(id);
      if (asifshRtvItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppShopItemFragmentSearchHistoryBinding((LinearLayout) rootView, asifshRtvItem);
    }
    // Reached only when the lookup above returned null, so id still names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
