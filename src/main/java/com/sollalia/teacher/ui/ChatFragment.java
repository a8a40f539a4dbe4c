/*
 * Shows one chat conversation inside its host activity through the chat UI kit's ChatLayout.
 * onCreateView only inflates the layout. onResume reads the conversation from the fragment
 * arguments under chatInfo and, when that is present, sets up the chat panel, the title bar back
 * button and the long-press menu on messages. Audio playback stops on pause, and the chat is
 * exited on destroy if the panel was set up.
 */
package com.sollalia.teacher.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sollalia.teacher.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatFragment extends BaseFragment {

    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private View mBaseView;
    private TitleBarLayout mTitleBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    /**
     * Needs mBaseView from onCreateView and a non-null mChatInfo, which onResume checks. It runs
     * on every resume, so initDefault, setChatInfo and the listeners are applied again each time.
     */
    private void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        // 传入ChatInfo，作为聊天界面的必要参数,其中包括聊天的基本信息
        mChatLayout.setChatInfo(mChatInfo);
        // 获取标题栏部件（面板的一部分），进行定制
        mTitleBar = mChatLayout.getTitleBar();

        // 左上角返回按钮（标题栏的一部分），消息界面在聊天框架所在的activity内，需要提供返回事件
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });

        if (mChatInfo.getType() == TIMConversationType.C2C) {
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //位置减一得到实际的消息
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments must be set before the fragment resumes, or this call throws
        // NullPointerException; a missing chatInfo entry only skips setup.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any message audio playing through the shared AudioPlayer so it does not go on once
        // the chat is hidden.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mChatLayout stays null when onResume never found chat info, so exitChat runs only on a
        // panel that initView set up.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
