/*
 * Binds an inflated LinearLayout to its single text view, found by id when bind runs. Both inflate
 * overloads route through bind, which throws if the text view is absent, so apifvTvItem is never
 * null on a returned instance.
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

public final class AppPhotoItemFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apifvTvItem;

  private AppPhotoItemFragmentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apifvTvItem) {
    this.rootView = rootView;
    this.apifvTvItem = apifvTvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the ids in the other bindings, this id is taken from this package's own R, the same
      // class that supplies the inflated layout.
      id = R.id.apifv_tv_item;
      TextView apifvTvItem = rootView.findViewById(id);
      if (apifvTvItem == null) {
        break missingId;
      }

      return new AppPhotoItemFragmentVideoBinding((LinearLayout) rootView, apifvTvItem);
    }
    // Only reached when the lookup above returned null, so the message names the resource for
    // apifv_tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
