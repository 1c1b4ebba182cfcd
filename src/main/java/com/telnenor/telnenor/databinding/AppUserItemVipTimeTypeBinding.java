/*
 * Binds an item layout rooted in a RelativeLayout that contains an image view, a nested
 * RRelativeLayout and a text view. inflate builds the tree and hands it to bind. bind fetches the
 * three children in order and returns them together, or throws on the first one it cannot find.
 * The nested layout is looked up by its own id, so it is a separate view from the root that
 * getRoot returns.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class AppUserItemVipTimeTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auivttIvCorner;

  @NonNull
  public final RRelativeLayout auivttParent;

  @NonNull
  public final TextView auivttType;

  private AppUserItemVipTimeTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView auivttIvCorner, @NonNull RRelativeLayout auivttParent,
      @NonNull TextView auivttType) {
    this.rootView = rootView;
    this.auivttIvCorner = auivttIvCorner;
    this.auivttParent = auivttParent;
    this.auivttType = auivttType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemVipTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemVipTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches only when asked; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.app_user_item_vip_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemVipTimeTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Order is corner image, parent layout, type text; the id reported is the first of these that
    // is absent, and later ones are never looked up.
    missingId: {
      id = com.cyrarel.benben.R.id.auivtt_iv_corner;
      ImageView auivttIvCorner = (ImageView) rootView.findViewById(id);
      if (auivttIvCorner == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auivtt_parent;
      // The cast expects the found view to be an RRelativeLayout; a view of another type under
      // this id would throw ClassCastException.
      RRelativeLayout auivttParent = (RRelativeLayout) rootView.findViewById(id);
      if (auivttParent == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auivtt_type;
      TextView auivttType = (TextView) rootView.findViewById(id);
      if (auivttType == null) {
        break missingId;
      }

      return new AppUserItemVipTimeTypeBinding((RelativeLayout) rootView, auivttIvCorner,
          auivttParent, auivttType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
