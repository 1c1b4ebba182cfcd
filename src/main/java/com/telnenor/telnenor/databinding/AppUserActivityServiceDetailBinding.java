/*
 * Gives typed access to four required views under a LinearLayout root: three TextViews and one
 * ImageView. The inflate overloads create the tree and pass its root to bind. bind resolves each
 * child by id in turn and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it returns a binding whose fields are all set.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppUserActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auasdTvContent;

  /**
   * Typed as ImageView even though the other three fields are TextViews, so the layout must place
   * an ImageView, or a subclass of it, at this id.
   */
  @NonNull
  public final ImageView auasdTvImage;

  @NonNull
  public final TextView auasdTvTime;

  @NonNull
  public final TextView auasdTvTitle;

  private AppUserActivityServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auasdTvContent, @NonNull ImageView auasdTvImage,
      @NonNull TextView auasdTvTime, @NonNull TextView auasdTvTitle) {
    this.rootView = rootView;
    this.auasdTvContent = auasdTvContent;
    this.auasdTvImage = auasdTvImage;
    this.auasdTvTime = auasdTvTime;
    this.auasdTvTitle = auasdTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters; the caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; attaching is done by addView below,
    // and a true attachToParent combined with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.app_user_activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityServiceDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auasd_tv_content;
      TextView auasdTvContent = rootView.findViewById(id);
      if (auasdTvContent == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auasd_tv_image;
      ImageView auasdTvImage = rootView.findViewById(id);
      if (auasdTvImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auasd_tv_time;
      TextView auasdTvTime = rootView.findViewById(id);
      if (auasdTvTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auasd_tv_title;
      TextView auasdTvTitle = rootView.findViewById(id);
      if (auasdTvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new AppUserActivityServiceDetailBinding((LinearLayout) rootView, auasdTvContent,
          auasdTvImage, auasdTvTime, auasdTvTitle);
    }
    // id holds the earliest failing lookup in the order content, image, time, title, so a missing
    // content view is reported ahead of any later gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
