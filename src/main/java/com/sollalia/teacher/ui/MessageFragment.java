/*
 * Lists the instant-messaging conversations held by TIMManager, one row per conversation with the
 * peer on the first line and the text of its last message below. Tapping a row opens ChatActivity
 * for that conversation. The adapter is created in init, and rows are rebuilt on every onResume
 * and whenever the fragment is shown again. mConversations and the adapter are filled in the same
 * order, which lets a tapped position index its conversation.
 */
package com.sollalia.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.LazyFragment;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends LazyFragment {
    private final List<TIMConversation> mConversations = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        addRecentContactsFragment();
    }

    private void addRecentContactsFragment() {
        ListView listView = rootView.findViewById(R.id.lv_conversation);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mConversations because showConversations adds
                // exactly one adapter row per conversation, in the same order.
                TIMConversation conversation = mConversations.get(position);
                ChatActivity.start(getContext(), conversation.getType(), conversation.getPeer());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, so the list is current each time the tab
        // is shown.
        if (!hidden) showConversations();
    }

    // 最近会话，最新的在前：对方与最后一条消息
    private void showConversations() {
        // Both the list and the adapter are cleared before refilling, so repeated calls do not
        // duplicate rows.
        mConversations.clear();
        mConversations.addAll(TIMManager.getInstance().getConversationList());
        mAdapter.clear();
        for (TIMConversation conversation : mConversations) {
            TIMMessage msg = conversation.getLastMsg();
            StringBuilder row = new StringBuilder(conversation.getPeer()).append('\n');
            // Only text elements are appended, joined with no separator. A last message with no
            // text element yields a row with just the peer and a newline.
            for (int i = 0; i < msg.getElementCount(); i++) {
                if (msg.getElement(i) instanceof TIMTextElem) row.append(((TIMTextElem) msg.getElement(i)).getText());
            }
            mAdapter.add(row.toString());
        }
    }
}
