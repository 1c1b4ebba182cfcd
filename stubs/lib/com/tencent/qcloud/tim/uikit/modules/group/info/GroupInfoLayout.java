// Stand-in for TUIKit's GroupInfoLayout (com.tencent.qcloud.tim.uikit.modules.group.info): a group's id, name, member count and member actions.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter;

public class GroupInfoLayout extends LinearLayout {
    /** Read (and hidden) by the app. */
    public ImageView mGroupIcon;
    /** Read (and hidden) by the app. */
    public TextView mGroupIDView;

    private final TitleBarLayout titleBar;
    private final TextView nameView;
    private final TextView memberView;
    private String groupId;
    private IGroupMemberRouter router;
    private final LocalIMStore.Listener storeListener = received -> refresh();

    public GroupInfoLayout(Context context) {
        this(context, null);
    }

    public GroupInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("群资料", ITitleBarLayout.POSITION.MIDDLE);
        mGroupIcon = new ImageView(context);
        mGroupIDView = new TextView(context);
        nameView = new TextView(context);
        memberView = new TextView(context);
        memberView.setOnClickListener(v -> route(0));
        Button add = new Button(context);
        add.setText("添加成员");
        add.setOnClickListener(v -> route(1));
        Button delete = new Button(context);
        delete.setText("删除成员");
        delete.setOnClickListener(v -> route(2));

        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mGroupIcon, new LayoutParams(size, size));
        addView(mGroupIDView);
        addView(nameView);
        addView(memberView);
        addView(add);
        addView(delete);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        refresh();
    }

    public void setRouter(IGroupMemberRouter router) {
        this.router = router;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalIMStore.getInstance().addListener(storeListener);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalIMStore.getInstance().removeListener(storeListener);
        super.onDetachedFromWindow();
    }

    private void refresh() {
        if (groupId == null) {
            return;
        }
        LocalIMStore store = LocalIMStore.getInstance();
        mGroupIDView.setText("群ID：" + groupId);
        nameView.setText("群名称：" + groupName());
        memberView.setText("群成员：" + store.getGroupMembers(groupId).size() + "人");
    }

    private String groupName() {
        String name = LocalIMStore.getInstance().getGroupName(groupId);
        return TextUtils.isEmpty(name) ? groupId : name;
    }

    /** 0 = list members, 1 = add members, 2 = delete members. */
    private void route(int action) {
        if (router == null || groupId == null) {
            return;
        }
        GroupInfo info = new GroupInfo();
        info.setId(groupId);
        info.setChatName(groupName());
        if (action == 0) {
            router.forwardListMember(info);
        } else if (action == 1) {
            router.forwardAddMember(info);
        } else {
            router.forwardDeleteMember(info);
        }
    }
}
