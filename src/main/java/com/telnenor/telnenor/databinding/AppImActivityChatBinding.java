/*
 * Gives typed access to the app_im_activity_chat layout: a LinearLayout root and one FrameLayout
 * found by the aiac_fl_chatContainer id. The inflate overloads inflate the layout, attach it only
 * on request and then call bind. bind returns a binding only when that container exists below the
 * given root, and otherwise throws a NullPointerException naming the id.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;

public final class AppImActivityChatBinding implements ViewBinding {
    /**
     * This is never null in a built binding, since bind throws before the constructor when the
     * lookup fails.
     */
    public final FrameLayout aiacFlChatContainer;
    private final LinearLayout rootView;

    private AppImActivityChatBinding(LinearLayout rootView, FrameLayout aiacFlChatContainer) {
        this.rootView = rootView;
        this.aiacFlChatContainer = aiacFlChatContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppImActivityChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppImActivityChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent without adding the root to it.
        View root = layoutInflater.inflate(R.layout.app_im_activity_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The id comes from com.telnenor.telnenor.R, the same class that supplies the layout.
     */
    public static AppImActivityChatBinding bind(View view) {
        FrameLayout chatContainer = (FrameLayout) view.findViewById(R.id.aiac_fl_chatContainer);
        if (chatContainer != null) {
            return new AppImActivityChatBinding((LinearLayout) view, chatContainer);
        }
        // With a single lookup no missingId variable is needed, so the message names the container
        // id directly. A wrong root type never reaches here, because it throws ClassCastException
        // at the cast above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aiac_fl_chatContainer)));
    }
}
