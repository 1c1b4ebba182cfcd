// Stand-in for TUIKit's GroupMemberManagerFragment (com.tencent.qcloud.tim.uikit.modules.group.member): the members of the group passed as "groupInfo".
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public class GroupMemberManagerFragment extends Fragment {
    private TitleBarLayout titleBar;
    private ArrayAdapter<String> adapter;
    private final LocalIMStore.Listener storeListener = received -> refresh();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(inflater.getContext());
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LocalIMStore.getInstance().addListener(storeListener);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        LocalIMStore.getInstance().removeListener(storeListener);
        super.onDestroyView();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        Bundle args = getArguments();
        GroupInfo info = args == null ? null : (GroupInfo) args.getSerializable("groupInfo");
        adapter.clear();
        if (info == null || info.getId() == null) {
            return;
        }
        LocalIMStore store = LocalIMStore.getInstance();
        for (String account : store.getGroupMembers(info.getId())) {
            String name = store.getUserName(account);
            adapter.add(TextUtils.isEmpty(name) ? account : name);
        }
        titleBar.setTitle("群成员(" + adapter.getCount() + ")", ITitleBarLayout.POSITION.MIDDLE);
    }
}
