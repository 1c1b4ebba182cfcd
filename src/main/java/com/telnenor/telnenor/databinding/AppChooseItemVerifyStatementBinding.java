/*
 * Binds the app_choose_item_verify_statement layout, a LinearLayout root with a single name
 * TextView. inflate builds the tree, and bind finds that one child by its com.cyrarel.benben.R id.
 * It returns the binding, or throws with the id's resource name when the child is absent.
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

/**
 * Only bind creates instances, so acivsName is never null in a binding that exists.
 */
public final class AppChooseItemVerifyStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acivsName;

  private AppChooseItemVerifyStatementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acivsName) {
    this.rootView = rootView;
    this.acivsName = acivsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppChooseItemVerifyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppChooseItemVerifyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.app_choose_item_verify_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppChooseItemVerifyStatementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.acivs_name;
      TextView acivsName = rootView.findViewById(com.cyrarel.benben.R.id.acivs_name);
      if (acivsName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AppChooseItemVerifyStatementBinding((LinearLayout) rootView, acivsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
