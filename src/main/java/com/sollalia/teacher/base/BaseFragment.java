/*
 * Base Fragment that gives screens shared helpers for starting activities, showing tip and
 * progress dialogs, reading and writing the SharedPreferences file "CLEAVER_MONKEY_TEACHER", and
 * checking login. A login counts only when a non-empty string is stored under AllStr.TOKEN, and
 * every login helper ends by opening LoginActivity. onAttach captures the host activity and builds
 * the loading dialog, so showWait works only after attach. CustomActivity uses the same preference
 * file and key names, so both see one shared store.
 */
package com.sollalia.teacher.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sollalia.teacher.R;
import com.sollalia.teacher.ui.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Iterator;
import java.util.Map;

public class BaseFragment extends Fragment{
    /**
     * Set in onAttach; until then getContext falls back to the application instance.
     */
    private Activity activity;//绑定到的Activity
    private QMUITipDialog tipDialog;
    private ProgressDialog mProgressDialog;
    private QMUITipDialog textTipDialog;
    private Toast toast;

    public BaseFragment() {
    }

    /**
     * Returns the application object before onAttach and the host activity after it, so the
     * helpers below have a Context even when called early.
     */
    @Override
    public Context getContext() {
        if (activity == null) {
            return MyApplication.getInstance();
        } else {
            return activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Built once on each attach and reused by showWait and hideWait; showWait called before
        // this line runs would dereference null.
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    /**
     * Each key and value is turned into a String with toString, so {"id": 5} becomes the string
     * extra "id" = "5"; a null value throws NullPointerException.
     */
    protected void openActivityWithData(Class<?> cls, Map map) {
        Intent intent = new Intent(getContext(), cls);
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            String value = map.get(key).toString();
            intent.putExtra(key.toString(), value);
        }
        startActivity(intent);
    }

    protected void openActivity(Class<?> pClass) {
        Intent intent = new Intent(getContext(), pClass);
        startActivity(intent);
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task and starts the target
     * as its only member.
     */
    protected void openActivityClearTop(Class<?> pClass) {
        Intent intent = new Intent(getContext(),
                pClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP: if the target already sits in the back stack, the activities
     * above it are closed and that instance receives the intent instead of a new one being
     * created.
     */
    protected void openActivityClear(Class<?> pClass) {
        Intent intent = new Intent(getContext(),
                pClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Empty or null text is ignored. Dismissal is posted on the fragment's view after 1500 ms, so
     * getView() must be non-null, meaning the view has been created.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textTipDialog = new QMUITipDialog.Builder(getContext())
                .setTipWord(text)
                .create();
        textTipDialog.show();
        // Captures this dialog instance so the delayed dismiss closes it, even if a later call has
        // already replaced textTipDialog.
        final QMUITipDialog shown = textTipDialog;

        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                shown.dismiss();
            }
        }, 1500);

    }

    /**
     * Dismisses only the most recent tip dialog; older ones close through their own delayed
     * dismiss.
     */
    protected void hideToast() {
        if (textTipDialog != null) {
            textTipDialog.dismiss();
        }
    }

    public void showWait() {
        tipDialog.show();
        Log.e("DDD", "showWait: **********************"  + tipDialog);
    }

    /**
     * 显示等待提示框，不可屏幕点击取消
     *
     * @param msg 提示消息文字
     */
    protected void showWaitWithCancle(String msg, DialogInterface.OnCancelListener listener) {
        // Closes any earlier progress dialog first, so replacing the field never leaves one on
        // screen.
        if (this.mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // cancelable=true lets the back key cancel the dialog and call listener; touches outside
        // are turned off just below.
        this.mProgressDialog = ProgressDialog.show(getContext(),
                null, msg, false, true, listener);
        this.mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progressbar));
        this.mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 等待提示框显示模式
     *
     * @param msg 提示消息文字
     */
    protected void updateWait(String msg) {
        // Reuses an open progress dialog and only swaps its text. Otherwise it opens a new one
        // with the three-argument show, which is not cancelable.
        if (this.mProgressDialog != null) {
            mProgressDialog.setMessage(msg);
        } else {
            this.mProgressDialog = ProgressDialog.show(getContext(),
                    null, msg);
            this.mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progressbar));
        }
    }

    public boolean hideWait() {
        Log.e("DDD", "hideWait: ==============>" + tipDialog);
        // Also closes the progress dialog of updateWait and showWaitWithCancle.
        if (this.mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Returns false only when the loading dialog was never built, i.e. before onAttach.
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
     * @return 获取当前时间
     */
    public long getTimeNow() {
        // Unix time in whole seconds; integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取缓存数据
     *
     * @param title 缓存key
     * @return 返回结果
     */
    protected String getCache(String title) {
        // A missing key yields "", which is why callers test the result with TextUtils.isEmpty
        // rather than against null.
        return getContext().getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).getString(title, "");
    }

    protected boolean getBooleanCache(String title, boolean defVal) {
        return getContext().getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).getBoolean(title, defVal);
    }

    /**
     * 保存缓存到sharePreference
     *
     * @param mContext 上下文
     * @param key      缓存名
     * @param value    缓存值
     */
    protected void setCache(Context mContext, String key, String value) {
        // commit writes synchronously; its boolean result is ignored.
        mContext.getSharedPreferences("CLEAVER_MONKEY_TEACHER",
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public void setBooleanCache(Context mContext, String key, boolean value) {
        mContext.getSharedPreferences("CLEAVER_MONKEY_TEACHER",
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * 清楚缓存
     *
     * @param mContext
     */
    protected void clearCache(Context mContext) {
        mContext.getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * An empty msg falls back to the please_relogin string. Confirm only opens LoginActivity and
     * leaves the cached token as it is.
     */
    public void onTokenFail(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.please_relogin);
        }
        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(getContext()).setTitle(R.string.tip);
        builder.setMessage(msg);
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
     * Keeps the guest visit counter across the wipe: if it read "AAA" before, clearCache removes
     * it and setCache writes "AAA" back.
     */
    public void clearAll() {
        String visitCount = getCache(AllStr.VISIT_COUNT);
        clearCache(getContext());
        clearData();
        setCache(getContext(), AllStr.VISIT_COUNT, visitCount);
    }

    private void clearData() {

    }

    /**
     * A stored token returns true at once. Without a tip, login opens directly; with a tip, a
     * confirm dialog is shown and false is returned straight away, before the user chooses.
     */
    public boolean checkLoginAndLogin(@Nullable String tip) {
        if (!TextUtils.isEmpty(getToken())) {
            return true;
        }
        if (TextUtils.isEmpty(tip)) {
            openActivity(LoginActivity.class);
            return false;
        }
        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(getContext()).setTitle(R.string.tip);
        builder.setMessage(tip);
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

        return false;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Unlike CustomActivity.clearCache, the fragment version wipes every key, including saved
     * inputs. The host activity is finished before login starts in a cleared task.
     */
    public void onOtherLogin() {
        showToast("您的账号在别处登录，请重新登录");
        clearCache(getContext());
        clearData();
        getActivity().finish();
        openActivityClearTop(LoginActivity.class);
    }

    /**
     * Guests get a limited number of passes. From an empty counter, calls one to eight see lengths
     * 0 to 7, append 'A' and return true; the ninth sees "AAAAAAAA" (length 8) and returns false.
     * A stored token returns true without touching the counter.
     */
    public boolean checkLogin() {
        if (!TextUtils.isEmpty(getToken())) {
            return true;
        }
        String strCount = getCache(AllStr.VISIT_COUNT);
        if (strCount.length() < 8) {
            setCache(getContext(), AllStr.VISIT_COUNT, strCount + 'A');
            return true;
        }
        return false;
    }

    public void autoLogin() {
    }

}
