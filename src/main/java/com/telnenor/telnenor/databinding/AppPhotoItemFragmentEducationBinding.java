/*
 * Binds a LinearLayout-rooted item layout with one TextView to a final field. inflate creates the
 * tree and passes the root to bind, which finds the text view by id or throws a
 * NullPointerException naming that id.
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

public final class AppPhotoItemFragmentEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind, once the lookup below has found it.
   */
  @NonNull
  public final TextView apifeTvItem;

  private AppPhotoItemFragmentEducationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apifeTvItem) {
    this.rootView = rootView;
    this.apifeTvItem = apifeTvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned; when attachToParent is true the root is
    // added by hand and the parent must not be null.
    View root = inflater.inflate(R.layout.app_photo_item_fragment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentEducationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id comes from the same imported R class as the layout, and it is the only lookup, so
      // any failure message names this view.
      id = R.id.apife_tv_item;
      TextView apifeTvItem = rootView.findViewById(id);
      if (apifeTvItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new AppPhotoItemFragmentEducationBinding((LinearLayout) rootView, apifeTvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
