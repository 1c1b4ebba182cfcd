/*
 * Binds a LinearLayout with one required RTextView child. inflate builds the tree from the layout
 * resource, and bind finds the child by ID and wraps both, or throws a NullPointerException naming
 * the ID if the child is absent.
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

public final class AppShopEmptyDialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once the binding exists, since bind returns only after finding it.
   */
  @NonNull
  public final RTextView asedaRtvAdd;

  private AppShopEmptyDialogAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView asedaRtvAdd) {
    this.rootView = rootView;
    this.asedaRtvAdd = asedaRtvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopEmptyDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopEmptyDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the value passed to bind is the new root even when it is then added to
    // parent.
    View root = inflater.inflate(R.layout.app_shop_empty_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopEmptyDialogAddressBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error path: a missing
    // aseda_rtv_add.
    missingId: {
      id = com.cyrarel.benben.R.id.aseda_rtv_add;
      RTextView asedaRtvAdd = (RTextView) rootView.findViewById(id);
      if (asedaRtvAdd == null) {
        break missingId;
      }

      return new AppShopEmptyDialogAddressBinding((LinearLayout) rootView, asedaRtvAdd);
    }
    // Builds the message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
