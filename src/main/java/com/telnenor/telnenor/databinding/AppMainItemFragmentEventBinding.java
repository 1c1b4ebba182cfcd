/*
 * Holds the views of layout app_main_item_fragment_event. inflate creates the tree and passes its
 * root to bind. bind checks six required child views by id and wraps them, with the root, in a new
 * holder with final fields. If bind returns at all, every field is non-null. The first missing id
 * stops binding with a NullPointerException that names it.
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

public final class AppMainItemFragmentEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView amifeRivImage;

  @NonNull
  public final TextView amifeTvAddress;

  @NonNull
  public final TextView amifeTvStartTime;

  @NonNull
  public final TextView amifeTvStatus;

  @NonNull
  public final TextView amifeTvTitle;

  @NonNull
  public final TextView amifvTvNickName;

  /**
   * Private, so instances are built only by bind once all six views are found.
   */
  private AppMainItemFragmentEventBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView amifeRivImage, @NonNull TextView amifeTvAddress,
      @NonNull TextView amifeTvStartTime, @NonNull TextView amifeTvStatus,
      @NonNull TextView amifeTvTitle, @NonNull TextView amifvTvNickName) {
    this.rootView = rootView;
    this.amifeRivImage = amifeRivImage;
    this.amifeTvAddress = amifeTvAddress;
    this.amifeTvStartTime = amifeTvStartTime;
    this.amifeTvStatus = amifeTvStatus;
    this.amifeTvTitle = amifeTvTitle;
    this.amifvTvNickName = amifvTvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemFragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemFragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root. Attaching to parent, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_main_item_fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemFragmentEventBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // Example: if amife_tv_status is missing, the image, address and start-time lookups succeed,
    // id becomes the status id, the lookup returns null, and control jumps past the return to the
    // throw.
    missingId: {
      id = com.cyrarel.benben.R.id.amife_riv_image;
      RImageView amifeRivImage = rootView.findViewById(id);
      if (amifeRivImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amife_tv_address;
      TextView amifeTvAddress = rootView.findViewById(id);
      if (amifeTvAddress == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amife_tv_startTime;
      TextView amifeTvStartTime = rootView.findViewById(id);
      if (amifeTvStartTime == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amife_tv_status;
      TextView amifeTvStatus = rootView.findViewById(id);
      if (amifeTvStatus == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amife_tv_title;
      TextView amifeTvTitle = rootView.findViewById(id);
      if (amifeTvTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifv_tv_nickName;
      TextView amifvTvNickName = rootView.findViewById(id);
      if (amifvTvNickName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new AppMainItemFragmentEventBinding((LinearLayout) rootView, amifeRivImage,
          amifeTvAddress, amifeTvStartTime, amifeTvStatus, amifeTvTitle, amifvTvNickName);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name, so the
    // error names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
