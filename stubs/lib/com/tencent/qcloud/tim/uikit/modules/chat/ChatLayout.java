// Stand-in for Tencent IM's TUIKit (com.tencent.qcloud.tim.uikit): in-process chat view (title bar, messages, input row).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.imsdk.v2.LocalIMStore;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    /** New messages are marked read only while the chat is the screen in front (TUIKit's current chat), not from a chat left open behind others. */
    private final LocalIMStore.Listener storeListener = received -> refresh(isShown() && inFront());

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sending from the input row stores a text message from the logged-in user in this chat. */
    public void initDefault() {
        titleBar.setTitle("聊天", ITitleBarLayout.POSITION.MIDDLE);
        inputLayout.setOnSendListener(this::send);
    }

    /** Shows the conversation's messages and marks it read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        String title = TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName();
        titleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE);
        inputLayout.setGroupChat(isGroup());
        refresh(true);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalIMStore.getInstance().addListener(storeListener);
        refresh(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalIMStore.getInstance().removeListener(storeListener);
        super.onDetachedFromWindow();
    }

    private boolean inFront() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == ActivityUtils.getTopActivity();
    }

    private boolean isGroup() {
        return chatInfo.getType() == ChatInfo.TYPE_GROUP;
    }

    /**
     * Only text is sent in this stub, and it goes into the in-process store. With no login or no
     * chat set, the text is dropped without an error. TUIKit's chat sends through the IM SDK and
     * also handles media messages.
     */
    private void send(String text) {
        LocalIMStore store = LocalIMStore.getInstance();
        String me = store.getLoginUser();
        if (me == null || chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }
        if (isGroup()) {
            store.sendGroupTextMessage(me, chatInfo.getId(), text);
        } else {
            store.sendC2CTextMessage(me, chatInfo.getId(), text);
        }
    }

    private void refresh(boolean markRead) {
        LocalIMStore store = LocalIMStore.getInstance();
        String me = store.getLoginUser();
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId()) || me == null) {
            return;
        }
        boolean group = isGroup();
        messageLayout.setMessages(MessageInfoUtil.TIMMessages2MessageInfos(
                store.getMessages(me, chatInfo.getId(), group), !group), group);
        if (markRead) {
            store.markRead(me, chatInfo.getId(), group);
        }
    }
}
