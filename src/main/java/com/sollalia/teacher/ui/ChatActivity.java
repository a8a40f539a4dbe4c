/*
 * Opens a chat: start() builds a ChatInfo from the conversation type and id, uses the id as the
 * chat name too, and sends it as the "chatInfo" extra. onCreate hands all the intent extras to a
 * ChatFragment as its arguments.
 */
package com.sollalia.teacher.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Host of ChatFragment: the conversation with one user or group.
 */
public class ChatActivity extends CustomActivity {

    public static void start(Context context, TIMConversationType type, String id) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(id);
        chatInfo.setType(type);
        chatInfo.setChatName(id);
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("chatInfo", chatInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation; otherwise two fragments would stack in the container.
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.chat_container, fragment).commit();
        }
    }
}
