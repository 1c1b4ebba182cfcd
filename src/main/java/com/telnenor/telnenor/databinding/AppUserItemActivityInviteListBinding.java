/*
 * Binds a list-row layout that holds a round image and two text views, so callers reach them as
 * typed fields instead of looking them up each time. Callers usually start at inflate, which
 * builds the view tree from the layout resource and hands its root to bind. bind can also be
 * called on a root inflated elsewhere. It looks up each required child in a fixed order and either
 * returns a binding holding all three or throws naming the first id it could not find.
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

public final class AppUserItemActivityInviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView auiailRivHead;

  @NonNull
  public final TextView auiailTvNikeName;

  @NonNull
  public final TextView auiailTvTime;

  private AppUserItemActivityInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView auiailRivHead, @NonNull TextView auiailTvNikeName,
      @NonNull TextView auiailTvTime) {
    this.rootView = rootView;
    this.auiailRivHead = auiailRivHead;
    this.auiailTvNikeName = auiailTvNikeName;
    this.auiailTvTime = auiailTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemActivityInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemActivityInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when a parent is given means inflate returns the layout's own
    // root, not the parent, which is what bind expects; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.app_user_item_activity_invite_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemActivityInviteListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // it runs with id still set to the missing view.
    missingId: {
      id = com.cyrarel.benben.R.id.auiail_riv_head;
      RImageView auiailRivHead = (RImageView) rootView.findViewById(id);
      if (auiailRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiail_tv_nikeName;
      TextView auiailTvNikeName = (TextView) rootView.findViewById(id);
      if (auiailTvNikeName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auiail_tv_time;
      TextView auiailTvTime = (TextView) rootView.findViewById(id);
      if (auiailTvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of another type throws
      // ClassCastException.
      return new AppUserItemActivityInviteListBinding((LinearLayout) rootView, auiailRivHead,
          auiailTvNikeName, auiailTvTime);
    }
    // getResourceName turns the int id into its full resource name for the message; for example,
    // if only the time view is absent, the error names that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
