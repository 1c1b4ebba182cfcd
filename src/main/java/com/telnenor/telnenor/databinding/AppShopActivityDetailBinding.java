/*
 * Keeps typed references to the views that bind looks up in the app_shop_activity_detail layout,
 * so callers can use fields instead of repeated id lookups. Both inflate overloads end in bind.
 * bind finds each view by id under the root, stops at the first one that is absent and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor.
 * The root must be a NestedScrollView, because bind casts it to that type and getRoot hands the
 * same object back. Each binding wraps only the one view tree it was built from and shares nothing
 * with other instances.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

/**
 * The class is final and its constructor private, so the static inflate and bind methods are the
 * only way to get an instance, and every instance has passed all the null checks in bind.
 */
public final class AppShopActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its declared type is what bind casts the
   * incoming view to, so a layout whose top element is not a NestedScrollView fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public and final like every view field below. Each is set once in the constructor and is never
   * null on a built binding, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final Banner asadBBanner;

  @NonNull
  public final FrameLayout asadFlAddressContainer;

  @NonNull
  public final FrameLayout asadFlCategoryContainer;

  @NonNull
  public final FrameLayout asadFlCouponsContainer;

  @NonNull
  public final LinearLayout asadLlCommentContainer;

  @NonNull
  public final LinearLayout asadLlGroup;

  @NonNull
  public final LinearLayout asadLlJoinVipContainer;

  /**
   * findViewById is generic, so the RLinearLayout type is enforced by an implicit cast at the
   * assignment in bind. If the element under this id is some other class, binding fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RLinearLayout asadLlPddContainer;

  @NonNull
  public final LinearLayout asadLlRecommended;

  @NonNull
  public final RLinearLayout asadLlSeckillContainer;

  @NonNull
  public final LinearLayout asadLlShop;

  @NonNull
  public final TextView asadRivStoreAddres;

  @NonNull
  public final RImageView asadRivStoreImage;

  @NonNull
  public final TextView asadRivStoreScore;

  @NonNull
  public final TextView asadRivStoreTime;

  @NonNull
  public final TextView asadRivStoreTitle;

  @NonNull
  public final RTextView asadRtvCollect;

  @NonNull
  public final RTextView asadRtvGoGroup;

  @NonNull
  public final RecyclerView asadRvGroup;

  @NonNull
  public final RecyclerView asadRvRecommended;

  @NonNull
  public final TextView asadTvAddress;

  @NonNull
  public final TextView asadTvCategory;

  @NonNull
  public final TextView asadTvCommentCount;

  @NonNull
  public final TextView asadTvCommentRate;

  @NonNull
  public final TextView asadTvCoupons;

  @NonNull
  public final TextView asadTvDesc;

  @NonNull
  public final TextView asadTvGroupSum;

  @NonNull
  public final RTextView asadTvJoinVip;

  @NonNull
  public final TextView asadTvOriginPrice;

  @NonNull
  public final TextView asadTvPdd;

  /**
   * The four asadTvPdd time views are separate fields, each looked up and null-checked on its own,
   * so removing any one of them from the layout makes bind fail on that id.
   */
  @NonNull
  public final RTextView asadTvPddDay;

  @NonNull
  public final RTextView asadTvPddHour;

  @NonNull
  public final RTextView asadTvPddMinute;

  @NonNull
  public final RTextView asadTvPddSecond;

  @NonNull
  public final TextView asadTvRealPrice;

  @NonNull
  public final TextView asadTvRemaining;

  @NonNull
  public final TextView asadTvSalesNum;

  @NonNull
  public final RTextView asadTvSeckillHour;

  @NonNull
  public final RTextView asadTvSeckillMinutes;

  @NonNull
  public final RTextView asadTvSeckillSecond;

  @NonNull
  public final TextView asadTvTitle;

  /**
   * Looked up by R.id.webView rather than an asad_-prefixed id, so renaming that id in the layout
   * must be matched in the lookup in bind.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters are positional, and many share a type: seventeen are TextView and ten are
   * RTextView. The argument list in bind must keep exactly this order, because swapping two
   * arguments of the same type still compiles but wires each field to the wrong view.
   */
  private AppShopActivityDetailBinding(@NonNull NestedScrollView rootView, @NonNull Banner asadBBanner,
      @NonNull FrameLayout asadFlAddressContainer, @NonNull FrameLayout asadFlCategoryContainer,
      @NonNull FrameLayout asadFlCouponsContainer, @NonNull LinearLayout asadLlCommentContainer,
      @NonNull LinearLayout asadLlGroup, @NonNull LinearLayout asadLlJoinVipContainer,
      @NonNull RLinearLayout asadLlPddContainer, @NonNull LinearLayout asadLlRecommended,
      @NonNull RLinearLayout asadLlSeckillContainer, @NonNull LinearLayout asadLlShop,
      @NonNull TextView asadRivStoreAddres, @NonNull RImageView asadRivStoreImage,
      @NonNull TextView asadRivStoreScore, @NonNull TextView asadRivStoreTime,
      @NonNull TextView asadRivStoreTitle, @NonNull RTextView asadRtvCollect,
      @NonNull RTextView asadRtvGoGroup, @NonNull RecyclerView asadRvGroup,
      @NonNull RecyclerView asadRvRecommended, @NonNull TextView asadTvAddress,
      @NonNull TextView asadTvCategory, @NonNull TextView asadTvCommentCount,
      @NonNull TextView asadTvCommentRate, @NonNull TextView asadTvCoupons,
      @NonNull TextView asadTvDesc, @NonNull TextView asadTvGroupSum, @NonNull RTextView asadTvJoinVip,
      @NonNull TextView asadTvOriginPrice, @NonNull TextView asadTvPdd, @NonNull RTextView asadTvPddDay,
      @NonNull RTextView asadTvPddHour, @NonNull RTextView asadTvPddMinute,
      @NonNull RTextView asadTvPddSecond, @NonNull TextView asadTvRealPrice,
      @NonNull TextView asadTvRemaining, @NonNull TextView asadTvSalesNum,
      @NonNull RTextView asadTvSeckillHour, @NonNull RTextView asadTvSeckillMinutes,
      @NonNull RTextView asadTvSeckillSecond, @NonNull TextView asadTvTitle,
      @NonNull WebView webView) {
    // Plain assignments with no checks of their own. The non-null guarantee rests on bind having
    // verified every value before this call.
    this.rootView = rootView;
    this.asadBBanner = asadBBanner;
    this.asadFlAddressContainer = asadFlAddressContainer;
    this.asadFlCategoryContainer = asadFlCategoryContainer;
    this.asadFlCouponsContainer = asadFlCouponsContainer;
    this.asadLlCommentContainer = asadLlCommentContainer;
    this.asadLlGroup = asadLlGroup;
    this.asadLlJoinVipContainer = asadLlJoinVipContainer;
    this.asadLlPddContainer = asadLlPddContainer;
    this.asadLlRecommended = asadLlRecommended;
    this.asadLlSeckillContainer = asadLlSeckillContainer;
    this.asadLlShop = asadLlShop;
    this.asadRivStoreAddres = asadRivStoreAddres;
    this.asadRivStoreImage = asadRivStoreImage;
    this.asadRivStoreScore = asadRivStoreScore;
    this.asadRivStoreTime = asadRivStoreTime;
    this.asadRivStoreTitle = asadRivStoreTitle;
    this.asadRtvCollect = asadRtvCollect;
    this.asadRtvGoGroup = asadRtvGoGroup;
    this.asadRvGroup = asadRvGroup;
    this.asadRvRecommended = asadRvRecommended;
    this.asadTvAddress = asadTvAddress;
    this.asadTvCategory = asadTvCategory;
    this.asadTvCommentCount = asadTvCommentCount;
    this.asadTvCommentRate = asadTvCommentRate;
    this.asadTvCoupons = asadTvCoupons;
    this.asadTvDesc = asadTvDesc;
    this.asadTvGroupSum = asadTvGroupSum;
    this.asadTvJoinVip = asadTvJoinVip;
    this.asadTvOriginPrice = asadTvOriginPrice;
    this.asadTvPdd = asadTvPdd;
    this.asadTvPddDay = asadTvPddDay;
    this.asadTvPddHour = asadTvPddHour;
    this.asadTvPddMinute = asadTvPddMinute;
    this.asadTvPddSecond = asadTvPddSecond;
    this.asadTvRealPrice = asadTvRealPrice;
    this.asadTvRemaining = asadTvRemaining;
    this.asadTvSalesNum = asadTvSalesNum;
    this.asadTvSeckillHour = asadTvSeckillHour;
    this.asadTvSeckillMinutes = asadTvSeckillMinutes;
    this.asadTvSeckillSecond = asadTvSeckillSecond;
    this.asadTvTitle = asadTvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the very view that bind received rather than doing a new lookup, so any parent or
    // layout params it got during inflate are seen here.
    return rootView;
  }

  @NonNull
  public static AppShopActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so layout_*
    // attributes on the layout's root element are not applied. Use the three-argument overload
    // with a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because with true the
    // inflater would return the parent instead of the layout's root, and bind needs the root. The
    // parent is still passed so the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.app_shop_activity_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent: with null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppShopActivityDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with break. Control
    // leaves the block without returning only through a break, because the success path returns
    // inside it.
    missingId: {
      // id is reassigned before each lookup, so when a break fires it still holds the id that
      // failed. Example: if asad_fl_categoryContainer is absent, the banner and address lookups
      // pass, id is set to R.id.asad_fl_categoryContainer, its null test breaks, and that id is
      // what the exception reports.
      id = R.id.asad_b_banner;
      // findViewById checks the root itself and all its descendants, so a matching view anywhere
      // in the inflated tree satisfies the lookup.
      Banner asadBBanner = rootView.findViewById(id);
      if (asadBBanner == null) {
        break missingId;
      }

      id = R.id.asad_fl_addressContainer;
      FrameLayout asadFlAddressContainer = rootView.findViewById(id);
      if (asadFlAddressContainer == null) {
        break missingId;
      }

      id = R.id.asad_fl_categoryContainer;
      FrameLayout asadFlCategoryContainer = rootView.findViewById(id);
      if (asadFlCategoryContainer == null) {
        break missingId;
      }

      id = R.id.asad_fl_couponsContainer;
      FrameLayout asadFlCouponsContainer = rootView.findViewById(id);
      if (asadFlCouponsContainer == null) {
        break missingId;
      }

      id = R.id.asad_ll_commentContainer;
      LinearLayout asadLlCommentContainer = rootView.findViewById(id);
      if (asadLlCommentContainer == null) {
        break missingId;
      }

      id = R.id.asad_ll_group;
      LinearLayout asadLlGroup = rootView.findViewById(id);
      if (asadLlGroup == null) {
        break missingId;
      }

      id = R.id.asad_ll_joinVipContainer;
      LinearLayout asadLlJoinVipContainer = rootView.findViewById(id);
      if (asadLlJoinVipContainer == null) {
        break missingId;
      }

      id = R.id.asad_ll_pddContainer;
      RLinearLayout asadLlPddContainer = rootView.findViewById(id);
      if (asadLlPddContainer == null) {
        break missingId;
      }

      id = R.id.asad_ll_recommended;
      LinearLayout asadLlRecommended = rootView.findViewById(id);
      if (asadLlRecommended == null) {
        break missingId;
      }

      id = R.id.asad_ll_seckillContainer;
      RLinearLayout asadLlSeckillContainer = rootView.findViewById(id);
      if (asadLlSeckillContainer == null) {
        break missingId;
      }

      id = R.id.asad_ll_shop;
      LinearLayout asadLlShop = rootView.findViewById(id);
      if (asadLlShop == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameter order, not the layout. When several
      // views are missing, only the first one in this sequence is reported.
      id = R.id.asad_riv_storeAddres;
      TextView asadRivStoreAddres = rootView.findViewById(id);
      if (asadRivStoreAddres == null) {
        break missingId;
      }

      id = R.id.asad_riv_storeImage;
      RImageView asadRivStoreImage = rootView.findViewById(id);
      if (asadRivStoreImage == null) {
        break missingId;
      }

      id = R.id.asad_riv_storeScore;
      TextView asadRivStoreScore = rootView.findViewById(id);
      if (asadRivStoreScore == null) {
        break missingId;
      }

      id = R.id.asad_riv_storeTime;
      TextView asadRivStoreTime = rootView.findViewById(id);
      if (asadRivStoreTime == null) {
        break missingId;
      }

      id = R.id.asad_riv_storeTitle;
      TextView asadRivStoreTitle = rootView.findViewById(id);
      if (asadRivStoreTitle == null) {
        break missingId;
      }

      id = R.id.asad_rtv_collect;
      RTextView asadRtvCollect = rootView.findViewById(id);
      if (asadRtvCollect == null) {
        break missingId;
      }

      id = R.id.asad_rtv_goGroup;
      RTextView asadRtvGoGroup = rootView.findViewById(id);
      if (asadRtvGoGroup == null) {
        break missingId;
      }

      id = R.id.asad_rv_group;
      RecyclerView asadRvGroup = rootView.findViewById(id);
      if (asadRvGroup == null) {
        break missingId;
      }

      id = R.id.asad_rv_recommended;
      RecyclerView asadRvRecommended = rootView.findViewById(id);
      if (asadRvRecommended == null) {
        break missingId;
      }

      id = R.id.asad_tv_address;
      TextView asadTvAddress = rootView.findViewById(id);
      if (asadTvAddress == null) {
        break missingId;
      }

      id = R.id.asad_tv_category;
      TextView asadTvCategory = rootView.findViewById(id);
      if (asadTvCategory == null) {
        break missingId;
      }

      id = R.id.asad_tv_commentCount;
      TextView asadTvCommentCount = rootView.findViewById(id);
      if (asadTvCommentCount == null) {
        break missingId;
      }

      id = R.id.asad_tv_commentRate;
      TextView asadTvCommentRate = rootView.findViewById(id);
      if (asadTvCommentRate == null) {
        break missingId;
      }

      id = R.id.asad_tv_coupons;
      TextView asadTvCoupons = rootView.findViewById(id);
      if (asadTvCoupons == null) {
        break missingId;
      }

      id = R.id.asad_tv_desc;
      TextView asadTvDesc = rootView.findViewById(id);
      if (asadTvDesc == null) {
        break missingId;
      }

      id = R.id.asad_tv_groupSum;
      TextView asadTvGroupSum = rootView.findViewById(id);
      if (asadTvGroupSum == null) {
        break missingId;
      }

      id = R.id.asad_tv_joinVip;
      RTextView asadTvJoinVip = rootView.findViewById(id);
      if (asadTvJoinVip == null) {
        break missingId;
      }

      id = R.id.asad_tv_originPrice;
      TextView asadTvOriginPrice = rootView.findViewById(id);
      if (asadTvOriginPrice == null) {
        break missingId;
      }

      id = R.id.asad_tv_pdd;
      TextView asadTvPdd = rootView.findViewById(id);
      if (asadTvPdd == null) {
        break missingId;
      }

      // The four pdd time views are checked one after another, day, hour, minute, then second, so
      // the exception names whichever of them comes first among those missing.
      id = R.id.asad_tv_pddDay;
      RTextView asadTvPddDay = rootView.findViewById(id);
      if (asadTvPddDay == null) {
        break missingId;
      }

      id = R.id.asad_tv_pddHour;
      RTextView asadTvPddHour = rootView.findViewById(id);
      if (asadTvPddHour == null) {
        break missingId;
      }

      id = R.id.asad_tv_pddMinute;
      RTextView asadTvPddMinute = rootView.findViewById(id);
      if (asadTvPddMinute == null) {
        break missingId;
      }

      id = R.id.asad_tv_pddSecond;
      RTextView asadTvPddSecond = rootView.findViewById(id);
      if (asadTvPddSecond == null) {
        break missingId;
      }

      id = R.id.asad_tv_realPrice;
      TextView asadTvRealPrice = rootView.findViewById(id);
      if (asadTvRealPrice == null) {
        break missingId;
      }

      id = R.id.asad_tv_remaining;
      TextView asadTvRemaining = rootView.findViewById(id);
      if (asadTvRemaining == null) {
        break missingId;
      }

      id = R.id.asad_tv_salesNum;
      TextView asadTvSalesNum = rootView.findViewById(id);
      if (asadTvSalesNum == null) {
        break missingId;
      }

      id = R.id.asad_tv_seckillHour;
      RTextView asadTvSeckillHour = rootView.findViewById(id);
      if (asadTvSeckillHour == null) {
        break missingId;
      }

      id = R.id.asad_tv_seckillMinutes;
      RTextView asadTvSeckillMinutes = rootView.findViewById(id);
      if (asadTvSeckillMinutes == null) {
        break missingId;
      }

      id = R.id.asad_tv_seckillSecond;
      RTextView asadTvSeckillSecond = rootView.findViewById(id);
      if (asadTvSeckillSecond == null) {
        break missingId;
      }

      id = R.id.asad_tv_title;
      TextView asadTvTitle = rootView.findViewById(id);
      if (asadTvTitle == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all forty-two lookups succeeded.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every lookup passes, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view exception.
      return new AppShopActivityDetailBinding((NestedScrollView) rootView, asadBBanner,
          asadFlAddressContainer, asadFlCategoryContainer, asadFlCouponsContainer,
          asadLlCommentContainer, asadLlGroup, asadLlJoinVipContainer, asadLlPddContainer,
          asadLlRecommended, asadLlSeckillContainer, asadLlShop, asadRivStoreAddres,
          asadRivStoreImage, asadRivStoreScore, asadRivStoreTime, asadRivStoreTitle, asadRtvCollect,
          asadRtvGoGroup, asadRvGroup, asadRvRecommended, asadTvAddress, asadTvCategory,
          asadTvCommentCount, asadTvCommentRate, asadTvCoupons, asadTvDesc, asadTvGroupSum,
          asadTvJoinVip, asadTvOriginPrice, asadTvPdd, asadTvPddDay, asadTvPddHour,
          asadTvPddMinute, asadTvPddSecond, asadTvRealPrice, asadTvRemaining, asadTvSalesNum,
          asadTvSeckillHour, asadTvSeckillMinutes, asadTvSeckillSecond, asadTvTitle, webView);
    }
    // getResourceName returns the full name in package:type/entry form, which identifies the
    // missing view more readably than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object. The
    // message is the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
