/*
 * Inflates the app_shop_footer_activity_confirm_order layout and wraps its LinearLayout root with
 * the asfaco_et_message EditText found inside it. Both inflate overloads end in bind, which can
 * also be called directly on an existing view tree, so an instance only ever holds views that were
 * actually found.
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

public final class AppShopFooterActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText asfacoEtMessage;

  private AppShopFooterActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText asfacoEtMessage) {
    this.rootView = rootView;
    this.asfacoEtMessage = asfacoEtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopFooterActivityConfirmOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopFooterActivityConfirmOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here because attachToParent is passed as false.
    // Attaching is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_shop_footer_activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopFooterActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asfaco_et_message;
      EditText asfacoEtMessage = rootView.findViewById(id);
      if (asfacoEtMessage == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppShopFooterActivityConfirmOrderBinding((LinearLayout) rootView, asfacoEtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
