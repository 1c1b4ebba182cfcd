/*
 * Binds a LinearLayout-rooted item layout to four final fields: an RImageView, two TextViews and
 * an RTextView. Both inflate overloads build the tree and pass its root to bind. bind looks the
 * four views up by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find, so an instance always has all four views.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppPhotoItemFragmentEducationRideStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView apifersIvPicture;

  @NonNull
  public final TextView apifersTvTime;

  @NonNull
  public final TextView apifersTvTitle;

  @NonNull
  public final RTextView apifersTvType;

  /**
   * Private so that instances come only from bind, where all four views have passed their null
   * checks.
   */
  private AppPhotoItemFragmentEducationRideStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView apifersIvPicture, @NonNull TextView apifersTvTime,
      @NonNull TextView apifersTvTitle, @NonNull RTextView apifersTvType) {
    this.rootView = rootView;
    this.apifersIvPicture = apifersIvPicture;
    this.apifersTvTime = apifersTvTime;
    this.apifersTvTitle = apifersTvTitle;
    this.apifersTvType = apifersTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentEducationRideStrategyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentEducationRideStrategyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; the parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.app_photo_item_fragment_education_ride_strategy, parent,
        false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentEducationRideStrategyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Views are checked in field order with id set before each lookup; if the picture is found but
    // the time text is not, the break leaves id on the time text.
    missingId: {
      id = com.cyrarel.benben.R.id.apifers_iv_picture;
      RImageView apifersIvPicture = rootView.findViewById(id);
      if (apifersIvPicture == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifers_tv_time;
      TextView apifersTvTime = rootView.findViewById(id);
      if (apifersTvTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifers_tv_title;
      TextView apifersTvTitle = rootView.findViewById(id);
      if (apifersTvTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifers_tv_type;
      RTextView apifersTvType = rootView.findViewById(id);
      if (apifersTvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout, even when
      // all four children were found.
      return new AppPhotoItemFragmentEducationRideStrategyBinding((LinearLayout) rootView,
          apifersIvPicture, apifersTvTime, apifersTvTitle, apifersTvType);
    }
    // id always belongs to the lookup that returned null; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
