// Stand-in for the Tencent IM cloud behind com.tencent.imsdk.v2: the process-wide in-memory store of users, groups, messages and unread counts.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Holds everything the IM stand-ins show. Any user id may send: a message whose sender is not the
 * logged-in user is a message "received" by the logged-in user when they are its receiver (one-to-one)
 * or a member of its group. Listeners are called on the main thread.
 */
public final class LocalIMStore {

    public interface Listener {
        /**
         * Called after any change. {@code received} is the message just delivered to the logged-in
         * user by another user, or null for every other change.
         */
        void onStoreChanged(V2TIMMessage received);
    }

    /** One conversation as seen by one user. */
    public static final class Conversation {
        public final String id;
        public final boolean group;
        public final V2TIMMessage lastMessage;
        public final int unread;

        Conversation(String id, boolean group, V2TIMMessage lastMessage, int unread) {
            this.id = id;
            this.group = group;
            this.lastMessage = lastMessage;
            this.unread = unread;
        }
    }

    private static final class Group {
        String name;
        final Set<String> members = new LinkedHashSet<>();
    }

    private static final LocalIMStore INSTANCE = new LocalIMStore();

    private String loginUser;
    private long nextSeq = 1;
    private final Map<String, String> userNames = new HashMap<>();
    /** Where names not set with setUserName come from (the app's server keeps the profiles), or null. */
    private volatile Function<String, String> nameSource;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<V2TIMMessage> messages = new ArrayList<>();
    /** Unread count per "owner|conversation key". */
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private LocalIMStore() {
    }

    public static LocalIMStore getInstance() {
        return INSTANCE;
    }

    // ---- users ----

    /** The user logged in through V2TIMManager.login, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    void login(String userId) {
        synchronized (this) {
            loginUser = userId;
        }
        notifyListeners(null);
    }

    /** Sets the display name of a user (shown in titles, senders and member lists). */
    public void setUserName(String userId, String name) {
        synchronized (this) {
            userNames.put(userId, name);
        }
        notifyListeners(null);
    }

    /** Names of users not named with setUserName are asked of source (called outside the store's lock). */
    public void setNameSource(Function<String, String> source) {
        nameSource = source;
    }

    /** The display name set for a user, else the one the name source gives, or null. */
    public String getUserName(String userId) {
        String name;
        synchronized (this) {
            name = userNames.get(userId);
        }
        Function<String, String> source = nameSource;
        return name != null || source == null || userId == null ? name : source.apply(userId);
    }

    // ---- groups ----

    /** Creates the group, or renames it and adds the members when it exists. */
    public void createGroup(String groupId, String name, Collection<String> memberIds) {
        synchronized (this) {
            Group group = groupOf(groupId);
            if (!TextUtils.isEmpty(name)) {
                group.name = name;
            }
            if (memberIds != null) {
                group.members.addAll(memberIds);
            }
        }
        notifyListeners(null);
    }

    public void addGroupMembers(String groupId, Collection<String> memberIds) {
        createGroup(groupId, null, memberIds);
    }

    public void removeGroupMembers(String groupId, Collection<String> memberIds) {
        synchronized (this) {
            Group group = groups.get(groupId);
            if (group == null || memberIds == null) {
                return;
            }
            group.members.removeAll(memberIds);
        }
        notifyListeners(null);
    }

    /** The member ids of a group in joining order; empty when the group is unknown. */
    public synchronized List<String> getGroupMembers(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? new ArrayList<>() : new ArrayList<>(group.members);
    }

    /** The group's name, or null when the group is unknown or unnamed. */
    public synchronized String getGroupName(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? null : group.name;
    }

    private Group groupOf(String groupId) {
        Group group = groups.get(groupId);
        if (group == null) {
            group = new Group();
            groups.put(groupId, group);
        }
        return group;
    }

    // ---- messages ----

    /** Stores a one-to-one text message; the receiver's unread count for the sender goes up by one. */
    public V2TIMMessage sendC2CTextMessage(String fromUserId, String toUserId, String text) {
        requireId(fromUserId);
        requireId(toUserId);
        V2TIMMessage message;
        boolean received;
        synchronized (this) {
            message = new V2TIMMessage(nextSeq++, fromUserId, toUserId, null, text);
            messages.add(message);
            if (!toUserId.equals(fromUserId)) {
                addUnread(toUserId, key(fromUserId, false));
            }
            received = loginUser != null && loginUser.equals(toUserId) && !loginUser.equals(fromUserId);
        }
        notifyListeners(received ? message : null);
        return message;
    }

    /**
     * Stores a group text message; every member but the sender gets one more unread. An unknown
     * group is created with the sender as its only member.
     */
    public V2TIMMessage sendGroupTextMessage(String fromUserId, String groupId, String text) {
        requireId(fromUserId);
        requireId(groupId);
        V2TIMMessage message;
        boolean received;
        synchronized (this) {
            Group group = groupOf(groupId);
            if (group.members.isEmpty()) {
                group.members.add(fromUserId);
            }
            message = new V2TIMMessage(nextSeq++, fromUserId, null, groupId, text);
            messages.add(message);
            for (String member : group.members) {
                if (!member.equals(fromUserId)) {
                    addUnread(member, key(groupId, true));
                }
            }
            received = loginUser != null && !loginUser.equals(fromUserId) && group.members.contains(loginUser);
        }
        notifyListeners(received ? message : null);
        return message;
    }

    public void deleteMessage(String msgId) {
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).getMsgID().equals(msgId)) {
                    messages.remove(i);
                }
            }
        }
        notifyListeners(null);
    }

    /** The messages of one conversation of a user, oldest first. */
    public synchronized List<V2TIMMessage> getMessages(String owner, String conversationId, boolean group) {
        List<V2TIMMessage> result = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (conversationId.equals(peerOf(owner, m, group))) {
                result.add(m);
            }
        }
        return result;
    }

    /** The conversations of a user, the one with the newest message first. */
    public synchronized List<Conversation> getConversations(String owner) {
        Map<String, V2TIMMessage> last = new LinkedHashMap<>();
        for (V2TIMMessage m : messages) {
            boolean group = m.getGroupID() != null;
            String peer = peerOf(owner, m, group);
            if (peer != null) {
                last.put(key(peer, group), m);
            }
        }
        List<Conversation> result = new ArrayList<>();
        for (V2TIMMessage m : last.values()) {
            boolean group = m.getGroupID() != null;
            String peer = peerOf(owner, m, group);
            Integer count = unread.get(owner + "|" + key(peer, group));
            result.add(new Conversation(peer, group, m, count == null ? 0 : count));
        }
        result.sort((a, b) -> Long.compare(b.lastMessage.getSeq(), a.lastMessage.getSeq()));
        return result;
    }

    /** Sets the user's unread count of a conversation to zero. */
    public void markRead(String owner, String conversationId, boolean group) {
        synchronized (this) {
            Integer count = unread.remove(owner + "|" + key(conversationId, group));
            if (count == null || count == 0) {
                return;
            }
        }
        notifyListeners(null);
    }

    /** Removes all users, groups, messages and the login (listeners stay). */
    public void reset() {
        synchronized (this) {
            loginUser = null;
            nextSeq = 1;
            userNames.clear();
            groups.clear();
            messages.clear();
            unread.clear();
        }
        notifyListeners(null);
    }

    /** The conversation id under which {@code owner} sees the message, or null if not theirs. */
    private String peerOf(String owner, V2TIMMessage m, boolean group) {
        if (owner == null) {
            return null;
        }
        if (group) {
            if (m.getGroupID() == null) {
                return null;
            }
            Group g = groups.get(m.getGroupID());
            boolean member = g != null && g.members.contains(owner);
            return member || owner.equals(m.getSender()) ? m.getGroupID() : null;
        }
        if (m.getGroupID() != null) {
            return null;
        }
        if (owner.equals(m.getSender())) {
            return m.getUserID();
        }
        return owner.equals(m.getUserID()) ? m.getSender() : null;
    }

    private void addUnread(String owner, String conversationKey) {
        String k = owner + "|" + conversationKey;
        Integer count = unread.get(k);
        unread.put(k, count == null ? 1 : count + 1);
    }

    private static void requireId(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("empty user or group id");
        }
    }

    private static String key(String id, boolean group) {
        return (group ? "group:" : "c2c:") + id;
    }

    // ---- listeners ----

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(V2TIMMessage received) {
        Runnable task = () -> {
            for (Listener listener : listeners) {
                listener.onStoreChanged(received);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
