/*
 * Holds the views of layout app_main_item_fragment_vip. inflate creates the view tree and hands
 * its root to bind. bind looks up six required children and returns a new holder whose final
 * fields point into that tree. Binding either yields a holder with all six views set or throws,
 * naming the first id that could not be found.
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

public final class AppMainItemFragmentVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amifvIvNotic;

  @NonNull
  public final RImageView amifvRivHead;

  @NonNull
  public final RTextView amifvRtvDot;

  @NonNull
  public final TextView amifvRtvHint;

  @NonNull
  public final TextView amifvRtvNickName;

  @NonNull
  public final TextView amifvRtvTime;

  /**
   * Private, so only bind builds instances, after every lookup has returned non-null.
   */
  private AppMainItemFragmentVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amifvIvNotic, @NonNull RImageView amifvRivHead,
      @NonNull RTextView amifvRtvDot, @NonNull TextView amifvRtvHint,
      @NonNull TextView amifvRtvNickName, @NonNull TextView amifvRtvTime) {
    this.rootView = rootView;
    this.amifvIvNotic = amifvIvNotic;
    this.amifvRivHead = amifvRivHead;
    this.amifvRtvDot = amifvRtvDot;
    this.amifvRtvHint = amifvRtvHint;
    this.amifvRtvNickName = amifvRtvNickName;
    this.amifvRtvTime = amifvRtvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainItemFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. Any attach happens separately
    // below.
    View root = inflater.inflate(R.layout.app_main_item_fragment_vip, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemFragmentVipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // Example: if amifv_rtv_hint is missing, the first three lookups succeed, id is set to the
    // hint id, and the break skips the remaining two lookups and the return.
    missingId: {
      id = com.cyrarel.benben.R.id.amifv_iv_notic;
      TextView amifvIvNotic = rootView.findViewById(id);
      if (amifvIvNotic == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifv_riv_head;
      RImageView amifvRivHead = rootView.findViewById(id);
      if (amifvRivHead == null) {
        break missingId;
      }

      id = R.id.amifv_rtv_dot;
      RTextView amifvRtvDot = rootView.findViewById(id);
      if (amifvRtvDot == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifv_rtv_hint;
      TextView amifvRtvHint = rootView.findViewById(id);
      if (amifvRtvHint == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifv_rtv_nickName;
      TextView amifvRtvNickName = rootView.findViewById(id);
      if (amifvRtvNickName == null) {
        break missingId;
      }

      id = R.id.amifv_rtv_time;
      TextView amifvRtvTime = rootView.findViewById(id);
      if (amifvRtvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AppMainItemFragmentVipBinding((LinearLayout) rootView, amifvIvNotic, amifvRivHead,
          amifvRtvDot, amifvRtvHint, amifvRtvNickName, amifvRtvTime);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
