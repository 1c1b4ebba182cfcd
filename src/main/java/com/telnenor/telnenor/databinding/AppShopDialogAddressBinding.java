/*
 * Binds a dialog layout whose root is an RLinearLayout holding an ImageView and a RecyclerView.
 * inflate creates the tree from the layout resource and hands the root to bind. bind finds both
 * children by ID and returns the binding, or throws a NullPointerException naming the first child
 * that is absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppShopDialogAddressBinding implements ViewBinding {
  /**
   * Root typed as RLinearLayout from the ruffian widget library. bind casts the incoming view to
   * this type.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView asaIvClose;

  @NonNull
  public final RecyclerView asaRvRecycle;

  private AppShopDialogAddressBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView asaIvClose, @NonNull RecyclerView asaRvRecycle) {
    this.rootView = rootView;
    this.asaIvClose = asaIvClose;
    this.asaRvRecycle = asaRvRecycle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. Attaching to parent
    // follows only when asked.
    View root = inflater.inflate(R.layout.app_shop_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopDialogAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path can name the one that failed.
    missingId: {
      id = com.cyrarel.benben.R.id.asa_iv_close;
      ImageView asaIvClose = (ImageView) rootView.findViewById(id);
      if (asaIvClose == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asa_rv_recycle;
      RecyclerView asaRvRecycle = (RecyclerView) rootView.findViewById(id);
      if (asaRvRecycle == null) {
        break missingId;
      }

      // Only reached once both lookups gave non-null views.
      return new AppShopDialogAddressBinding((RLinearLayout) rootView, asaIvClose, asaRvRecycle);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
