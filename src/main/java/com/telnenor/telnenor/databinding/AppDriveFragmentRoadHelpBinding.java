/*
 * Inflates the road-help layout and keeps typed references to its children: a note input, several
 * text views, a location switch widget and two rounded text views. Callers either use an inflate
 * overload, which inflates the layout and then delegates to bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and builds the holder only
 * once all ten are found, so every public field is non-null afterwards. All fields are final and
 * assigned once in the constructor, so one instance always mirrors one inflated tree.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.LocationSwitchWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppDriveFragmentRoadHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adfrghEtNote;

  @NonNull
  public final TextView adfrghTvLocation;

  @NonNull
  public final TextView adfrghTvMoney;

  @NonNull
  public final TextView adfrghTvNeed;

  @NonNull
  public final TextView adfrghTvNote;

  @NonNull
  public final TextView adfrghTvPersonInfo;

  @NonNull
  public final TextView adfrghTvPhone;

  @NonNull
  public final LocationSwitchWidget adfrhLswLocSwitch;

  @NonNull
  public final RTextView auauppRtvAccept;

  @NonNull
  public final RTextView auauppRtvSummit;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private AppDriveFragmentRoadHelpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adfrghEtNote, @NonNull TextView adfrghTvLocation,
      @NonNull TextView adfrghTvMoney, @NonNull TextView adfrghTvNeed, @NonNull TextView adfrghTvNote,
      @NonNull TextView adfrghTvPersonInfo, @NonNull TextView adfrghTvPhone,
      @NonNull LocationSwitchWidget adfrhLswLocSwitch, @NonNull RTextView auauppRtvAccept,
      @NonNull RTextView auauppRtvSummit) {
    this.rootView = rootView;
    this.adfrghEtNote = adfrghEtNote;
    this.adfrghTvLocation = adfrghTvLocation;
    this.adfrghTvMoney = adfrghTvMoney;
    this.adfrghTvNeed = adfrghTvNeed;
    this.adfrghTvNote = adfrghTvNote;
    this.adfrghTvPersonInfo = adfrghTvPersonInfo;
    this.adfrghTvPhone = adfrghTvPhone;
    this.adfrhLswLocSwitch = adfrhLswLocSwitch;
    this.auauppRtvAccept = auauppRtvAccept;
    this.auauppRtvSummit = auauppRtvSummit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDriveFragmentRoadHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDriveFragmentRoadHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but still receives the parent so it can build the
    // root's layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.app_drive_fragment_road_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the fields point at the same view instances that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static AppDriveFragmentRoadHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adfrgh_et_note;
      EditText adfrghEtNote = rootView.findViewById(id);
      if (adfrghEtNote == null) {
        break missingId;
      }

      id = R.id.adfrgh_tv_location;
      TextView adfrghTvLocation = rootView.findViewById(id);
      if (adfrghTvLocation == null) {
        break missingId;
      }

      id = R.id.adfrgh_tv_money;
      TextView adfrghTvMoney = rootView.findViewById(id);
      if (adfrghTvMoney == null) {
        break missingId;
      }

      id = R.id.adfrgh_tv_need;
      TextView adfrghTvNeed = rootView.findViewById(id);
      if (adfrghTvNeed == null) {
        break missingId;
      }

      id = R.id.adfrgh_tv_note;
      TextView adfrghTvNote = rootView.findViewById(id);
      if (adfrghTvNote == null) {
        break missingId;
      }

      id = R.id.adfrgh_tv_person_info;
      TextView adfrghTvPersonInfo = rootView.findViewById(id);
      if (adfrghTvPersonInfo == null) {
        break missingId;
      }

      id = R.id.adfrgh_tv_phone;
      TextView adfrghTvPhone = rootView.findViewById(id);
      if (adfrghTvPhone == null) {
        break missingId;
      }

      // This id and the submit button's id at 152 come from a different package's R class than the
      // others; findViewById only compares the numeric id.
      id = com.cyrarel.benben.R.id.adfrh_lsw_loc_switch;
      LocationSwitchWidget adfrhLswLocSwitch = rootView.findViewById(id);
      if (adfrhLswLocSwitch == null) {
        break missingId;
      }

      id = R.id.auaupp_rtv_accept;
      RTextView auauppRtvAccept = rootView.findViewById(id);
      if (auauppRtvAccept == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaupp_rtv_summit;
      RTextView auauppRtvSummit = rootView.findViewById(id);
      if (auauppRtvSummit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new AppDriveFragmentRoadHelpBinding((LinearLayout) rootView, adfrghEtNote,
          adfrghTvLocation, adfrghTvMoney, adfrghTvNeed, adfrghTvNote, adfrghTvPersonInfo,
          adfrghTvPhone, adfrhLswLocSwitch, auauppRtvAccept, auauppRtvSummit);
    }
    // id still holds the lookup that failed; for example, if the phone view is absent, the message
    // carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
