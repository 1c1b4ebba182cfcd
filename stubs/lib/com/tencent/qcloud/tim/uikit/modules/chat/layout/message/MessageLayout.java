// Stand-in for TUIKit's MessageLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.message): the list of a chat's messages.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        /** Level name shown beside a group member's name. */
        String getLevelName(String uid);

        /** Level icon shown beside a group member's name. */
        Drawable getLevel(String uid);
    }

    private final ListView listView;
    private final List<MessageInfo> messages = new ArrayList<>();
    private boolean groupChat;
    private OnItemClickListener onItemClickListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public MessageInfo getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return rowView(position, messages.get(position));
        }
    };

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        adapter.notifyDataSetChanged();
    }

    /** Copy / delete menu for one message. */
    public void showItemPopMenu(int position, MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
            } else {
                LocalIMStore.getInstance().deleteMessage(messageInfo.getId());
            }
            return true;
        });
        menu.show();
    }

    /** Draws the shown messages again (their senders' names and levels may have changed). */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** Replaces the shown messages (internal to the stand-in). */
    public void setMessages(List<MessageInfo> list, boolean groupChat) {
        this.groupChat = groupChat;
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private View rowView(int position, MessageInfo info) {
        Context context = getContext();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

        TextView name = new TextView(context);
        String userName = LocalIMStore.getInstance().getUserName(info.getFromUser());
        String label = TextUtils.isEmpty(userName) ? info.getFromUser() : userName;
        if (groupChat && onItemClickListener != null) {
            // The app's level lookups throw until its member list has loaded; the row then shows no level.
            try {
                label = label + " " + onItemClickListener.getLevelName(info.getFromUser());
                Drawable level = onItemClickListener.getLevel(info.getFromUser());
                name.setCompoundDrawablesWithIntrinsicBounds(null, null, level, null);
            } catch (RuntimeException ignored) {
                // no level for this sender yet
            }
        }
        name.setText(label);
        name.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, info);
            }
        });

        TextView content = new TextView(context);
        content.setText(String.valueOf(info.getExtra()));
        content.setTextSize(16);

        row.addView(name);
        row.addView(content);
        row.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, info);
            }
            return true;
        });
        return row;
    }
}
