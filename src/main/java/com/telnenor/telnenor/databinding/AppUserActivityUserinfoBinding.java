/*
 * Wraps the view tree of the app_user_activity_userinfo layout so callers get typed references to
 * its eleven named child views. Callers enter through either inflate overload, which inflates the
 * layout and hands the root to bind, or call bind directly on a tree they already have. bind looks
 * each child up in a fixed order and builds the holder only when all of them are found. The first
 * missing child aborts binding with a NullPointerException naming its resource. All fields are
 * final and set once in the private constructor, so an instance never changes after bind returns.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget;
import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;

public final class AppUserActivityUserinfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the incoming view to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonItemWidget auauiCiwAddress;

  @NonNull
  public final CommonItemWidget auauiCiwDriveAge;

  @NonNull
  public final CommonItemWidget auauiCiwGender;

  @NonNull
  public final CommonItemWidget auauiCiwMaritalStatus;

  @NonNull
  public final CommonItemWidget auauiCiwMobile;

  @NonNull
  public final CommonItemWidget auauiCiwMyGarage;

  @NonNull
  public final CommonItemWidget auauiCiwNickname;

  @NonNull
  public final CommonItemWidget auauiCiwWordToOthers;

  @NonNull
  public final CommonItemWidget auauiCiwWordToSelf;

  @NonNull
  public final RImageView auauiRivHead;

  /**
   * Unlike the other children, this one's id is read from R rather than com.cyrarel.benben.R. bind
   * finds it anywhere under the root, not only among direct children.
   */
  @NonNull
  public final ImageView mwciIvRight;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private AppUserActivityUserinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonItemWidget auauiCiwAddress, @NonNull CommonItemWidget auauiCiwDriveAge,
      @NonNull CommonItemWidget auauiCiwGender, @NonNull CommonItemWidget auauiCiwMaritalStatus,
      @NonNull CommonItemWidget auauiCiwMobile, @NonNull CommonItemWidget auauiCiwMyGarage,
      @NonNull CommonItemWidget auauiCiwNickname, @NonNull CommonItemWidget auauiCiwWordToOthers,
      @NonNull CommonItemWidget auauiCiwWordToSelf, @NonNull RImageView auauiRivHead,
      @NonNull ImageView mwciIvRight) {
    this.rootView = rootView;
    this.auauiCiwAddress = auauiCiwAddress;
    this.auauiCiwDriveAge = auauiCiwDriveAge;
    this.auauiCiwGender = auauiCiwGender;
    this.auauiCiwMaritalStatus = auauiCiwMaritalStatus;
    this.auauiCiwMobile = auauiCiwMobile;
    this.auauiCiwMyGarage = auauiCiwMyGarage;
    this.auauiCiwNickname = auauiCiwNickname;
    this.auauiCiwWordToOthers = auauiCiwWordToOthers;
    this.auauiCiwWordToSelf = auauiCiwWordToSelf;
    this.auauiRivHead = auauiRivHead;
    this.mwciIvRight = mwciIvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, the inflater does not turn the
    // root element's layout attributes into layout params, so the caller must supply them when
    // adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because inflating with attach true returns the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.app_user_activity_userinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityUserinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // A break skips the return at the end of this block and falls through to the throw. For
    // example, if auauiCiwGender is absent, the first two lookups succeed, id is set to
    // auaui_ciw_gender, that lookup returns null and breaks, and the later eight lookups are never
    // tried.
    missingId: {
      id = com.cyrarel.benben.R.id.auaui_ciw_address;
      CommonItemWidget auauiCiwAddress = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_address);
      if (auauiCiwAddress == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_drive_age;
      CommonItemWidget auauiCiwDriveAge = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_drive_age);
      if (auauiCiwDriveAge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_gender;
      CommonItemWidget auauiCiwGender = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_gender);
      if (auauiCiwGender == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_marital_status;
      CommonItemWidget auauiCiwMaritalStatus = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_marital_status);
      if (auauiCiwMaritalStatus == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_mobile;
      CommonItemWidget auauiCiwMobile = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_mobile);
      if (auauiCiwMobile == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_my_garage;
      CommonItemWidget auauiCiwMyGarage = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_my_garage);
      if (auauiCiwMyGarage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_nickname;
      CommonItemWidget auauiCiwNickname = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_nickname);
      if (auauiCiwNickname == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_word_to_others;
      CommonItemWidget auauiCiwWordToOthers = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_word_to_others);
      if (auauiCiwWordToOthers == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_ciw_word_to_self;
      CommonItemWidget auauiCiwWordToSelf = rootView.findViewById(com.cyrarel.benben.R.id.auaui_ciw_word_to_self);
      if (auauiCiwWordToSelf == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auaui_riv_head;
      RImageView auauiRivHead = rootView.findViewById(com.cyrarel.benben.R.id.auaui_riv_head);
      if (auauiRivHead == null) {
        break missingId;
      }

      id = R.id.mwci_iv_right;
      ImageView mwciIvRight = rootView.findViewById(R.id.mwci_iv_right);
      if (mwciIvRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new AppUserActivityUserinfoBinding((RelativeLayout) rootView, auauiCiwAddress,
          auauiCiwDriveAge, auauiCiwGender, auauiCiwMaritalStatus, auauiCiwMobile, auauiCiwMyGarage,
          auauiCiwNickname, auauiCiwWordToOthers, auauiCiwWordToSelf, auauiRivHead, mwciIvRight);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
