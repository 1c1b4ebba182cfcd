/*
 * Binds the session layout, whose single required child is a ConversationLayout from an imported
 * UI kit, under a LinearLayout root. inflate creates the tree and calls bind. bind finds the
 * conversation view by id and throws, naming the id, if it is absent.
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
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class AppMainFragmentSession1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout amfsClIm;

  private AppMainFragmentSession1Binding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout amfsClIm) {
    this.rootView = rootView;
    this.amfsClIm = amfsClIm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentSession1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentSession1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the view afterwards, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_main_fragment_session1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentSession1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports amfs_cl_im.
      id = com.cyrarel.benben.R.id.amfs_cl_im;
      ConversationLayout amfsClIm = rootView.findViewById(id);
      if (amfsClIm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new AppMainFragmentSession1Binding((LinearLayout) rootView, amfsClIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
