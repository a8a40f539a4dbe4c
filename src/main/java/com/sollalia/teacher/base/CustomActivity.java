/*
 * Base AppCompatActivity with the same navigation, dialog, preference and login helpers as
 * BaseFragment, sharing the "CLEAVER_MONKEY_TEACHER" preference file. Each instance registers with
 * ActivityCollector in onCreate and removes itself in onDestroy. While in the foreground it
 * listens for the "com.sollalia.logout" broadcast through LoginOutBroadcastReceiver. Its
 * clearCache wipes the store but rewrites the saved login inputs and AllStr.PROMISS, and
 * onOtherLogin builds on that to send the user back to LoginActivity.
 */
package com.sollalia.teacher.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sollalia.teacher.R;
import com.sollalia.teacher.receiever.LoginOutBroadcastReceiver;
import com.sollalia.teacher.ui.LoginActivity;
import com.sollalia.teacher.utils.ActivityCollector;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

public class CustomActivity extends AppCompatActivity {
    /**
     * Points at this activity from onCreate on.
     */
    public Activity mActivity;
    private ProgressDialog mProgressDialog;
    private LoginOutBroadcastReceiver locallReceiver;
    /**
     * Created with the activity and cancelled in onDestroy, which also stops its background
     * thread.
     */
    private Timer timer = new Timer();
    private int times;
    private QMUITipDialog textTipDialog;
    private Toast toast;
    private QMUITipDialog tipDialog;


    public CustomActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addActivity(this);
        mActivity = this;

        // One loading dialog per activity, reused by every showWait and hideWait call.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered in onResume and unregistered in onPause, so only the foreground activity
        // handles "com.sollalia.logout". The two calls must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException. RECEIVER_NOT_EXPORTED
        // keeps out broadcasts from other apps.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sollalia.logout");
        locallReceiver = new LoginOutBroadcastReceiver();
        ContextCompat.registerReceiver(this, locallReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(locallReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    protected void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    /**
     * Each key and value is stringified with toString; a null value throws NullPointerException.
     */
    protected void openActivityWithData(Class<?> cls, Map map) {
        Intent intent = new Intent(this, cls);
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String value = map.get(key).toString();
            intent.putExtra(key.toString(), value);
        }
        startActivity(intent);
    }

    /**
     * CLEAR_TASK with NEW_TASK empties the current task, so the target becomes its only activity.
     */
    protected void openActivityClearTop(Class<?> pClass) {
        Intent intent = new Intent(this,
                pClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * If the target is already in the back stack, the activities above it close and the existing
     * instance gets the intent.
     */
    protected void openActivityClear(Class<?> pClass) {
        Intent intent = new Intent(this,
                pClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Empty text is ignored; dismissal is posted on the window's decor view after 1500 ms and
     * targets the captured instance, not whatever the field holds later.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textTipDialog = new QMUITipDialog.Builder(this)
                .setTipWord(text)
                .create();
        textTipDialog.show();
        final QMUITipDialog shown = textTipDialog;

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.dismiss();
            }
        }, 1500);

    }

    protected void hideToast() {
        if (textTipDialog != null) {
            textTipDialog.dismiss();
        }
    }


    public void showWait() {
        tipDialog.show();
    }

    /**
     * 显示等待提示框，不可屏幕点击取消
     *
     * @param msg 提示消息文字
     */
    protected void showWaitWithCancle(String msg, DialogInterface.OnCancelListener listener) {
        // Closes any previous progress dialog before opening a new one: back cancels it and calls
        // listener, outside touches do not.
        if (this.mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        this.mProgressDialog = ProgressDialog.show(this,
                null, msg, false, true, listener);
        this.mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar));
        this.mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 等待提示框显示模式
     *
     * @param msg 提示消息文字
     */
    protected void updateWait(String msg) {
        // Updates the text of an open dialog; otherwise it opens a non-cancelable one.
        if (this.mProgressDialog != null) {
            mProgressDialog.setMessage(msg);
        } else {
            this.mProgressDialog = ProgressDialog.show(this,
                    null, msg);
            this.mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar));
        }
    }

    public boolean hideWait() {
        // Also closes the progress dialog of updateWait and showWaitWithCancle.
        if (this.mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // tipDialog is set in onCreate, so after that this returns true.
        if (tipDialog == null) return false;
        tipDialog.dismiss();
        return true;
    }

    /**
     * @return token
     */
    public String getToken() {
        return getCache(AllStr.TOKEN);
    }

    /**
     * @return 获取当前时间(秒)
     */
    public long getTimeNow() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取缓存数据
     *
     * @param title 缓存key
     * @return 返回结果
     */
    protected boolean getBooleanCache(String title, boolean defVal) {
        return getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).getBoolean(title, defVal);
    }

    /**
     * Returns "" for a missing key, so an empty result means "not stored".
     */
    public String getCache(String title) {
        return getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).getString(title, "");
    }

    public void setBooleanCache(Context mContext, String key, boolean value) {
        mContext.getSharedPreferences("CLEAVER_MONKEY_TEACHER",
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }


    /**
     * 保存缓存到sharePreference
     *
     * @param mContext 上下文
     * @param key      缓存名
     * @param value    缓存值
     */
    protected void setCache(Context mContext, String key, String value) {
        mContext.getSharedPreferences("CLEAVER_MONKEY_TEACHER",
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 清楚缓存
     *
     * @param mContext
     */
    protected void clearCache(Context mContext) {
        // Reads the saved account and password first, because the clear below erases them. They
        // are written back through this activity along with PROMISS = "1", so the login form stays
        // filled after logout.
        String account = getCache("inputAccount");

        String pwd = getCache("inputPwd");

        mContext.getSharedPreferences("CLEAVER_MONKEY_TEACHER",
                Context.MODE_PRIVATE).edit().clear().commit();


        setCache(this, "inputAccount", account);
        setCache(this, "inputPwd", pwd);
        setCache(this, AllStr.PROMISS, "1");
    }


    /**
     * The msg argument is not used; the dialog always shows the please_relogin string, and confirm
     * opens LoginActivity.
     */
    public void onTokenFail(String msg) {
        String message = getString(R.string.please_relogin);
        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.tip);
        builder.setMessage(message);
        builder .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(R.string.confirm, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                openActivity(LoginActivity.class);
                dialog.dismiss();
            }
        }).create(R.style.QMUI_Dialog).show();
    }


    public void toLoginActivity() {
        openActivity(LoginActivity.class);
    }

    /**
     * Unlike the fragment version, takes no tip: without a token it goes straight to LoginActivity
     * and returns false.
     */
    public boolean checkLoginAndLogin() {

        if (!TextUtils.isEmpty(getToken())) {
            return true;
        }
        toLoginActivity();
        return false;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }


    /**
     * Order: the toast is shown, the cache is cleared (keeping the input fields), this activity
     * finishes, then login starts in a new task with FLAG_ACTIVITY_CLEAR_TASK.
     */
    public void onOtherLogin() {
        showToast("您的账号在别处登录，请重新登录");
        clearCache(this);
        clearData();
        finish();
        openActivityClearTop(LoginActivity.class);

    }


    private void clearData() {

    }

    public void autoLogin() {


    }

    /**
     * True for null or "" only; a string of spaces counts as non-empty.
     */
    protected boolean isNullStr(String val) {
        if (val == null || val.equals("")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Colons are stripped from the cached mac; e.g. mac "aa:bb" and userId "42" give
     * "APP_aabb_42".
     */
    public String getClientId()// APP_<mac>_<userId>
    {
        return "APP_" + getCache(AllStr.MAC).replace(":", "") + "_" + getCache("userId");
    }

    public String getCachedUserId() {
        return getCache("userId");
    }


    /**
     * Removes this activity from ActivityCollector and dismisses its dialogs so none outlive the
     * window. It also cancels the timer; a cancelled Timer cannot schedule new tasks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        hideToast();
        hideWait();
        timer.cancel();

    }

    /**
     * Compares the main looper's thread with the calling thread, so it is true only on the UI
     * thread.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


}
