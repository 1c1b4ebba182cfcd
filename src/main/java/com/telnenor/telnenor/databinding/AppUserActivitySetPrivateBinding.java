/*
 * Inflates or wraps the app_user_activity_set_private layout and holds typed references to its
 * LinearLayout root and one CommonItemWidget. inflate always routes through bind, which looks the
 * widget up by id. Success yields a binding whose fields are all non-null; absence ends in a
 * NullPointerException naming the id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;

public final class AppUserActivitySetPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemWidget auaspCiwVisibleNearby;

  private AppUserActivitySetPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemWidget auaspCiwVisibleNearby) {
    this.rootView = rootView;
    this.auaspCiwVisibleNearby = auaspCiwVisibleNearby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivitySetPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivitySetPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_user_activity_set_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivitySetPrivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auasp_ciw_visible_nearby;
      // findViewById searches the root and all its descendants, so the widget may sit at any
      // depth, but it must exist or the block is left early.
      CommonItemWidget auaspCiwVisibleNearby = rootView.findViewById(id);
      if (auaspCiwVisibleNearby == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, for
      // example when bind is called on a view from a different layout.
      return new AppUserActivitySetPrivateBinding((LinearLayout) rootView, auaspCiwVisibleNearby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
