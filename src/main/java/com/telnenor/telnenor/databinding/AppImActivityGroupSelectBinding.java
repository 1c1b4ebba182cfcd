/*
 * Maps the app_im_activity_group_select layout to fields: a LinearLayout root, a ContactListView
 * from the Tencent IM UI kit and an EditText. Both inflate overloads end in bind. bind finds the
 * contact list first and the edit text second, and throws a NullPointerException naming whichever
 * was missing first.
 */
package com.telnenor.telnenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telnenor.telnenor.R;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public final class AppImActivityGroupSelectBinding implements ViewBinding {
    public final ContactListView aiagsClvList;
    /**
     * The binding exposes the EditText but attaches no text watcher, so the caller must add one to
     * react to input.
     */
    public final EditText aiagsEtEdit;
    private final LinearLayout rootView;

    private AppImActivityGroupSelectBinding(LinearLayout rootView, ContactListView aiagsClvList, EditText aiagsEtEdit) {
        this.rootView = rootView;
        this.aiagsClvList = aiagsClvList;
        this.aiagsEtEdit = aiagsEtEdit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppImActivityGroupSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static AppImActivityGroupSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup for addView.
        View root = layoutInflater.inflate(R.layout.app_im_activity_group_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static AppImActivityGroupSelectBinding bind(View view) {
        // If the contact list is absent, the edit text is never looked up and missingId still
        // names the list.
        int missingId = com.cyrarel.benben.R.id.aiags_clv_list;
        ContactListView contactList = (ContactListView) view.findViewById(com.cyrarel.benben.R.id.aiags_clv_list);
        if (contactList != null) {
            missingId = com.cyrarel.benben.R.id.aiags_et_edit;
            EditText editText = (EditText) view.findViewById(com.cyrarel.benben.R.id.aiags_et_edit);
            if (editText != null) {
                // The root cast to LinearLayout comes last, so a wrong root type surfaces as a
                // ClassCastException, not as a missing-view error.
                return new AppImActivityGroupSelectBinding((LinearLayout) view, contactList, editText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
