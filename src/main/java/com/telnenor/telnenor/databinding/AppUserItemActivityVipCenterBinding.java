/*
 * Holds typed references to three text views in a list-row layout rooted in a LinearLayout.
 * inflate creates the view tree and always routes it through bind, so inflated roots and roots
 * supplied from outside are checked the same way. bind resolves the children one after another.
 * The first absent child stops the search and becomes the id named in the thrown exception, so
 * later views are not looked up at all.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppUserItemActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auiavcTvName;

  @NonNull
  public final TextView auiavcTvTime;

  @NonNull
  public final TextView auiavcTvTotal;

  private AppUserItemActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auiavcTvName, @NonNull TextView auiavcTvTime,
      @NonNull TextView auiavcTvTotal) {
    this.rootView = rootView;
    this.auiavcTvName = auiavcTvName;
    this.auiavcTvTime = auiavcTvTime;
    this.auiavcTvTotal = auiavcTvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps one code path for both flag values; passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_user_item_activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemActivityVipCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookup order is name, time, total; if both time and total are absent, the error names time,
    // because the break happens there first.
    missingId: {
      id = com.cyrarel.benben.R.id.auiavc_tv_name;
      TextView auiavcTvName = (TextView) rootView.findViewById(id);
      if (auiavcTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiavc_tv_time;
      TextView auiavcTvTime = (TextView) rootView.findViewById(id);
      if (auiavcTvTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiavc_tv_total;
      TextView auiavcTvTotal = (TextView) rootView.findViewById(id);
      if (auiavcTvTotal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new AppUserItemActivityVipCenterBinding((LinearLayout) rootView, auiavcTvName,
          auiavcTvTime, auiavcTvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
