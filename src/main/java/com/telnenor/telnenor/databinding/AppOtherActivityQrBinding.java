/*
 * Binds layout app_other_activity_qr, a LinearLayout root around one FrameLayout, to a binding
 * object. The inflate overloads create the view tree and pass it to bind. bind can also wrap a
 * tree built elsewhere. bind never returns a partly filled binding: it throws if the one required
 * view is absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppOtherActivityQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aoaqFlQrContainer;

  private AppOtherActivityQrBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aoaqFlQrContainer) {
    this.rootView = rootView;
    this.aoaqFlQrContainer = aoaqFlQrContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppOtherActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppOtherActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while parent can still supply
    // layout params. The tree is attached next only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.app_other_activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppOtherActivityQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // With a single lookup, the only id this block can ever report is aoaq_fl_qrContainer.
    missingId: {
      id = R.id.aoaq_fl_qrContainer;
      FrameLayout aoaqFlQrContainer = rootView.findViewById(R.id.aoaq_fl_qrContainer);
      if (aoaqFlQrContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppOtherActivityQrBinding((LinearLayout) rootView, aoaqFlQrContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
