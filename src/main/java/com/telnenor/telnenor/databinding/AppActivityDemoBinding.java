/*
 * Binds the app_activity_demo layout, a LinearLayout root with four CommonItemWidget rows, a
 * user-status TextView and eight Buttons. inflate builds the tree, and bind fetches all thirteen
 * children by id in a fixed order. It stops at the first one that is null and throws with that
 * id's resource name; otherwise it passes them all to the private constructor. Child ids come from
 * com.cyrarel.benben.R and the layout from this package's R, so every one of those ids must be
 * present in the inflated tree for bind to succeed.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;

/**
 * demo
 */
public final class AppActivityDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four item widgets share one pattern: each is filled from its own aam_ciw_item id and is
   * non-null once the binding exists.
   */
  @NonNull
  public final CommonItemWidget aamCiwItem1;

  @NonNull
  public final CommonItemWidget aamCiwItem2;

  @NonNull
  public final CommonItemWidget aamCiwItem3;

  @NonNull
  public final CommonItemWidget aamCiwItem4;

  @NonNull
  public final TextView aamTvUserStatus;

  /**
   * The eight Button fields are all non-null in any instance, since bind refuses to build the
   * binding while any lookup is null.
   */
  @NonNull
  public final Button amTvAbout;

  @NonNull
  public final Button amTvDialog1;

  @NonNull
  public final Button amTvDialog2;

  @NonNull
  public final Button amTvDialog3;

  @NonNull
  public final Button amTvForget;

  @NonNull
  public final Button amTvLogin;

  @NonNull
  public final Button amTvRegister;

  @NonNull
  public final Button amTvSetting;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * argument order must match the field list.
   */
  private AppActivityDemoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemWidget aamCiwItem1, @NonNull CommonItemWidget aamCiwItem2,
      @NonNull CommonItemWidget aamCiwItem3, @NonNull CommonItemWidget aamCiwItem4,
      @NonNull TextView aamTvUserStatus, @NonNull Button amTvAbout, @NonNull Button amTvDialog1,
      @NonNull Button amTvDialog2, @NonNull Button amTvDialog3, @NonNull Button amTvForget,
      @NonNull Button amTvLogin, @NonNull Button amTvRegister, @NonNull Button amTvSetting) {
    this.rootView = rootView;
    this.aamCiwItem1 = aamCiwItem1;
    this.aamCiwItem2 = aamCiwItem2;
    this.aamCiwItem3 = aamCiwItem3;
    this.aamCiwItem4 = aamCiwItem4;
    this.aamTvUserStatus = aamTvUserStatus;
    this.amTvAbout = amTvAbout;
    this.amTvDialog1 = amTvDialog1;
    this.amTvDialog2 = amTvDialog2;
    this.amTvDialog3 = amTvDialog3;
    this.amTvForget = amTvForget;
    this.amTvLogin = amTvLogin;
    this.amTvRegister = amTvRegister;
    this.amTvSetting = amTvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that when attachToParent is true the view is added only once, below;
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityDemoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, on break, it still holds the id of the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several views are missing only the first is
      // reported; with item3 and login both absent, for example, the message names aam_ciw_item3.
      id = com.cyrarel.benben.R.id.aam_ciw_item1;
      CommonItemWidget aamCiwItem1 = rootView.findViewById(com.cyrarel.benben.R.id.aam_ciw_item1);
      if (aamCiwItem1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aam_ciw_item2;
      CommonItemWidget aamCiwItem2 = rootView.findViewById(com.cyrarel.benben.R.id.aam_ciw_item2);
      if (aamCiwItem2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aam_ciw_item3;
      CommonItemWidget aamCiwItem3 = rootView.findViewById(com.cyrarel.benben.R.id.aam_ciw_item3);
      if (aamCiwItem3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aam_ciw_item4;
      CommonItemWidget aamCiwItem4 = rootView.findViewById(com.cyrarel.benben.R.id.aam_ciw_item4);
      if (aamCiwItem4 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.aam_tv_userStatus;
      TextView aamTvUserStatus = rootView.findViewById(com.cyrarel.benben.R.id.aam_tv_userStatus);
      if (aamTvUserStatus == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_about;
      Button amTvAbout = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_about);
      if (amTvAbout == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_dialog1;
      Button amTvDialog1 = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_dialog1);
      if (amTvDialog1 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_dialog2;
      Button amTvDialog2 = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_dialog2);
      if (amTvDialog2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_dialog3;
      Button amTvDialog3 = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_dialog3);
      if (amTvDialog3 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_forget;
      Button amTvForget = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_forget);
      if (amTvForget == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_login;
      Button amTvLogin = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_login);
      if (amTvLogin == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_register;
      Button amTvRegister = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_register);
      if (amTvRegister == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.am_tv_setting;
      Button amTvSetting = rootView.findViewById(com.cyrarel.benben.R.id.am_tv_setting);
      if (amTvSetting == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root view is not a LinearLayout.
      return new AppActivityDemoBinding((LinearLayout) rootView, aamCiwItem1, aamCiwItem2,
          aamCiwItem3, aamCiwItem4, aamTvUserStatus, amTvAbout, amTvDialog1, amTvDialog2,
          amTvDialog3, amTvForget, amTvLogin, amTvRegister, amTvSetting);
    }
    // Builds the message from the full resource name, in package:id/name form, of the id saved
    // just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
