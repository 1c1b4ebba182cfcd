// Stand-in for TUIKit's ConversationManagerKit (com.tencent.qcloud.tim.uikit.modules.conversation): the logged-in user's conversations and unread total.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();
    private int lastTotal = -1;

    private ConversationManagerKit() {
        // Watchers hear of every change of the total.
        LocalIMStore.getInstance().addListener(received -> {
            int total = getUnreadTotal();
            if (total != lastTotal) {
                notifyWatchers(total);
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Reports the current total to every watcher and the conversation list to the callback (may be null). */
    public void loadConversation(IUIKitCallBack callBack) {
        List<ConversationInfo> list = conversations();
        notifyWatchers(getUnreadTotal());
        if (callBack != null) {
            // The callback gets a plain List of ConversationInfo here, unlike TUIKit, which passes
            // its ConversationProvider.
            callBack.onSuccess(list);
        }
    }

    /** Sum of the logged-in user's unread counts. */
    public int getUnreadTotal() {
        LocalIMStore store = LocalIMStore.getInstance();
        String me = store.getLoginUser();
        int total = 0;
        if (me != null) {
            for (LocalIMStore.Conversation c : store.getConversations(me)) {
                total += c.unread;
            }
        }
        return total;
    }

    /** The logged-in user's conversations, newest first. */
    List<ConversationInfo> conversations() {
        LocalIMStore store = LocalIMStore.getInstance();
        String me = store.getLoginUser();
        List<ConversationInfo> result = new ArrayList<>();
        if (me == null) {
            return result;
        }
        for (LocalIMStore.Conversation c : store.getConversations(me)) {
            String name = c.group ? store.getGroupName(c.id) : store.getUserName(c.id);
            String title = TextUtils.isEmpty(name) ? c.id : name;
            result.add(new ConversationInfo(c.id, title, c.group, c.unread, c.lastMessage.getText()));
        }
        return result;
    }

    private void notifyWatchers(int total) {
        lastTotal = total;
        for (MessageUnreadWatcher watcher : watchers) {
            watcher.updateUnread(total);
        }
    }
}
