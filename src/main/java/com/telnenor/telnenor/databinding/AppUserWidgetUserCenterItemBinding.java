/*
 * Gives typed access to the icon and title of an item layout whose root is an RLinearLayout.
 * inflate builds the view tree from the layout resource and always passes it to bind. bind looks
 * up the icon, then the title, and either returns both with the root or throws naming the first
 * missing id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RLinearLayout;

public final class AppUserWidgetUserCenterItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView auwuciIvIcon;

  @NonNull
  public final TextView auwuciTvTitle;

  private AppUserWidgetUserCenterItemBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView auwuciIvIcon, @NonNull TextView auwuciTvTitle) {
    this.rootView = rootView;
    this.auwuciIvIcon = auwuciIvIcon;
    this.auwuciTvTitle = auwuciTvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserWidgetUserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserWidgetUserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is a separate step, so bind receives
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.app_user_widget_user_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserWidgetUserCenterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Leaving the block by break skips the return below, so reaching the exception always means id
    // names a view that findViewById did not find.
    missingId: {
      id = com.cyrarel.benben.R.id.auwuci_iv_icon;
      ImageView auwuciIvIcon = (ImageView) rootView.findViewById(id);
      if (auwuciIvIcon == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.auwuci_tv_title;
      TextView auwuciTvTitle = (TextView) rootView.findViewById(id);
      if (auwuciTvTitle == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; getRoot returns it with that type.
      return new AppUserWidgetUserCenterItemBinding((RLinearLayout) rootView, auwuciIvIcon,
          auwuciTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
