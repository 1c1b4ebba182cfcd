/*
 * Wraps one inflated layout whose root is a LinearLayout and keeps direct references to six of its
 * child views, so callers avoid repeated lookups. Both inflate overloads turn the layout resource
 * into a view tree and always hand it to bind. bind looks up every child by ID in a fixed order
 * and builds the binding only when all six are present. The first missing child ends the lookup
 * and causes a throw naming that view's resource. Every field is final and set once in the private
 * constructor.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/** A view Binding class representing the layout app_main_item_head_fragment_shop. */
@SuppressWarnings({"unused", "unchecked"})
public final class AppMainItemHeadFragmentShopBinding implements ViewBinding {
    // This is the view passed to bind, and getRoot returns it. bind casts it to LinearLayout, so a
    // root of any other type fails with ClassCastException before a binding exists.
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView amihfsIvCover;

    @NonNull public final RLinearLayout amihfsRllItem1;

    @NonNull public final TextView amihfsTvItem2;

    @NonNull public final TextView amihfsTvMore;

    @NonNull public final RTextView amihfsTvTime;

    @NonNull public final RTextView amihfsTvTimer;

    private AppMainItemHeadFragmentShopBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView amihfsIvCover, @NonNull RLinearLayout amihfsRllItem1,
            @NonNull TextView amihfsTvItem2, @NonNull TextView amihfsTvMore,
            @NonNull RTextView amihfsTvTime, @NonNull RTextView amihfsTvTimer) {
        this.rootView = rootView;
        this.amihfsIvCover = amihfsIvCover;
        this.amihfsRllItem1 = amihfsRllItem1;
        this.amihfsTvItem2 = amihfsTvItem2;
        this.amihfsTvMore = amihfsTvMore;
        this.amihfsTvTime = amihfsTvTime;
        this.amihfsTvTimer = amihfsTvTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMainItemHeadFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMainItemHeadFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToParent false, and the root is added by hand afterwards, so
        // root is the inflated layout itself and not the parent. The parent still supplies layout
        // params. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.app_main_item_head_fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMainItemHeadFragmentShopBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any break it names exactly the one view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below. The
        // success path returns from inside the block and never reaches the throw.
        missingId: {
            id = com.cyrarel.benben.R.id.amihfs_iv_cover;
            ImageView amihfsIvCover = rootView.findViewById(id);
            if (amihfsIvCover == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amihfs_rll_item1;
            RLinearLayout amihfsRllItem1 = rootView.findViewById(id);
            if (amihfsRllItem1 == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amihfs_tv_item2;
            TextView amihfsTvItem2 = rootView.findViewById(id);
            if (amihfsTvItem2 == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amihfs_tv_more;
            TextView amihfsTvMore = rootView.findViewById(id);
            if (amihfsTvMore == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amihfs_tv_time;
            RTextView amihfsTvTime = rootView.findViewById(id);
            if (amihfsTvTime == null) {
                break missingId;
            }

            id = com.cyrarel.benben.R.id.amihfs_tv_timer;
            RTextView amihfsTvTimer = rootView.findViewById(id);
            if (amihfsTvTimer == null) {
                break missingId;
            }

            return new AppMainItemHeadFragmentShopBinding((LinearLayout) rootView, amihfsIvCover,
                    amihfsRllItem1, amihfsTvItem2, amihfsTvMore, amihfsTvTime, amihfsTvTimer);
        }
        // Example: if the cover image is found but the second lookup returns null, id still holds
        // that second ID. The message then ends with its full resource name, and the remaining
        // four views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
