/*
 * Binds the app_choose_activity_car_detail layout: a RelativeLayout root holding a Banner, a
 * content-title LinearLayout, four TextViews, a plain divider View and a WebView. inflate builds
 * the tree, and bind looks up the eight children in order. It throws with the first missing id's
 * name, or else constructs the binding. Most ids are read from com.cyrarel.benben.R, but the
 * content-title, price-prefix and divider ids come from this package's R, so each id used must
 * match the one the inflated layout carries.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.youth.banner.Banner;

/**
 * 车型详情
 */
public final class AppChooseActivityCarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner acacddBBanner;

  @NonNull
  public final LinearLayout acacddLlContentTitle;

  @NonNull
  public final TextView acacddTvCarIntroduce;

  @NonNull
  public final TextView acacddTvCarPrice;

  @NonNull
  public final TextView acacddTvCarPricePrefix;

  @NonNull
  public final TextView acacddTvCarTypeName;

  /**
   * Typed as a plain View, so bind only checks that some view carries the id, whatever its class.
   */
  @NonNull
  public final View acacddVDivider;

  /**
   * bind only finds this WebView; it does not configure it or load anything into it.
   */
  @NonNull
  public final WebView acacddWvContent;

  /**
   * Private; bind calls it only after all eight lookups succeed, passing the views in field order.
   */
  private AppChooseActivityCarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner acacddBBanner, @NonNull LinearLayout acacddLlContentTitle,
      @NonNull TextView acacddTvCarIntroduce, @NonNull TextView acacddTvCarPrice,
      @NonNull TextView acacddTvCarPricePrefix, @NonNull TextView acacddTvCarTypeName,
      @NonNull View acacddVDivider, @NonNull WebView acacddWvContent) {
    this.rootView = rootView;
    this.acacddBBanner = acacddBBanner;
    this.acacddLlContentTitle = acacddLlContentTitle;
    this.acacddTvCarIntroduce = acacddTvCarIntroduce;
    this.acacddTvCarPrice = acacddTvCarPrice;
    this.acacddTvCarPricePrefix = acacddTvCarPricePrefix;
    this.acacddTvCarTypeName = acacddTvCarTypeName;
    this.acacddVDivider = acacddVDivider;
    this.acacddWvContent = acacddWvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppChooseActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppChooseActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added below, so parent must be non-null in that case or
    // addView throws.
    View root = inflater.inflate(R.layout.app_choose_activity_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppChooseActivityCarDetailBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labeled block can name the view that was
    // null.
    int id;
    missingId: {
      id = com.cyrarel.benben.R.id.acacdd_b_banner;
      Banner acacddBBanner = rootView.findViewById(com.cyrarel.benben.R.id.acacdd_b_banner);
      if (acacddBBanner == null) {
        break missingId;
      }

      // This lookup, and the price-prefix and divider lookups below, use this package's R instead
      // of com.cyrarel.benben.R.
      id = R.id.acacdd_ll_content_title;
      LinearLayout acacddLlContentTitle = rootView.findViewById(R.id.acacdd_ll_content_title);
      if (acacddLlContentTitle == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acacdd_tv_car_introduce;
      TextView acacddTvCarIntroduce = rootView.findViewById(com.cyrarel.benben.R.id.acacdd_tv_car_introduce);
      if (acacddTvCarIntroduce == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acacdd_tv_car_price;
      TextView acacddTvCarPrice = rootView.findViewById(com.cyrarel.benben.R.id.acacdd_tv_car_price);
      if (acacddTvCarPrice == null) {
        break missingId;
      }

      id = R.id.acacdd_tv_car_price_prefix;
      TextView acacddTvCarPricePrefix = rootView.findViewById(R.id.acacdd_tv_car_price_prefix);
      if (acacddTvCarPricePrefix == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acacdd_tv_car_type_name;
      TextView acacddTvCarTypeName = rootView.findViewById(com.cyrarel.benben.R.id.acacdd_tv_car_type_name);
      if (acacddTvCarTypeName == null) {
        break missingId;
      }

      id = R.id.acacdd_v_divider;
      View acacddVDivider = rootView.findViewById(R.id.acacdd_v_divider);
      if (acacddVDivider == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.acacdd_wv_content;
      WebView acacddWvContent = rootView.findViewById(com.cyrarel.benben.R.id.acacdd_wv_content);
      if (acacddWvContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws if the root is not a
      // RelativeLayout.
      return new AppChooseActivityCarDetailBinding((RelativeLayout) rootView, acacddBBanner,
          acacddLlContentTitle, acacddTvCarIntroduce, acacddTvCarPrice, acacddTvCarPricePrefix,
          acacddTvCarTypeName, acacddVDivider, acacddWvContent);
    }
    // The message carries the full resource name of the first missing id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
