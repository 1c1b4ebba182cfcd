/*
 * Binds a layout rooted in a ConstraintLayout with a single required text view. inflate builds the
 * tree and passes it to bind, which finds the text view or throws with its resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class FragmentTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amTvDemo;

  private FragmentTempBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amTvDemo) {
    this.rootView = rootView;
    this.amTvDemo = amTvDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at this point. The view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // A null lookup breaks out here and leaves id set for the error message below.
    missingId: {
      id = R.id.am_tv_demo;
      TextView amTvDemo = (TextView) rootView.findViewById(id);
      if (amTvDemo == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws.
      return new FragmentTempBinding((ConstraintLayout) rootView, amTvDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
