package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat kit's message list. Row 0 is an empty header, so a row's position is its
 * message index plus one, as the callers count it.
 */
public class MessageLayout extends ListView {
    private final List<MessageInfo> mList = new ArrayList<>();
    private final ArrayAdapter<MessageInfo> mAdapter;

    public MessageLayout(Context context) {
        super(context);
        addHeaderView(new View(context), null, false);
        mAdapter = new ArrayAdapter<MessageInfo>(context, android.R.layout.simple_list_item_1, mList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // 自己发的消息靠右
                view.setGravity(getItem(position).isSelf() ? Gravity.END : Gravity.START);
                return view;
            }
        };
        setAdapter(mAdapter);
    }

    public void setMessages(List<TIMMessage> messages) {
        mList.clear();
        for (TIMMessage message : messages) {
            mList.add(new MessageInfo(message));
        }
        mAdapter.notifyDataSetChanged();
        setSelection(mAdapter.getCount());
    }

    /**
     * Only long clicks are forwarded in this stub; onUserIconClick is never called, as its rows
     * have no avatar.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onMessageLongClick(view, position, mList.get(position - 1));
                return true;
            }
        });
    }

    /**
     * The item menu: copy the message's text.
     */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        // This stub offers only Copy; the real chat kit's menu also deletes and revokes messages.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("Copy");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
                return true;
            }
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
