/*
 * Holds the six child views of an inflated layout with a LinearLayout root, typed as two image
 * views, one badge text view and three text views. inflate builds the view hierarchy and passes
 * its root to bind, and bind may also be given a root inflated elsewhere. Each child is fetched
 * once by id, in declaration order, and stored in a final field, so later access needs no lookup
 * and cannot return null.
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

/**
 * 实时风景
 */
public final class AppPhotoItemFragmentRealtimeSceneBinding implements ViewBinding {
  /**
   * The root passed to bind, kept so getRoot can hand the whole hierarchy to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView apifrsIvIvatar;

  @NonNull
  public final TextView apifrsIvName;

  @NonNull
  public final RImageView apifrsIvTopPhoto;

  @NonNull
  public final RTextView apifrsRtvBadge;

  @NonNull
  public final TextView apifrsTvAddress;

  @NonNull
  public final TextView apifrsTvTime;

  /**
   * Private, so the only way in is bind, which calls it after all six lookups succeed.
   */
  private AppPhotoItemFragmentRealtimeSceneBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView apifrsIvIvatar, @NonNull TextView apifrsIvName,
      @NonNull RImageView apifrsIvTopPhoto, @NonNull RTextView apifrsRtvBadge,
      @NonNull TextView apifrsTvAddress, @NonNull TextView apifrsTvTime) {
    this.rootView = rootView;
    this.apifrsIvIvatar = apifrsIvIvatar;
    this.apifrsIvName = apifrsIvName;
    this.apifrsIvTopPhoto = apifrsIvTopPhoto;
    this.apifrsRtvBadge = apifrsRtvBadge;
    this.apifrsTvAddress = apifrsTvAddress;
    this.apifrsTvTime = apifrsTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPhotoItemFragmentRealtimeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent; the root's layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPhotoItemFragmentRealtimeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The check below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_photo_item_fragment_realtime_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPhotoItemFragmentRealtimeSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids come from com.cyrarel.benben.R and must equal the ids in the inflated layout.
      // The first lookup to return null stops the search.
      id = com.cyrarel.benben.R.id.apifrs_iv_ivatar;
      RImageView apifrsIvIvatar = rootView.findViewById(id);
      if (apifrsIvIvatar == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrs_iv_name;
      TextView apifrsIvName = rootView.findViewById(id);
      if (apifrsIvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrs_iv_top_photo;
      RImageView apifrsIvTopPhoto = rootView.findViewById(id);
      if (apifrsIvTopPhoto == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrs_rtv_badge;
      RTextView apifrsRtvBadge = rootView.findViewById(id);
      if (apifrsRtvBadge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrs_tv_address;
      TextView apifrsTvAddress = rootView.findViewById(id);
      if (apifrsTvAddress == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.apifrs_tv_time;
      TextView apifrsTvTime = rootView.findViewById(id);
      if (apifrsTvTime == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException before an instance is made.
      return new AppPhotoItemFragmentRealtimeSceneBinding((LinearLayout) rootView, apifrsIvIvatar,
          apifrsIvName, apifrsIvTopPhoto, apifrsRtvBadge, apifrsTvAddress, apifrsTvTime);
    }
    // id still holds the value of the lookup that broke out. For a missing time view, the five
    // earlier views were found and the message names the time id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
