/*
 * Binds the views of layout app_msg_item_msg_list to typed fields, so callers reach them without
 * their own id lookups. Both inflate overloads end in bind. bind finds each of the five views
 * under the root and either returns a filled instance or throws an exception that names the first
 * id it could not find. Every field is final and is set once by the private constructor, which
 * only bind calls.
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

public final class AppMsgItemMsgListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView amimlIvIcon;

  @NonNull
  public final TextView amimlTvMsgContent;

  @NonNull
  public final TextView amimlTvMsgDate;

  @NonNull
  public final RTextView amimlTvMsgNum;

  @NonNull
  public final TextView amimlTvMsgTitle;

  private AppMsgItemMsgListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView amimlIvIcon, @NonNull TextView amimlTvMsgContent,
      @NonNull TextView amimlTvMsgDate, @NonNull RTextView amimlTvMsgNum,
      @NonNull TextView amimlTvMsgTitle) {
    this.rootView = rootView;
    this.amimlIvIcon = amimlIvIcon;
    this.amimlTvMsgContent = amimlTvMsgContent;
    this.amimlTvMsgDate = amimlTvMsgDate;
    this.amimlTvMsgNum = amimlTvMsgNum;
    this.amimlTvMsgTitle = amimlTvMsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMsgItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMsgItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent can still supply layout params. Attaching is done separately below, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.app_msg_item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMsgItemMsgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // A failed lookup breaks out of this block, which skips the return and falls through to the
    // throw below. Checks run in field order, so if both the date and title views were missing,
    // the message names amiml_tv_msg_date, because id still holds that value at the break.
    missingId: {
      id = R.id.amiml_iv_icon;
      ImageView amimlIvIcon = rootView.findViewById(R.id.amiml_iv_icon);
      if (amimlIvIcon == null) {
        break missingId;
      }

      id = R.id.amiml_tv_msg_content;
      TextView amimlTvMsgContent = rootView.findViewById(R.id.amiml_tv_msg_content);
      if (amimlTvMsgContent == null) {
        break missingId;
      }

      id = R.id.amiml_tv_msg_date;
      TextView amimlTvMsgDate = rootView.findViewById(R.id.amiml_tv_msg_date);
      if (amimlTvMsgDate == null) {
        break missingId;
      }

      id = R.id.amiml_tv_msg_num;
      RTextView amimlTvMsgNum = rootView.findViewById(R.id.amiml_tv_msg_num);
      if (amimlTvMsgNum == null) {
        break missingId;
      }

      id = R.id.amiml_tv_msg_title;
      TextView amimlTvMsgTitle = rootView.findViewById(R.id.amiml_tv_msg_title);
      if (amimlTvMsgTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new AppMsgItemMsgListBinding((RelativeLayout) rootView, amimlIvIcon,
          amimlTvMsgContent, amimlTvMsgDate, amimlTvMsgNum, amimlTvMsgTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
