/*
 * Holds the views of layout app_main_item_fragment_shop. inflate builds the tree from that layout
 * and hands its root to bind. bind resolves eight required children, among them a ProgressBar, an
 * RImageView, an RTextView and five TextViews, and stores them in a new holder. All fields are
 * final and set once, so a holder always refers to the one tree it was bound to. If any of the
 * eight ids is missing, bind throws and no holder is made.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class AppMainItemFragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar amifsPbProgress;

  @NonNull
  public final RImageView amifsRivCover;

  @NonNull
  public final RTextView amifsRtvBuy;

  @NonNull
  public final TextView amifsTvHint;

  @NonNull
  public final TextView amifsTvName;

  @NonNull
  public final TextView amifsTvOrginPrice;

  @NonNull
  public final TextView amifsTvPercentage;

  @NonNull
  public final TextView amifsTvRealPrice;

  /**
   * Private, with eight view arguments in the same order bind finds them. Only bind calls it,
   * after all of them are non-null.
   */
  private AppMainItemFragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar amifsPbProgress, @NonNull RImageView amifsRivCover,
      @NonNull RTextView amifsRtvBuy, @NonNull TextView amifsTvHint, @NonNull TextView amifsTvName,
      @NonNull TextView amifsTvOrginPrice, @NonNull TextView amifsTvPercentage,
      @NonNull TextView amifsTvRealPrice) {
    this.rootView = rootView;
    this.amifsPbProgress = amifsPbProgress;
    this.amifsRivCover = amifsRivCover;
    this.amifsRtvBuy = amifsRtvBuy;
    this.amifsTvHint = amifsTvHint;
    this.amifsTvName = amifsTvName;
    this.amifsTvOrginPrice = amifsTvOrginPrice;
    this.amifsTvPercentage = amifsTvPercentage;
    this.amifsTvRealPrice = amifsTvRealPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received. The child fields all lie inside this tree.
    return rootView;
  }

  @NonNull
  public static AppMainItemFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainItemFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent. With a non-null
    // parent, its layout params still apply to the root.
    View root = inflater.inflate(R.layout.app_main_item_fragment_shop, parent, false);
    // Attaching when requested needs a non-null parent. Attaching happens before bind, so a bind
    // failure leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainItemFragmentShopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id below.
    int id;
    // The labeled block lets any of the eight null checks jump straight to the report below, with
    // id naming the lookup that failed.
    missingId: {
      // The order decides which id is reported. If the progress bar and cover are both missing,
      // only amifs_pb_progress is named.
      id = com.cyrarel.benben.R.id.amifs_pb_progress;
      ProgressBar amifsPbProgress = rootView.findViewById(id);
      if (amifsPbProgress == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_riv_cover;
      RImageView amifsRivCover = rootView.findViewById(id);
      if (amifsRivCover == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_rtv_buy;
      RTextView amifsRtvBuy = rootView.findViewById(id);
      if (amifsRtvBuy == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_tv_hint;
      TextView amifsTvHint = rootView.findViewById(id);
      if (amifsTvHint == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_tv_name;
      TextView amifsTvName = rootView.findViewById(id);
      if (amifsTvName == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_tv_orginPrice;
      TextView amifsTvOrginPrice = rootView.findViewById(id);
      if (amifsTvOrginPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_tv_percentage;
      TextView amifsTvPercentage = rootView.findViewById(id);
      if (amifsTvPercentage == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.amifs_tv_realPrice;
      TextView amifsTvRealPrice = rootView.findViewById(id);
      if (amifsTvRealPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout, even when
      // all eight children are found.
      return new AppMainItemFragmentShopBinding((LinearLayout) rootView, amifsPbProgress,
          amifsRivCover, amifsRtvBuy, amifsTvHint, amifsTvName, amifsTvOrginPrice,
          amifsTvPercentage, amifsTvRealPrice);
    }
    // Example: if only amifs_tv_realPrice is missing, seven lookups pass, id holds the real-price
    // id, and the message ends with its "package:id/amifs_tv_realPrice" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
