/*
 * Gives typed access to the realtime layout's centre text view and its root layout, so callers
 * skip repeated lookups. Both inflate methods build the view tree and pass it to bind. A caller
 * can also hand an existing view to bind directly. bind looks up the single required child and
 * throws if it is absent.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class AppLayoutRealtimeBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final TextView alrTvCenter;

  @NonNull
  public final RRelativeLayout mwlsRlParent;

  private AppLayoutRealtimeBinding(@NonNull RRelativeLayout rootView,
      @NonNull TextView alrTvCenter, @NonNull RRelativeLayout mwlsRlParent) {
    this.rootView = rootView;
    this.alrTvCenter = alrTvCenter;
    this.mwlsRlParent = mwlsRlParent;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.app_layout_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutRealtimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.alr_tv_center;
      TextView alrTvCenter = rootView.findViewById(id);
      if (alrTvCenter == null) {
        break missingId;
      }

      RRelativeLayout mwlsRlParent = (RRelativeLayout) rootView;

      return new AppLayoutRealtimeBinding((RRelativeLayout) rootView, alrTvCenter, mwlsRlParent);
    }
    // This line is only reached by the break, and id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
