package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

/**
 * Stand-in for the chat kit's chat panel over the IM stand-in: title bar, message list, input and
 * send.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final EditText mInput;
    private final Button mSend;
    private TIMConversation mConversation;

    /**
     * Incoming messages of this conversation refresh the list.
     */
    private final TIMMessageListener mListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                if (msg.getConversation() == mConversation) {
                    showMessages();
                    break;
                }
            }
            return false;
        }
    };

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mMessageLayout = new MessageLayout(context);
        mInput = new EditText(context);
        mSend = new Button(context);
        mSend.setText("Send");
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(mSend);
        addView(mTitleBar);
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputBar);
    }

    /**
     * This stub wires only text sending; the real chat kit's default setup also brings voice,
     * emoji and more input panels.
     */
    public void initDefault() {
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInput.getText().toString();
                if (text.length() == 0) {
                    return;
                }
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                TIMMessage message = new TIMMessage();
                message.addElement(elem);
                mInput.setText("");
                mConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), code + ": " + desc, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        showMessages();
                    }
                });
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName());
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        showMessages();
        TIMManager.getInstance().removeMessageListener(mListener);
        TIMManager.getInstance().addMessageListener(mListener);
    }

    private void showMessages() {
        mMessageLayout.setMessages(mConversation.getMessages());
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(mListener);
    }
}
