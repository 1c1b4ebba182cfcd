/*
 * Binds the withdraw-account details layout, whose RelativeLayout root holds two EditText fields,
 * a TextView, an ImageView and an RTextView. inflate creates the tree and hands it to bind, which
 * resolves the five children by id in declaration order and builds the binding only if all are
 * present. The public fields are final references into that tree, so reading or changing them acts
 * on the live views.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

/**
 * 绑定提现账号--填写账号界面
 */
public final class AppUserActivityBindWithdrwaAccountNextBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings here; bind casts to
   * it, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText auabwanEtAccount;

  /**
   * Declared as TextView, so bind accepts any TextView at this id, EditText included, since
   * findViewById's result is cast to the declared type.
   */
  @NonNull
  public final TextView auabwanEtAccountPre;

  @NonNull
  public final EditText auabwanEtName;

  @NonNull
  public final ImageView auabwanIvCoverImage;

  @NonNull
  public final RTextView auabwanRtvSummit;

  private AppUserActivityBindWithdrwaAccountNextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText auabwanEtAccount, @NonNull TextView auabwanEtAccountPre,
      @NonNull EditText auabwanEtName, @NonNull ImageView auabwanIvCoverImage,
      @NonNull RTextView auabwanRtvSummit) {
    this.rootView = rootView;
    this.auabwanEtAccount = auabwanEtAccount;
    this.auabwanEtAccountPre = auabwanEtAccountPre;
    this.auabwanEtName = auabwanEtName;
    this.auabwanIvCoverImage = auabwanIvCoverImage;
    this.auabwanRtvSummit = auabwanRtvSummit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserActivityBindWithdrwaAccountNextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserActivityBindWithdrwaAccountNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching so the root picks up the parent's layout
    // params; attaching, if requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_user_activity_bind_withdrwa_account_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserActivityBindWithdrwaAccountNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.auabwan_et_account;
      EditText auabwanEtAccount = rootView.findViewById(id);
      if (auabwanEtAccount == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabwan_et_account_pre;
      TextView auabwanEtAccountPre = rootView.findViewById(id);
      if (auabwanEtAccountPre == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabwan_et_name;
      EditText auabwanEtName = rootView.findViewById(id);
      if (auabwanEtName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabwan_iv_coverImage;
      ImageView auabwanIvCoverImage = rootView.findViewById(id);
      if (auabwanIvCoverImage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auabwan_rtv_summit;
      RTextView auabwanRtvSummit = rootView.findViewById(id);
      if (auabwanRtvSummit == null) {
        break missingId;
      }

      return new AppUserActivityBindWithdrwaAccountNextBinding((RelativeLayout) rootView,
          auabwanEtAccount, auabwanEtAccountPre, auabwanEtName, auabwanIvCoverImage, auabwanRtvSummit);
    }
    // For example, with the account, prefix and name views found but the cover image absent, the
    // fourth check breaks out with id set to auabwan_iv_coverImage's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
