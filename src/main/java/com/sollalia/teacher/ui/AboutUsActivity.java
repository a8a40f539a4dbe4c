/*
 * Shows the app's version code, prefixed with "V", in the version view of the about layout; the
 * back button finishes the activity.
 */
package com.sollalia.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;
import com.sollalia.teacher.utils.MyUtils;

/**
 * About us: the app's name (in the layout) and version.
 */
public class AboutUsActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls, or they find no views.
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.version)).setText("V" + MyUtils.getVersionCode(this));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
