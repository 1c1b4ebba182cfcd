/*
 * Binds the app_setting_activity_user_protocal layout, a LinearLayout root with a single WebView,
 * and exposes both through final fields. inflate inflates the layout detached, attaches it on
 * request and calls bind. bind finds the WebView by ID and throws if it is missing.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppSettingActivityUserProtocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView asaupTvDemo;

  private AppSettingActivityUserProtocalBinding(@NonNull LinearLayout rootView,
      @NonNull WebView asaupTvDemo) {
    this.rootView = rootView;
    this.asaupTvDemo = asaupTvDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingActivityUserProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingActivityUserProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_setting_activity_user_protocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingActivityUserProtocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asaup_tv_demo;
      WebView asaupTvDemo = rootView.findViewById(id);
      if (asaupTvDemo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root throws
      // ClassCastException.
      return new AppSettingActivityUserProtocalBinding((LinearLayout) rootView, asaupTvDemo);
    }
    // Only the asaup_tv_demo lookup can break out, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
