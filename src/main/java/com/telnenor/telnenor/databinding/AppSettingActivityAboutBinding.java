/*
 * Binds the app_setting_activity_about layout: a RelativeLayout root holding an RTextView and a
 * TextView. Both inflate overloads inflate the layout detached, attach it on request and hand it
 * to bind. bind resolves the two children in field order and returns a holder only when both are
 * found; otherwise it throws, naming the missing ID.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppSettingActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView asaaRtvVersionCheck;

  @NonNull
  public final TextView asaaTvVersion;

  private AppSettingActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView asaaRtvVersionCheck, @NonNull TextView asaaTvVersion) {
    this.rootView = rootView;
    this.asaaRtvVersionCheck = asaaRtvVersionCheck;
    this.asaaTvVersion = asaaTvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_setting_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingActivityAboutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if asaa_tv_version is absent, the message names that resource and not
    // asaa_rtv_version_check, which was found before it.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.asaa_rtv_version_check;
      RTextView asaaRtvVersionCheck = rootView.findViewById(id);
      if (asaaRtvVersionCheck == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asaa_tv_version;
      TextView asaaTvVersion = rootView.findViewById(id);
      if (asaaTvVersion == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast assumes the bound root is a
      // RelativeLayout.
      return new AppSettingActivityAboutBinding((RelativeLayout) rootView, asaaRtvVersionCheck,
          asaaTvVersion);
    }
    // The label and this local share a name without conflict because Java keeps labels in a
    // separate namespace. The failure surfaces as a NullPointerException, so a caller that wants
    // to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
