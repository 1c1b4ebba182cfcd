/*
 * Holds the views of the app_setting_activity_feedback layout: two EditText fields, an ImageView,
 * a RecyclerView and an RTextView under a RelativeLayout root. inflate inflates the layout without
 * attaching, optionally adds it to the parent, then calls bind. bind is also the entry point for a
 * view inflated elsewhere. It looks up the five children in field order and builds the holder only
 * if every lookup succeeds.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppSettingActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText asafEtNote;

  @NonNull
  public final EditText asafEtPhone;

  @NonNull
  public final ImageView asafIvCoverImage;

  @NonNull
  public final RecyclerView asafRcyType;

  @NonNull
  public final RTextView asafRtvSummit;

  private AppSettingActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText asafEtNote, @NonNull EditText asafEtPhone,
      @NonNull ImageView asafIvCoverImage, @NonNull RecyclerView asafRcyType,
      @NonNull RTextView asafRtvSummit) {
    this.rootView = rootView;
    this.asafEtNote = asafEtNote;
    this.asafEtPhone = asafEtPhone;
    this.asafIvCoverImage = asafIvCoverImage;
    this.asafRcyType = asafRcyType;
    this.asafRtvSummit = asafRtvSummit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the inflater has no parent
    // to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The explicit addView below is the only
    // attach path, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_setting_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. With all five present, the
    // constructor runs once with the root cast to RelativeLayout. With asaf_iv_coverImage absent,
    // the two EditText lookups succeed, the last two are never tried, and id holds
    // asaf_iv_coverImage for the message.
    missingId: {
      id = com.cyrarel.benben.R.id.asaf_et_note;
      EditText asafEtNote = rootView.findViewById(id);
      if (asafEtNote == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asaf_et_phone;
      EditText asafEtPhone = rootView.findViewById(id);
      if (asafEtPhone == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asaf_iv_coverImage;
      ImageView asafIvCoverImage = rootView.findViewById(id);
      if (asafIvCoverImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asaf_rcy_type;
      RecyclerView asafRcyType = rootView.findViewById(id);
      if (asafRcyType == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asaf_rtv_summit;
      RTextView asafRtvSummit = rootView.findViewById(id);
      if (asafRtvSummit == null) {
        break missingId;
      }

      return new AppSettingActivityFeedbackBinding((RelativeLayout) rootView, asafEtNote,
          asafEtPhone, asafIvCoverImage, asafRcyType, asafRtvSummit);
    }
    // Runs only after a break. getResourceName turns the stored ID into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
