/*
 * Holds the views of layout app_main_item_fragment_session. inflate turns the layout into a view
 * tree and passes its root to bind. bind fetches six required children by id, ImageView,
 * RImageView, RTextView and TextView types among them, and returns them in a new holder with final
 * fields. A successful bind guarantees every field is set. A missing view throws an exception
 * naming the first absent id.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppMainItemFragmentSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amifsIvNotic;

  @NonNull
  public final RImageView amifsRivHead;

  @NonNull
  public final RTextView amifsRtvDot;

  @NonNull
  public final TextView amifsRtvHint;

  @NonNull
  public final TextView amifsRtvNickName;

  @NonNull
  public final TextView amifsRtvTime;

  /**
   * Called only from bind, once each of the six lookups has succeeded.
   */
  private AppMainItemFragmentSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView amifsIvNotic, @NonNull RImageView amifsRivHead,
      @NonNull RTextView amifsRtvDot, @NonNull TextView amifsRtvHint,
      @NonNull TextView amifsRtvNickName, @NonNull TextView amifsRtvTime) {
    this.rootView = rootView;
    this.amifsIvNotic = amifsIvNotic;
    this.amifsRivHead = amifsRivHead;
    this.amifsRtvDot = amifsRtvDot;
    this.amifsRtvHint = amifsRtvHint;
    this.amifsRtvNickName = amifsRtvNickName;
    this.amifsRtvTime = amifsRtvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemFragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemFragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root that bind needs. The optional attach below
    // calls addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.app_main_item_fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemFragmentSessionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // Each assignment from findViewById casts to the declared type. A view that exists under the
    // id but has another class throws ClassCastException instead of breaking out to the missing-id
    // report.
    missingId: {
      id = R.id.amifs_iv_notic;
      ImageView amifsIvNotic = rootView.findViewById(id);
      if (amifsIvNotic == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_riv_head;
      RImageView amifsRivHead = rootView.findViewById(id);
      if (amifsRivHead == null) {
        break missingId;
      }

      id = R.id.amifs_rtv_dot;
      RTextView amifsRtvDot = rootView.findViewById(id);
      if (amifsRtvDot == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_rtv_hint;
      TextView amifsRtvHint = rootView.findViewById(id);
      if (amifsRtvHint == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_rtv_nickName;
      TextView amifsRtvNickName = rootView.findViewById(id);
      if (amifsRtvNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_rtv_time;
      TextView amifsRtvTime = rootView.findViewById(id);
      if (amifsRtvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout root.
      return new AppMainItemFragmentSessionBinding((LinearLayout) rootView, amifsIvNotic,
          amifsRivHead, amifsRtvDot, amifsRtvHint, amifsRtvNickName, amifsRtvTime);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. Its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
