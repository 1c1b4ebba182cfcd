/*
 * Keeps typed references to the three required child views of one layout: a submit RTextView and
 * two EditTexts. Both inflate overloads create the layout and hand its root to bind. bind looks up
 * each child by id in a fixed order and builds an instance only when all three are found.
 * Otherwise it throws a NullPointerException naming the first absent id, so callers either get a
 * fully populated binding or none at all.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppUserActivityRealVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView apaprRtvSummit;

  @NonNull
  public final EditText auarvEtId;

  @NonNull
  public final EditText auarvEtRealname;

  private AppUserActivityRealVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView apaprRtvSummit, @NonNull EditText auarvEtId,
      @NonNull EditText auarvEtRealname) {
    this.rootView = rootView;
    this.apaprRtvSummit = apaprRtvSummit;
    this.auarvEtId = auarvEtId;
    this.auarvEtRealname = auarvEtRealname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityRealVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached, so
    // the caller must place getRoot into a view tree itself, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityRealVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // attaching is always deferred to the addView call below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.app_user_activity_real_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityRealVerifyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.apapr_rtv_summit;
      RTextView apaprRtvSummit = rootView.findViewById(id);
      if (apaprRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_et_id;
      EditText auarvEtId = rootView.findViewById(id);
      if (auarvEtId == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_et_realname;
      EditText auarvEtRealname = rootView.findViewById(id);
      if (auarvEtRealname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all three lookups have already succeeded.
      return new AppUserActivityRealVerifyBinding((LinearLayout) rootView, apaprRtvSummit,
          auarvEtId, auarvEtRealname);
    }
    // Reached only through a break, so id still holds the lookup that failed. If the submit view
    // and the name field are both absent, the message names only the submit view, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
