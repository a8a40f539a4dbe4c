/*
 * One screen serves both texts: start() puts the isService flag into the intent, and onCreate
 * reads it back to pick both the title and the body string resources. Back finishes the activity.
 */
package com.sollalia.teacher.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;

/**
 * Shows the service agreement (isService true) or the privacy policy.
 */
public class AgreementActivity extends CustomActivity {

    public static void start(Context context, boolean isService) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("isService", isService);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // When the extra is missing, as when the activity is launched without start(), the flag
        // defaults to true and the service agreement is shown.
        boolean isService = getIntent().getBooleanExtra("isService", true);
        ((TextView) findViewById(R.id.tv_title)).setText(isService ? R.string._fuwuxieyi_ : R.string._yinsiquanxian_);
        ((TextView) findViewById(R.id.tv_info)).setText(isService ? R.string.service_agreement : R.string.privacy_policy);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
