/*
 * Holds direct references to the eleven child views of the app_shop_item_address_manage layout,
 * whose root is a RelativeLayout, so callers can reach them without their own lookups. Either
 * inflate overload inflates that layout and passes the root to bind. Callers can also call bind on
 * a view they already hold. bind finds every child by id and either builds the instance or throws,
 * so any object that exists has all of its fields set. The references are final and fixed at
 * construction, and getRoot hands back the outer RelativeLayout.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;

public final class AppShopItemAddressManageBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it is given to RelativeLayout, so the layout's
   * outer element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout asiadmRlBottom;

  @NonNull
  public final ImageView asiamIvLoctionSelected;

  @NonNull
  public final RelativeLayout asiamRlTop;

  @NonNull
  public final RTextView asiamRtvDefault;

  @NonNull
  public final RTextView asiamRtvLoctionUnselected;

  @NonNull
  public final TextView asiamTvAddress;

  @NonNull
  public final TextView asiamTvLocationDelete;

  @NonNull
  public final TextView asiamTvLocationEdit;

  @NonNull
  public final TextView asiamTvLocationSelectMsg;

  @NonNull
  public final TextView asiamTvName;

  @NonNull
  public final View asiamVDivider;

  /**
   * The constructor is private, so instances only come from bind, which passes it eleven views
   * already checked to be non-null.
   */
  private AppShopItemAddressManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout asiadmRlBottom, @NonNull ImageView asiamIvLoctionSelected,
      @NonNull RelativeLayout asiamRlTop, @NonNull RTextView asiamRtvDefault,
      @NonNull RTextView asiamRtvLoctionUnselected, @NonNull TextView asiamTvAddress,
      @NonNull TextView asiamTvLocationDelete, @NonNull TextView asiamTvLocationEdit,
      @NonNull TextView asiamTvLocationSelectMsg, @NonNull TextView asiamTvName,
      @NonNull View asiamVDivider) {
    this.rootView = rootView;
    this.asiadmRlBottom = asiadmRlBottom;
    this.asiamIvLoctionSelected = asiamIvLoctionSelected;
    this.asiamRlTop = asiamRlTop;
    this.asiamRtvDefault = asiamRtvDefault;
    this.asiamRtvLoctionUnselected = asiamRtvLoctionUnselected;
    this.asiamTvAddress = asiamTvAddress;
    this.asiamTvLocationDelete = asiamTvLocationDelete;
    this.asiamTvLocationEdit = asiamTvLocationEdit;
    this.asiamTvLocationSelectMsg = asiamTvLocationSelectMsg;
    this.asiamTvName = asiamTvName;
    this.asiamVDivider = asiamVDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent only lets it build layout params
    // suited to that container. Attaching is done separately below, so inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.app_shop_item_address_manage, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException, so
      // callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopItemAddressManageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each step assigns id first and breaks out of this labeled block on a null result, so
    // reaching the return inside means all eleven views exist. Checks run in field order: if the
    // second and fifth views are both missing, the error reports only the second.
    missingId: {
      id = R.id.asiadm_rl_bottom;
      RelativeLayout asiadmRlBottom = rootView.findViewById(id);
      if (asiadmRlBottom == null) {
        break missingId;
      }

      // findViewById compares only the integer value, so this constant must equal the id the
      // inflated layout actually gives the view.
      id = com.cyrarel.benben.R.id.asiam_iv_loction_selected;
      ImageView asiamIvLoctionSelected = rootView.findViewById(id);
      if (asiamIvLoctionSelected == null) {
        break missingId;
      }

      id = R.id.asiam_rl_top;
      RelativeLayout asiamRlTop = rootView.findViewById(id);
      if (asiamRlTop == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiam_rtv_default;
      RTextView asiamRtvDefault = rootView.findViewById(id);
      if (asiamRtvDefault == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiam_rtv_loction_unselected;
      RTextView asiamRtvLoctionUnselected = rootView.findViewById(id);
      if (asiamRtvLoctionUnselected == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiam_tv_address;
      TextView asiamTvAddress = rootView.findViewById(id);
      if (asiamTvAddress == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiam_tv_location_delete;
      TextView asiamTvLocationDelete = rootView.findViewById(id);
      if (asiamTvLocationDelete == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiam_tv_location_edit;
      TextView asiamTvLocationEdit = rootView.findViewById(id);
      if (asiamTvLocationEdit == null) {
        break missingId;
      }

      id = R.id.asiam_tv_location_select_msg;
      TextView asiamTvLocationSelectMsg = rootView.findViewById(id);
      if (asiamTvLocationSelectMsg == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asiam_tv_name;
      TextView asiamTvName = rootView.findViewById(id);
      if (asiamTvName == null) {
        break missingId;
      }

      id = R.id.asiam_v_divider;
      View asiamVDivider = rootView.findViewById(id);
      if (asiamVDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed the root of a different layout.
      return new AppShopItemAddressManageBinding((RelativeLayout) rootView, asiadmRlBottom,
          asiamIvLoctionSelected, asiamRlTop, asiamRtvDefault, asiamRtvLoctionUnselected,
          asiamTvAddress, asiamTvLocationDelete, asiamTvLocationEdit, asiamTvLocationSelectMsg,
          asiamTvName, asiamVDivider);
    }
    // Reached only after a break. getResourceName turns the integer id into its full
    // package:type/entry name, so the message ends in something like id/asiam_tv_name rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
