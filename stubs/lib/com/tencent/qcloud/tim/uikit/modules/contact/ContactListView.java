// Stand-in for TUIKit's ContactListView (com.tencent.qcloud.tim.uikit.modules.contact): selectable list of a group's members, led by an "@all" row.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends LinearLayout {
    /** Data source: the members of the group set with {@link #setGroupInfo}. */
    public static final int GROUP_MEMBER_LIST = 5;
    /** Id and name of the first row of a member list, which stands for everybody in the group. */
    public static final String AT_ALL_ID = "所有人";

    public interface OnLoadFinishListener {
        void onLoadFinish(List<ContactItemBean> list);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(ContactItemBean contact, boolean selected);
    }

    private final ContactAdapter adapter = new ContactAdapter();
    private GroupInfo groupInfo;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ContactAdapter getAdapter() {
        return adapter;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * Shows the rows of a data source and hands a copy of them to the listener (may be null). For
     * GROUP_MEMBER_LIST: the "@all" row, then every member but the logged-in user.
     */
    public void loadDataSource(int dataSource, OnLoadFinishListener listener) {
        List<ContactItemBean> list = new ArrayList<>();
        if (dataSource == GROUP_MEMBER_LIST && groupInfo != null && groupInfo.getId() != null) {
            LocalIMStore store = LocalIMStore.getInstance();
            ContactItemBean all = new ContactItemBean();
            all.setId(AT_ALL_ID);
            all.setNickname(AT_ALL_ID);
            list.add(all);
            String me = store.getLoginUser();
            for (String account : store.getGroupMembers(groupInfo.getId())) {
                if (TextUtils.equals(account, me)) {
                    continue;
                }
                ContactItemBean bean = new ContactItemBean();
                bean.setId(account);
                bean.setNickname(store.getUserName(account));
                list.add(bean);
            }
        }
        adapter.setDataSource(list);
        if (listener != null) {
            listener.onLoadFinish(new ArrayList<>(list));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.onItemClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangedListener listener) {
        adapter.onSelectChangedListener = listener;
    }
}
