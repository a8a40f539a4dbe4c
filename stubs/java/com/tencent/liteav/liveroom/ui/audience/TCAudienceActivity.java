package com.tencent.liteav.liveroom.ui.audience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the live-room module's audience screen: no stream is played, it shows the room it
 * was given.
 */
public class TCAudienceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView textView = new TextView(this);
        textView.setPadding(40, 40, 40, 40);
        textView.setText(intent.getStringExtra("room_title") + "\nRoom " + intent.getIntExtra("group_id", 0)
                + "\nAnchor: " + intent.getStringExtra("pusher_name") + " (" + intent.getStringExtra("pusher_id") + ")");
        setContentView(textView);
    }
}
