/*
 * Handles sign-in. The confirm button is enabled only while the account field holds 11 characters
 * or an email address and the password holds 6 to 16 characters; this state is tracked in
 * phoneCheck and pwdCheck, which both text watchers update. Confirming asks SaltPresenter for
 * salts, and showSalt hashes the password with the old salt and then the new one before passing
 * the result to LoginPresenter. loginSuc caches the session data and logs into TIMManager, and
 * only when that succeeds does HomeActivity open. On first launch an agreement dialog must be
 * accepted, or the screen closes.
 */
package com.sollalia.teacher.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.bean.TokenBean;
import com.sollalia.teacher.mvp.login.LoginContract;
import com.sollalia.teacher.mvp.login.LoginPresenter;
import com.sollalia.teacher.mvp.salt.SaltContract;
import com.sollalia.teacher.mvp.salt.SaltPresenter;
import com.sollalia.teacher.utils.MD5Utils;
import com.sollalia.teacher.utils.MacUtil;
import com.sollalia.teacher.weight.CommonDialog;
import com.sollalia.teacher.weight.MyClickableSpan;
import com.lanlador.base.utils.AllUtils;
import com.lanlador.base.utils.LanguageUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class LoginActivity extends CustomActivity implements LoginContract.ILoginView, SaltContract.ISaltView {


    @Bind(R.id.et_phone_email)
    EditText etPhoneEmail;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.open_pwd)
    ToggleButton openPwd;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.to_regist)
    TextView toRegist;

    private LoginPresenter mPresenter;

    private boolean phoneCheck;
    private boolean pwdCheck;
    private SaltPresenter sPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
        showPromise();

    }

    private void showPromise() {
        // An empty cached "promiss" value means the agreement was never accepted; onPositiveClick
        // stores "1" so the dialog is not shown on later launches.
        if (TextUtils.isEmpty(getCache("promiss"))) {
            //展示协议窗口
            showTip();

        }
    }

    private void showTip() {
        // These are character offsets into R.string.sever_content for the two link ranges, with a
        // separate set for Chinese because the text differs. They must be updated along with the
        // string, since setSpan throws IndexOutOfBoundsException when an end is past the text
        // length.
        int start = 72;
        int end = 109;
        int start2 = 116;
        int end2 = 160;
        if (LanguageUtils.isChinese()) {
            start = 102;
            end = 108;
            start2 = 109;
            end2 = 115;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.service_and_promise))
                .setNegtive(getString(R.string.zanbushiyong))
                .setPositive(getString(R.string.tongyi))
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                setCache(mActivity, "promiss", "1");

            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                // Declining closes the login screen, so no sign-in is possible until the agreement
                // is accepted.
                mActivity.finish();
            }
        });
        dialog.show();
        TextView messageTv = dialog.getMessageTv();
        SpannableString ss = new SpannableString(getString(R.string.sever_content));
        MyClickableSpan clickableSpan = new MyClickableSpan(getString(R.string._fuwuxieyi_), new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(mActivity, true);
            }
        });
        // Each link range gets both an accent colour span and a clickable span that opens
        // AgreementActivity, with true for the first range and false for the second.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.colorAccent)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        MyClickableSpan clickableSpan2 = new MyClickableSpan(getString(R.string._yinsiquanxian_), new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(mActivity, false);
            }
        });
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.colorAccent)), start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans receive no taps; the white highlight
        // colour hides the default tap highlight.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setHighlightColor(Color.parseColor("#ffffff"));
        messageTv.setText(ss);
    }

    private void init() {
        // A remembered account comes from loginSuc, which caches inputAccount and inputPwd;
        // prefilling both fields and setting both checks to true enables the button without
        // typing.
        if (!TextUtils.isEmpty(getCache("inputAccount"))) {
            etPhoneEmail.setText(getCache("inputAccount"));
            etPwd.setText(getCache("inputPwd"));
            btnConfirm.setEnabled(true);
            phoneCheck = pwdCheck = true;
        }
        mPresenter = new LoginPresenter(this);
        sPresenter = new SaltPresenter(this);
        if (LanguageUtils.isChinese()) {
            String str = toRegist.getText().toString();
            SpannableString spannableString = new SpannableString(str);
            // In Chinese only, the first five characters of the register text get color_disable; a
            // text shorter than five characters would make setSpan throw.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_disable)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            toRegist.setText(spannableString);
        }

        openPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //明文
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPwd.setTypeface(Typeface.DEFAULT);
                } else {
                    //密文
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etPwd.setTypeface(Typeface.DEFAULT);
                }
                // Puts the cursor back at the end of the password after each toggle.
                Editable etable = etPwd.getText();
                Selection.setSelection(etable, etable.length());
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The eye toggle is shown only while the password is non-empty. pwdCheck holds for
                // 6 to 16 characters inclusive, so 5 gives false and 16 gives true. The last line
                // sets the button from both checks, whichever branch ran.
                int length = s.length();
                if (length != 0) {
                    //眼睛可以见可以操作
                    openPwd.setVisibility(View.VISIBLE);
                    pwdCheck = length >= 6 && length <= 16;
                    if (phoneCheck && pwdCheck) {
                        //按钮可以使用
                        btnConfirm.setEnabled(true);
                    }

                } else {
                    openPwd.setVisibility(View.GONE);
                    pwdCheck = false;
                }
                btnConfirm.setEnabled(phoneCheck && pwdCheck);

            }
        });
        etPhoneEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (length != 0) {
                    // The account passes when it is exactly 11 characters of any kind or when
                    // AllUtils.isEmail accepts it, so a 10-character non-email fails. An empty
                    // field clears phoneCheck, and the final line sets the button from both
                    // checks.
                    phoneCheck = (length == 11 || AllUtils.isEmail(s.toString()));
                    if (phoneCheck && pwdCheck) {
                        //按钮可以使用
                        btnConfirm.setEnabled(true);
                    } else {
                        btnConfirm.setEnabled(false);
                    }
                } else {
                    phoneCheck = false;
                }
                btnConfirm.setEnabled(phoneCheck && pwdCheck);
            }
        });
    }


    @OnClick({R.id.btn_confirm, R.id.to_regist, R.id.iv_back, R.id.to_forgetpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Confirming does not log in directly: it requests salts for the account with type
                // 1, and login continues in showSalt when the presenter answers.
                String phoneorEmail = etPhoneEmail.getText().toString();
                sPresenter.getSalt(phoneorEmail, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showSalt(String saltNew, String saltOld) {
        setCache(this, "saltOld", saltOld);
        String phoneOrEmail = etPhoneEmail.getText().toString();
        String pwd = etPwd.getText().toString();

        // The password is hashed twice, first with the old salt and then that result with the new
        // salt, and only the final value goes to LoginPresenter.login.
        String md5Pwd = MD5Utils.Md5Pwd(pwd, saltOld);
        String endMd5Pwd = MD5Utils.Md5Pwd(md5Pwd, saltNew);
        mPresenter.login(phoneOrEmail, endMd5Pwd);
    }

    @Override
    public void loginSuc(TokenBean msg, String endMd5Pwd) {
        // Stores the session data; USER_TYPE becomes the string form of the type, which
        // HomeActivity.checkUserType compares with "2".
        setCache(this, "accid", msg.getAccid());
        setCache(this, "yunXinToken", msg.getYunXinToken());
        setCache(this, "USER_TYPE", msg.getType() + "");
        setCache(this, "ORG_ID", msg.getIdOrg());
        String token = msg.getToken();
        setCache(this, "token", token);
        setCache(this, "id", msg.getIdPerson() + "");

        // The hash handed in by the presenter is stored as "pwd", while inputPwd below keeps the
        // typed text that init uses to prefill the form next time.
        setCache(this, "pwd", endMd5Pwd);

        String mac = MacUtil.getAdresseMAC(MyApplication.getInstance());
        setCache(this, "mac", mac);
        setCache(this, "phone", etPhoneEmail.getText().toString());
        setCache(this, "inputAccount", etPhoneEmail.getText().toString());
        setCache(this, "inputPwd", etPwd.getText().toString());
        setCache(this, "nickname", msg.getNickname());

        // The IM identifier is the person id followed by "_ORG", so id 42 gives "42_ORG"; it is
        // cached as "ID", with the user signature cached as "SIGN".
        String identifier = msg.getIdPerson() + "_" + "ORG";
        setCache(this, "SIGN", msg.getUserSig());
        setCache(this, "ID", identifier);
        // HomeActivity opens only after this IM login succeeds.
        loginTencent(identifier, msg.getUserSig());
    }

    @Override
    public void showNetFailed(String message) {

    }

    private void loginTencent(String identifier, String userSig) {
        TIMManager.getInstance().login(
                //identifier为用户id，userSig 为用户登录凭证
                identifier,
                userSig,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码 code 和错误描述 desc，可用于定位请求失败原因
                        Log.e("TIM", "login failed. code: " + code + " errmsg: " + desc);
                        // On IM failure the user stays on this screen with a toast, while the
                        // values cached in loginSuc remain.
                        showError(getString(R.string.login_fail_retry_later));
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("TIM", "login succ");
                      hideWait();
                        // Finishing first keeps the login screen out of the back stack once
                        // HomeActivity opens.
                        mActivity.finish();
                        openActivity(HomeActivity.class);

                    }
                });
    }
}
