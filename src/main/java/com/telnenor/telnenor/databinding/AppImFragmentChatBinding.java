/*
 * Provides typed access to the app_im_fragment_chat layout, a LinearLayout root that holds a
 * ChatLayout from the Tencent IM UI kit. inflate inflates the layout, attaches it to viewGroup
 * only when attachToParent is true and passes the root to bind. bind fails at once if the
 * ChatLayout is not found under that root.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public final class AppImFragmentChatBinding implements ViewBinding {
    /**
     * This is set only after bind has found it, so it is never null. The binding does not
     * initialise the chat widget itself.
     */
    public final ChatLayout aifcClChatWidget;
    private final LinearLayout rootView;

    private AppImFragmentChatBinding(LinearLayout rootView, ChatLayout aifcClChatWidget) {
        this.rootView = rootView;
        this.aifcClChatWidget = aifcClChatWidget;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppImFragmentChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppImFragmentChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so attaching happens only through the addView call
        // below.
        View root = layoutInflater.inflate(R.layout.app_im_fragment_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * There is one required view. When it is absent, the exception names aifc_cl_chatWidget, whose
     * id comes from com.cyrarel.benben.R.
     */
    public static AppImFragmentChatBinding bind(View view) {
        ChatLayout chatLayout = (ChatLayout) view.findViewById(com.cyrarel.benben.R.id.aifc_cl_chatWidget);
        if (chatLayout != null) {
            // The root must be a LinearLayout, and the cast throws ClassCastException otherwise.
            return new AppImFragmentChatBinding((LinearLayout) view, chatLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.cyrarel.benben.R.id.aifc_cl_chatWidget)));
    }
}
