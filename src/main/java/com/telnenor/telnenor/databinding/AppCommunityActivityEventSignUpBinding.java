/*
 * Binds the eleven views of the event sign-up layout, whose root is a LinearLayout: a checkbox,
 * eight CommonItemWidget rows, an RTextView and a TextView. Inflation always goes through bind,
 * which looks up each id in field order and stops at the first one that is absent. Only a complete
 * set of views produces an instance.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppCommunityActivityEventSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the spelling of its layout id, acaesu_cb_chieckBox.
   */
  @NonNull
  public final CheckBox acaesuCbChieckBox;

  @NonNull
  public final CommonItemWidget acaesuCiwItem1;

  @NonNull
  public final CommonItemWidget acaesuCiwItem2;

  @NonNull
  public final CommonItemWidget acaesuCiwItem3;

  @NonNull
  public final CommonItemWidget acaesuCiwItem4;

  @NonNull
  public final CommonItemWidget acaesuCiwItem5;

  @NonNull
  public final CommonItemWidget acaesuCiwItem6;

  @NonNull
  public final CommonItemWidget acaesuCiwItem7;

  @NonNull
  public final CommonItemWidget acaesuCiwItem8;

  @NonNull
  public final RTextView acaesuRtvSummit;

  @NonNull
  public final TextView acaesuTvUrl;

  /**
   * The constructor is private and only stores references. bind has already ensured none of them
   * is null.
   */
  private AppCommunityActivityEventSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox acaesuCbChieckBox, @NonNull CommonItemWidget acaesuCiwItem1,
      @NonNull CommonItemWidget acaesuCiwItem2, @NonNull CommonItemWidget acaesuCiwItem3,
      @NonNull CommonItemWidget acaesuCiwItem4, @NonNull CommonItemWidget acaesuCiwItem5,
      @NonNull CommonItemWidget acaesuCiwItem6, @NonNull CommonItemWidget acaesuCiwItem7,
      @NonNull CommonItemWidget acaesuCiwItem8, @NonNull RTextView acaesuRtvSummit,
      @NonNull TextView acaesuTvUrl) {
    this.rootView = rootView;
    this.acaesuCbChieckBox = acaesuCbChieckBox;
    this.acaesuCiwItem1 = acaesuCiwItem1;
    this.acaesuCiwItem2 = acaesuCiwItem2;
    this.acaesuCiwItem3 = acaesuCiwItem3;
    this.acaesuCiwItem4 = acaesuCiwItem4;
    this.acaesuCiwItem5 = acaesuCiwItem5;
    this.acaesuCiwItem6 = acaesuCiwItem6;
    this.acaesuCiwItem7 = acaesuCiwItem7;
    this.acaesuCiwItem8 = acaesuCiwItem8;
    this.acaesuRtvSummit = acaesuRtvSummit;
    this.acaesuTvUrl = acaesuTvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommunityActivityEventSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attach. Layout params from any
    // container are not applied until the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommunityActivityEventSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that root is the inflated layout itself. When
    // attachToParent is true, it is added to the parent on the next line.
    View root = inflater.inflate(R.layout.app_community_activity_event_sign_up, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommunityActivityEventSignUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the error
    // path with id still set.
    missingId: {
      id = com.cyrarel.benben.R.id.acaesu_cb_chieckBox;
      // The checkbox is checked first. If it is missing, no later lookup runs and the error names
      // acaesu_cb_chieckBox.
      CheckBox acaesuCbChieckBox = rootView.findViewById(id);
      if (acaesuCbChieckBox == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item1;
      CommonItemWidget acaesuCiwItem1 = rootView.findViewById(id);
      if (acaesuCiwItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item2;
      CommonItemWidget acaesuCiwItem2 = rootView.findViewById(id);
      if (acaesuCiwItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item3;
      CommonItemWidget acaesuCiwItem3 = rootView.findViewById(id);
      if (acaesuCiwItem3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item4;
      CommonItemWidget acaesuCiwItem4 = rootView.findViewById(id);
      if (acaesuCiwItem4 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item5;
      CommonItemWidget acaesuCiwItem5 = rootView.findViewById(id);
      if (acaesuCiwItem5 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item6;
      CommonItemWidget acaesuCiwItem6 = rootView.findViewById(id);
      if (acaesuCiwItem6 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item7;
      CommonItemWidget acaesuCiwItem7 = rootView.findViewById(id);
      if (acaesuCiwItem7 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_ciw_item8;
      CommonItemWidget acaesuCiwItem8 = rootView.findViewById(id);
      if (acaesuCiwItem8 == null) {
        break missingId;
      }

      // A view at this id that is not an RTextView would throw ClassCastException rather than
      // being reported as missing.
      id = com.cyrarel.benben.R.id.acaesu_rtv_summit;
      RTextView acaesuRtvSummit = rootView.findViewById(id);
      if (acaesuRtvSummit == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acaesu_tv_url;
      TextView acaesuTvUrl = rootView.findViewById(id);
      if (acaesuTvUrl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; bind throws ClassCastException
      // otherwise.
      return new AppCommunityActivityEventSignUpBinding((LinearLayout) rootView, acaesuCbChieckBox,
          acaesuCiwItem1, acaesuCiwItem2, acaesuCiwItem3, acaesuCiwItem4, acaesuCiwItem5,
          acaesuCiwItem6, acaesuCiwItem7, acaesuCiwItem8, acaesuRtvSummit, acaesuTvUrl);
    }
    // id holds the first id that findViewById returned null for. getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
