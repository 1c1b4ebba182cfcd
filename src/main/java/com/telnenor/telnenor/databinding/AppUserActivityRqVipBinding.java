/*
 * Holds eleven required views of one layout under a LinearLayout root: plain and rounded image
 * views, TextViews and RTextViews. The inflate overloads build the tree and hand the root to bind.
 * bind fetches every child by id in field order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. A returned binding therefore always has all
 * eleven fields set, each typed as declared in the fields.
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

public final class AppUserActivityRqVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type, not the name, decides what the layout must hold here: auarvIvLevel must be
   * a TextView, and auarvRivDiscount an RTextView.
   */
  @NonNull
  public final TextView auarvIvLevel;

  @NonNull
  public final RTextView auarvRivDiscount;

  @NonNull
  public final RImageView auarvRivHead;

  /**
   * Declared as a plain ImageView, so any ImageView subclass in the layout is accepted, whereas
   * auarvRivHead and auarvRivImage must be RImageView instances.
   */
  @NonNull
  public final ImageView auarvRivHeadVip;

  @NonNull
  public final RImageView auarvRivImage;

  @NonNull
  public final TextView auarvRivNickName;

  @NonNull
  public final RTextView auarvRtvBadge;

  @NonNull
  public final RTextView auarvRtvDiscount2;

  @NonNull
  public final TextView auarvTvName;

  @NonNull
  public final TextView auarvTvPhone;

  @NonNull
  public final TextView auarvTvTime;

  private AppUserActivityRqVipBinding(@NonNull LinearLayout rootView, @NonNull TextView auarvIvLevel,
      @NonNull RTextView auarvRivDiscount, @NonNull RImageView auarvRivHead,
      @NonNull ImageView auarvRivHeadVip, @NonNull RImageView auarvRivImage,
      @NonNull TextView auarvRivNickName, @NonNull RTextView auarvRtvBadge,
      @NonNull RTextView auarvRtvDiscount2, @NonNull TextView auarvTvName,
      @NonNull TextView auarvTvPhone, @NonNull TextView auarvTvTime) {
    this.rootView = rootView;
    this.auarvIvLevel = auarvIvLevel;
    this.auarvRivDiscount = auarvRivDiscount;
    this.auarvRivHead = auarvRivHead;
    this.auarvRivHeadVip = auarvRivHeadVip;
    this.auarvRivImage = auarvRivImage;
    this.auarvRivNickName = auarvRivNickName;
    this.auarvRtvBadge = auarvRtvBadge;
    this.auarvRtvDiscount2 = auarvRtvDiscount2;
    this.auarvTvName = auarvTvName;
    this.auarvTvPhone = auarvTvPhone;
    this.auarvTvTime = auarvTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityRqVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout parameters from a container; the caller is
    // responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityRqVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create fitting layout parameters; attaching
    // happens in the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_user_activity_rq_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityRqVipBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Each findViewById result is cast unchecked to the local's type, so a view whose class does
      // not match throws ClassCastException at the assignment rather than taking the missing-view
      // path. For example, an ImageView at this id would fail here even though it is present.
      id = com.cyrarel.benben.R.id.auarv_iv_level;
      TextView auarvIvLevel = rootView.findViewById(id);
      if (auarvIvLevel == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_riv_discount;
      RTextView auarvRivDiscount = rootView.findViewById(id);
      if (auarvRivDiscount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_riv_head;
      RImageView auarvRivHead = rootView.findViewById(id);
      if (auarvRivHead == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_riv_headVip;
      ImageView auarvRivHeadVip = rootView.findViewById(id);
      if (auarvRivHeadVip == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_riv_image;
      RImageView auarvRivImage = rootView.findViewById(id);
      if (auarvRivImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_riv_nickName;
      TextView auarvRivNickName = rootView.findViewById(id);
      if (auarvRivNickName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_rtv_badge;
      RTextView auarvRtvBadge = rootView.findViewById(id);
      if (auarvRtvBadge == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_rtv_discount2;
      RTextView auarvRtvDiscount2 = rootView.findViewById(id);
      if (auarvRtvDiscount2 == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_tv_name;
      TextView auarvTvName = rootView.findViewById(id);
      if (auarvTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_tv_phone;
      TextView auarvTvPhone = rootView.findViewById(id);
      if (auarvTvPhone == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auarv_tv_time;
      TextView auarvTvTime = rootView.findViewById(id);
      if (auarvTvTime == null) {
        break missingId;
      }

      // Every lookup succeeded, so all eleven references are non-null; the root must still be a
      // LinearLayout or the cast throws ClassCastException.
      return new AppUserActivityRqVipBinding((LinearLayout) rootView, auarvIvLevel, auarvRivDiscount,
          auarvRivHead, auarvRivHeadVip, auarvRivImage, auarvRivNickName, auarvRtvBadge,
          auarvRtvDiscount2, auarvTvName, auarvTvPhone, auarvTvTime);
    }
    // id is the last value assigned before the break, so if both the level text and the time text
    // are absent, only the level text is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
