/*
 * Gives typed access to an image view and two text views inside an inflated layout whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and passes the root to bind, which
 * may also receive a root built elsewhere. bind fills every field or throws, so a returned binding
 * never holds null.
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
import com.ruffian.library.widget.RImageView;

public final class AppPhotoItemMonthSubBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView apimsIvBg;

  @NonNull
  public final TextView apimsTvDay;

  @NonNull
  public final TextView apimsTvUpdateNum;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private AppPhotoItemMonthSubBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView apimsIvBg, @NonNull TextView apimsTvDay,
      @NonNull TextView apimsTvUpdateNum) {
    this.rootView = rootView;
    this.apimsIvBg = apimsIvBg;
    this.apimsTvDay = apimsTvDay;
    this.apimsTvUpdateNum = apimsTvUpdateNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemMonthSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root's layout_ attributes then yield no
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemMonthSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_photo_item_month_sub, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view joins it after inflation, with parameters built for
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemMonthSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // These ids come from com.cyrarel.benben.R and must match the ids in the inflated
      // layout. The search stops at the first null.
      id = com.cyrarel.benben.R.id.apims_iv_bg;
      RImageView apimsIvBg = rootView.findViewById(id);
      if (apimsIvBg == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apims_tv_day;
      TextView apimsTvDay = rootView.findViewById(id);
      if (apimsTvDay == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apims_tv_update_num;
      TextView apimsTvUpdateNum = rootView.findViewById(id);
      if (apimsTvUpdateNum == null) {
        break missingId;
      }

      return new AppPhotoItemMonthSubBinding((RelativeLayout) rootView, apimsIvBg, apimsTvDay,
          apimsTvUpdateNum);
    }
    // id is the lookup that broke out. With the day text missing, the background image was found
    // and the message names the day id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
