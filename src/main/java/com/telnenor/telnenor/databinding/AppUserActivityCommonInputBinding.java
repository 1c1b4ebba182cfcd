/*
 * Binds a layout whose LinearLayout root holds a single EditText. inflate produces the tree, and
 * bind looks up that one child by id, returning a binding with both references or throwing a
 * NullPointerException that names the id when the child is absent.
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

public final class AppUserActivityCommonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText auaciEtInput;

  private AppUserActivityCommonInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText auaciEtInput) {
    this.rootView = rootView;
    this.auaciEtInput = auaciEtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below with a NullPointerException.
    View root = inflater.inflate(R.layout.app_user_activity_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityCommonInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auaci_et_input;
      EditText auaciEtInput = rootView.findViewById(id);
      if (auaciEtInput == null) {
        break missingId;
      }

      return new AppUserActivityCommonInputBinding((LinearLayout) rootView, auaciEtInput);
    }
    // Only one lookup precedes this, so whenever it is reached, id equals auaci_et_input's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
