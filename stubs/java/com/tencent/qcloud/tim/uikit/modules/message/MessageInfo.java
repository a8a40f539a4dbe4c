package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Stand-in for the chat kit's message item: one IM message as the list shows it.
 */
public class MessageInfo {
    private final TIMMessage mMessage;

    public MessageInfo(TIMMessage message) {
        mMessage = message;
    }

    public String getFromUser() {
        return mMessage.getSender();
    }

    public boolean isSelf() {
        return mMessage.isSelf();
    }

    /**
     * The text of the message; other elements show as their type.
     */
    public String getExtra() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < mMessage.getElementCount(); i++) {
            TIMElem elem = mMessage.getElement(i);
            text.append(elem.getType() == TIMElemType.Text ? ((TIMTextElem) elem).getText() : "[" + elem.getType() + "]");
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return getFromUser() + ": " + getExtra();
    }
}
