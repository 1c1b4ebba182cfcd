/*
 * Binds the app_choose_item_verify_right layout, a LinearLayout root with a name TextView and a
 * picture ImageView. inflate builds the tree, then bind finds both children in order by their
 * com.cyrarel.benben.R ids. It either builds the binding or throws, naming the first id that was
 * missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

/**
 * Built only by bind, so acivrName and acivrPic are both set once an instance exists.
 */
public final class AppChooseItemVerifyRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acivrName;

  @NonNull
  public final ImageView acivrPic;

  private AppChooseItemVerifyRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acivrName, @NonNull ImageView acivrPic) {
    this.rootView = rootView;
    this.acivrName = acivrName;
    this.acivrPic = acivrPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppChooseItemVerifyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppChooseItemVerifyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_choose_item_verify_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppChooseItemVerifyRightBinding bind(@NonNull View rootView) {
    // If both children are missing, the message names acivr_name, since its lookup runs first and
    // breaks out before acivr_pic is tried.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.acivr_name;
      TextView acivrName = rootView.findViewById(com.cyrarel.benben.R.id.acivr_name);
      if (acivrName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acivr_pic;
      ImageView acivrPic = rootView.findViewById(com.cyrarel.benben.R.id.acivr_pic);
      if (acivrPic == null) {
        break missingId;
      }

      return new AppChooseItemVerifyRightBinding((LinearLayout) rootView, acivrName, acivrPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
