/*
 * Binds a small LinearLayout layout with one EditText. inflate creates the tree and calls bind,
 * which returns an instance only if the input field is present, and otherwise throws naming its
 * id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppCommunityCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText acciEtInput;

  private AppCommunityCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText acciEtInput) {
    this.rootView = rootView;
    this.acciEtInput = acciEtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. It is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_community_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityCommentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so it is the only id the error can name.
      id = com.cyrarel.benben.R.id.acci_et_input;
      EditText acciEtInput = rootView.findViewById(id);
      if (acciEtInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AppCommunityCommentInputBinding((LinearLayout) rootView, acciEtInput);
    }
    // Turns the id into its resource name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
