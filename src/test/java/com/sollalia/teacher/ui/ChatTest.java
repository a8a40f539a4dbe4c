/*
 * A Robolectric test of the teacher's chat flow from the follower list to the Message tab. Tapping
 * the first follower gives the intent that builds ChatActivity. Text goes in and is sent through
 * ChatLayout's input children, picked by position, and the message list must grow to two items
 * ending with the sent text. The test then opens home on the conversation list and feeds in a
 * message from another peer with TIMManager. Selecting another tab and then the Message tab again
 * makes that peer's conversation come first, and tapping it starts a chat whose chatInfo carries
 * that peer's id.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A follower opens a chat, a sent text shows there and on the Message tab, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void followerChatSendsTextAndMessageTabListsNewestFirst() throws Exception {
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView rv = follows.findViewById(R.id.rv_follows);
        // Waits until the follower list has laid out at least one row.
        TestSupport.waitUntil(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent intent = shadowOf(follows).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ChatLayout panel = chat.findViewById(R.id.chat_layout);
        // Positional: child 2 of the chat layout is the input bar, whose child 0 is the text field
        // and child 1 the send button.
        ViewGroup input = (ViewGroup) panel.getChildAt(2);
        ((EditText) input.getChildAt(0)).setText("Hello");
        input.getChildAt(1).performClick();
        ListView messages = panel.getMessageLayout();
        // The sent text is expected as the second list item.
        TestSupport.waitUntil(() -> messages.getAdapter().getCount() == 2);
        assertTrue(messages.getAdapter().getItem(1).toString().endsWith("Hello"));
        // Calls the long-click listener directly on the sent message's row, which must show a
        // popup menu.
        messages.getOnItemLongClickListener().onItemLongClick(messages, messages.getChildAt(1), 1, 0);
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
        ((ViewGroup) panel.getTitleBar()).getChildAt(0).performClick();
        assertTrue(chat.isFinishing());

        HomeActivity home = MyFragmentTest.home(TestSupport.TEACHER, TestSupport.TEACHER_PWD, 1);
        // The conversation list lives in the view of the fragment home is currently showing.
        ListView list = home.mContent.getView().findViewById(R.id.lv_conversation);
        // Items read as the peer id, a newline, then the last message text.
        assertEquals("web_2001\nHello", list.getAdapter().getItem(0));
        // a newer message from another follower goes first when the tab shows again
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText("Hi");
        msg.addElement(elem);
        // A C2C text from web_2002, arriving after the sent Hello.
        TIMManager.getInstance().receive(TIMConversationType.C2C, "web_2002", "web_2002", msg);
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        // Leaving and reselecting the Message tab makes it show again, which reloads the list.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        TestSupport.idleFor(100);
        assertEquals("web_2002\nHi", list.getAdapter().getItem(0));
        assertEquals("web_2001\nHello", list.getAdapter().getItem(1));
        // A null view is enough here, since only the position selects the conversation.
        list.performItemClick(null, 0, 0);
        assertEquals("web_2002", ((ChatInfo) shadowOf(home).getNextStartedActivity().getSerializableExtra("chatInfo")).getId());
    }
}
