/*
 * Gives typed access to the three required views of one layout: an ImageView, an RTextView and a
 * TextView under a LinearLayout root. The inflate overloads produce the view tree and pass its
 * root to bind, which resolves the children by id one after another. A binding is returned only
 * when every child is present; the first missing one ends the search and raises a
 * NullPointerException carrying that id's resource name. getRoot exposes the root so the caller
 * can install or attach it.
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
import com.ruffian.library.widget.RTextView;

public final class AppUserActivityRealVerifyStatuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auarvsIvStatu;

  @NonNull
  public final RTextView auarvsTvBack;

  @NonNull
  public final TextView auarvsTvStatu;

  private AppUserActivityRealVerifyStatuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auarvsIvStatu, @NonNull RTextView auarvsTvBack,
      @NonNull TextView auarvsTvStatu) {
    this.rootView = rootView;
    this.auarvsIvStatu = auarvsIvStatu;
    this.auarvsTvBack = auarvsTvBack;
    this.auarvsTvStatu = auarvsTvStatu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityRealVerifyStatuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout parameters; adding getRoot to a view tree is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityRealVerifyStatuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater derive layout parameters while keeping the root
    // detached; attaching happens only through the explicit addView below. attachToParent set to
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_user_activity_real_verify_statu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityRealVerifyStatuBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, not just direct children, so a
      // matching id nested at any depth satisfies the lookup.
      id = com.cyrarel.benben.R.id.auarvs_iv_statu;
      ImageView auarvsIvStatu = rootView.findViewById(id);
      if (auarvsIvStatu == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarvs_tv_back;
      RTextView auarvsTvBack = rootView.findViewById(id);
      if (auarvsTvBack == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarvs_tv_statu;
      TextView auarvsTvStatu = rootView.findViewById(id);
      if (auarvsTvStatu == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null, which keeps every public field
      // non-null; the root must be a LinearLayout or the cast fails.
      return new AppUserActivityRealVerifyStatuBinding((LinearLayout) rootView, auarvsIvStatu,
          auarvsTvBack, auarvsTvStatu);
    }
    // id was last set by the lookup that broke out, so with the status image present but the back
    // view absent, the message names the back view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
