/*
 * Inflates or wraps the app_user_activity_template_theme layout, exposing its LinearLayout root
 * plus an ImageView and a LinearLayout container nested inside it. inflate delegates to bind,
 * which resolves both children by id in field order. The binding is built only when both are
 * found; the first missing one aborts with a NullPointerException that carries its resource name.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppUserActivityTemplateThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auattIvFinish;

  /**
   * A LinearLayout nested in the root and separate from rootView even though both share the type;
   * getRoot returns the outer one, not this container.
   */
  @NonNull
  public final LinearLayout auattLlBodyContainer;

  private AppUserActivityTemplateThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auattIvFinish, @NonNull LinearLayout auattLlBodyContainer) {
    this.rootView = rootView;
    this.auattIvFinish = auattIvFinish;
    this.auattLlBodyContainer = auattLlBodyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityTemplateThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityTemplateThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_user_activity_template_theme, parent, false);
    // Inflation above never attaches, so this is the only place the root joins the parent; with
    // attachToParent false the root stays detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityTemplateThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in order and stop at the first null, so if both views were missing, the
      // message names auatt_iv_finish and never reaches the container.
      id = com.cyrarel.benben.R.id.auatt_iv_finish;
      ImageView auattIvFinish = rootView.findViewById(id);
      if (auattIvFinish == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auatt_ll_bodyContainer;
      LinearLayout auattLlBodyContainer = rootView.findViewById(id);
      if (auattLlBodyContainer == null) {
        break missingId;
      }

      return new AppUserActivityTemplateThemeBinding((LinearLayout) rootView, auattIvFinish,
          auattLlBodyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
