/*
 * Exposes the one text view of a LinearLayout-rooted item layout as a typed field. inflate reads
 * the layout resource and delegates to bind, which checks that the child exists before building
 * the binding.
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

public final class AppUserItemVipRightDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auivrdName;

  private AppUserItemVipRightDesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auivrdName) {
    this.rootView = rootView;
    this.auivrdName = auivrdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemVipRightDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemVipRightDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. The view is added to the parent
    // below only when attachToParent is true, and that then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_user_item_vip_right_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemVipRightDesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block, so the method falls through to the exception instead
    // of returning.
    missingId: {
      id = com.cyrarel.benben.R.id.auivrd_name;
      TextView auivrdName = (TextView) rootView.findViewById(id);
      if (auivrdName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new AppUserItemVipRightDesBinding((LinearLayout) rootView, auivrdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
