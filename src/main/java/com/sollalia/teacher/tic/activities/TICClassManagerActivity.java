/*
 * Logs in with the user id and signature from the launching intent, then lets the user either
 * create a classroom group for a typed room number or open the classroom screen for it. Login
 * starts in onCreate without waiting, and each outcome is reported by toast. Create only sets up
 * the group and stays on this screen, while enter hands the id, signature and room number to
 * TICClassMainActivity.
 */
package com.sollalia.teacher.tic.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sollalia.teacher.R;
import com.sollalia.teacher.tic.core.TICManager;
import com.tencent.trtc.TRTCCloudDef;

/**
 * 课堂管理：登录后按输入的课堂号创建课堂或进入课堂
 */
public class TICClassManagerActivity extends TicBaseActvity {
    private EditText etRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else here, because the base class sets mTicManager in its
        // onCreate and the login call below needs it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_manager);
        mUserID = getIntent().getStringExtra("USER_ID");
        mUserSig = getIntent().getStringExtra("USER_SIG");
        etRoom = findViewById(R.id.et_room);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClassroom();
            }
        });
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterClassroom();
            }
        });

        // A successful login only stores the id and signature inside the manager, so nothing
        // happens on screen; a failure shows the id with the code and message.
        mTicManager.login(mUserID, mUserSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast(mUserID + ":登录失败, err:" + errCode + "  msg: " + errMsg);
            }
        });
    }

    /**
     * 输入的课堂号，未输入时提示并返回 -1
     */
    private int getRoomId() {
        String room = etRoom.getText().toString();
        if (TextUtils.isEmpty(room)) {
            postToast("请输入课堂号");
            return -1;
        }
        // Typed text such as "1024" becomes 1024.
        return Integer.parseInt(room);
    }

    /**
     * The room number is final so the anonymous callback can capture it for its toasts.
     */
    private void createClassroom() {
        final int roomId = getRoomId();
        if (roomId < 0) {
            return;
        }
        // The manager keeps this video-call scene and uses it later when joinClassroom enters the
        // TRTC room.
        mTicManager.createClassroom(roomId, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                postToast("创建课堂成功, 房间号：" + roomId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("创建课堂失败, 房间号：" + roomId + " err:" + errCode + " msg:" + errMsg);
            }
        });
    }

    /**
     * Entering does not depend on a create call from this screen; a valid number goes straight to
     * the classroom activity as an int extra.
     */
    private void enterClassroom() {
        int roomId = getRoomId();
        if (roomId < 0) {
            return;
        }
        Intent intent = new Intent(this, TICClassMainActivity.class);
        intent.putExtra("USER_ID", mUserID);
        intent.putExtra("USER_SIG", mUserSig);
        intent.putExtra("USER_ROOM", roomId);
        startActivity(intent);
    }
}
