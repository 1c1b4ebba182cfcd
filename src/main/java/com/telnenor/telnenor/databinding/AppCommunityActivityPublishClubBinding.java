/*
 * Binds the club-publish layout, whose root is a ScrollView, with seven views: a name field, two
 * images, an intro editor, an intro counter, a location text and a submit button. inflate builds
 * the tree and calls bind. bind returns an instance only when every view is present, and otherwise
 * throws with the missing id's resource name. Fields are final and set once.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class AppCommunityActivityPublishClubBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText acapcEtName;

  @NonNull
  public final ImageView acapcIvCoverImage;

  @NonNull
  public final ImageView acapcIvHeadImage;

  @NonNull
  public final REditText acapcRetIntro;

  @NonNull
  public final RTextView acapcRtvSummit;

  @NonNull
  public final TextView acapcTvIntroNum;

  @NonNull
  public final TextView acapcTvLocal;

  private AppCommunityActivityPublishClubBinding(@NonNull ScrollView rootView,
      @NonNull EditText acapcEtName, @NonNull ImageView acapcIvCoverImage,
      @NonNull ImageView acapcIvHeadImage, @NonNull REditText acapcRetIntro,
      @NonNull RTextView acapcRtvSummit, @NonNull TextView acapcTvIntroNum,
      @NonNull TextView acapcTvLocal) {
    this.rootView = rootView;
    this.acapcEtName = acapcEtName;
    this.acapcIvCoverImage = acapcIvCoverImage;
    this.acapcIvHeadImage = acapcIvHeadImage;
    this.acapcRetIntro = acapcRetIntro;
    this.acapcRtvSummit = acapcRtvSummit;
    this.acapcTvIntroNum = acapcTvIntroNum;
    this.acapcTvLocal = acapcTvLocal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityActivityPublishClubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityActivityPublishClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.app_community_activity_publish_club, parent, false);
    if (attachToParent) {
      // A null parent combined with a true flag makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityActivityPublishClubBinding bind(@NonNull View rootView) {
    // This keeps the last id tried, so the error path knows which view was absent.
    int id;
    missingId: {
      // The lookups run in field order, and the first null ends the block.
      id = com.cyrarel.benben.R.id.acapc_et_name;
      EditText acapcEtName = rootView.findViewById(id);
      if (acapcEtName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acapc_iv_coverImage;
      ImageView acapcIvCoverImage = rootView.findViewById(id);
      if (acapcIvCoverImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acapc_iv_headImage;
      ImageView acapcIvHeadImage = rootView.findViewById(id);
      if (acapcIvHeadImage == null) {
        break missingId;
      }

      // Unlike the other lookups in this method, this id is taken from com.telnenor.telnenor.R.
      id = R.id.acapc_ret_intro;
      REditText acapcRetIntro = rootView.findViewById(id);
      if (acapcRetIntro == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acapc_rtv_summit;
      RTextView acapcRtvSummit = rootView.findViewById(id);
      if (acapcRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acapc_tv_introNum;
      TextView acapcTvIntroNum = rootView.findViewById(id);
      if (acapcTvIntroNum == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acapc_tv_local;
      TextView acapcTvLocal = rootView.findViewById(id);
      if (acapcTvLocal == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null. The ScrollView cast throws
      // ClassCastException for any other root type.
      return new AppCommunityActivityPublishClubBinding((ScrollView) rootView, acapcEtName,
          acapcIvCoverImage, acapcIvHeadImage, acapcRetIntro, acapcRtvSummit, acapcTvIntroNum,
          acapcTvLocal);
    }
    // For example, a missing acapc_tv_local leaves id pointing at it, and the message ends with
    // id/acapc_tv_local.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
