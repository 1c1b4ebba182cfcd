/*
 * Inflates the app_shop_head_fragment_search layout and binds four child views under its
 * LinearLayout root: three typed RTextView and one, ashas_tv_type, typed RView. bind checks them
 * in a fixed order and throws a NullPointerException naming the first id that finds nothing. All
 * four ids come from com.cyrarel.benben.R.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class AppShopHeadFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView ashasTvComposite;

  @NonNull
  public final RTextView ashasTvPrice;

  @NonNull
  public final RTextView ashasTvSales;

  @NonNull
  public final RView ashasTvType;

  private AppShopHeadFragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView ashasTvComposite, @NonNull RTextView ashasTvPrice,
      @NonNull RTextView ashasTvSales, @NonNull RView ashasTvType) {
    this.rootView = rootView;
    this.ashasTvComposite = ashasTvComposite;
    this.ashasTvPrice = ashasTvPrice;
    this.ashasTvSales = ashasTvSales;
    this.ashasTvType = ashasTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShopHeadFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShopHeadFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.app_shop_head_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShopHeadFragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // For example, if ashas_tv_composite and ashas_tv_price resolve but ashas_tv_sales does not,
      // the break leaves id at ashas_tv_sales, and ashas_tv_type is never looked up.
      id = com.cyrarel.benben.R.id.ashas_tv_composite;
      RTextView ashasTvComposite = rootView.findViewById(id);
      if (ashasTvComposite == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_tv_price;
      RTextView ashasTvPrice = rootView.findViewById(id);
      if (ashasTvPrice == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_tv_sales;
      RTextView ashasTvSales = rootView.findViewById(id);
      if (ashasTvSales == null) {
        break missingId;
      }

      id = com.cyrarel.benben.R.id.ashas_tv_type;
      // The result is cast to RView, so a view with this id must be an RView or a subclass of it,
      // or ClassCastException is thrown.
      RView ashasTvType = rootView.findViewById(id);
      if (ashasTvType == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root must itself be a
      // LinearLayout for the cast.
      return new AppShopHeadFragmentSearchBinding((LinearLayout) rootView, ashasTvComposite,
          ashasTvPrice, ashasTvSales, ashasTvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
