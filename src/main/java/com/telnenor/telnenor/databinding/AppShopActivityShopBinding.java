/*
 * Binds the shop layout's RelativeLayout root and seven child views into typed, non-null fields.
 * inflate inflates the layout and passes the root to bind, and bind can be used alone on an
 * existing view. Lookups run in field order and draw ids from two R classes. The first lookup that
 * returns null stops bind with a NullPointerException naming that id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppShopActivityShopBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so a differently typed root fails with
   * ClassCastException; it is a separate object from the asasLlTop field, which is also a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCommonTabLayout asasCctlBottomTab;

  @NonNull
  public final FrameLayout asasFlFragmentContainer;

  @NonNull
  public final RImageView asasIvShopIcon;

  @NonNull
  public final RelativeLayout asasLlTop;

  @NonNull
  public final RTextView asasTvFollow;

  @NonNull
  public final TextView asasTvShopFollowersNum;

  @NonNull
  public final TextView asasTvShopName;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private AppShopActivityShopBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCommonTabLayout asasCctlBottomTab,
      @NonNull FrameLayout asasFlFragmentContainer, @NonNull RImageView asasIvShopIcon,
      @NonNull RelativeLayout asasLlTop, @NonNull RTextView asasTvFollow,
      @NonNull TextView asasTvShopFollowersNum, @NonNull TextView asasTvShopName) {
    this.rootView = rootView;
    this.asasCctlBottomTab = asasCctlBottomTab;
    this.asasFlFragmentContainer = asasFlFragmentContainer;
    this.asasIvShopIcon = asasIvShopIcon;
    this.asasLlTop = asasLlTop;
    this.asasTvFollow = asasTvFollow;
    this.asasTvShopFollowersNum = asasTvShopFollowersNum;
    this.asasTvShopName = asasTvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never lets the inflater attach, so the root is
    // added once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.app_shop_activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result goes into a typed local, so a view of the wrong class under an id
   * throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static AppShopActivityShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First check, so a layout missing this tab view is reported under asas_cctl_bottomTab
      // whatever else is also missing.
      id = com.cyrarel.benben.R.id.asas_cctl_bottomTab;
      CustomCommonTabLayout asasCctlBottomTab = rootView.findViewById(id);
      if (asasCctlBottomTab == null) {
        break missingId;
      }

      // This id and asas_ll_top come from this package's R, while the others come from
      // com.cyrarel.benben.R. Each must equal the id actually set in the inflated layout, or
      // that lookup returns null and bind throws.
      id = R.id.asas_fl_fragmentContainer;
      FrameLayout asasFlFragmentContainer = rootView.findViewById(id);
      if (asasFlFragmentContainer == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_iv_shop_icon;
      RImageView asasIvShopIcon = rootView.findViewById(id);
      if (asasIvShopIcon == null) {
        break missingId;
      }

      id = R.id.asas_ll_top;
      RelativeLayout asasLlTop = rootView.findViewById(id);
      if (asasLlTop == null) {
        break missingId;
      }

      // The remaining lookups use com.cyrarel.benben.R again, and each miss leaves its id in id
      // for the message.
      id = com.cyrarel.benben.R.id.asas_tv_follow;
      RTextView asasTvFollow = rootView.findViewById(id);
      if (asasTvFollow == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_tv_shop_followers_num;
      TextView asasTvShopFollowersNum = rootView.findViewById(id);
      if (asasTvShopFollowersNum == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.asas_tv_shop_name;
      TextView asasTvShopName = rootView.findViewById(id);
      if (asasTvShopName == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new AppShopActivityShopBinding((RelativeLayout) rootView, asasCctlBottomTab,
          asasFlFragmentContainer, asasIvShopIcon, asasLlTop, asasTvFollow, asasTvShopFollowersNum,
          asasTvShopName);
    }
    // Only a break reaches here; the failed id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
