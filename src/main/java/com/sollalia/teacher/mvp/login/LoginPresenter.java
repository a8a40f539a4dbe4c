/*
 * Drives the login flow: login shows the wait indicator, asks LoginModel to authenticate and
 * routes each callback to the view. On success the view gets the returned TokenBean together with
 * the password string it supplied.
 */
package com.sollalia.teacher.mvp.login;

import com.sollalia.teacher.bean.TokenBean;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class LoginPresenter implements LoginContract.ILoginPresenter {
    private LoginContract.ILoginView mView;

    private LoginContract.ILoginModel mModel;

    public LoginPresenter(LoginContract.ILoginView view) {
        this.mView = view;
    }

    @Override
    public void login(final String username, final String saltPwd) {
        mModel = new LoginModel();
        // showWait runs before the request starts, so the hideWait calls in the callbacks close an
        // indicator this method opened.
        mView.showWait();
        mModel.login(username, saltPwd, new OnHttpCallBack<ResultObj<TokenBean>>() {
            @Override
            public void onSuccessful(ResultObj<TokenBean> obj) {
                // saltPwd is final so the anonymous callback can capture it. The view receives the
                // value that was sent, not anything taken from the response.
                mView.loginSuc(obj.getData(), saltPwd);
                mView.hideWait();
            }

            @Override
            public void onFail(String message) {
                mView.showError(message);
                mView.hideWait();
            }

            @Override
            public void onTokenFail(String message) {
                mView.onTokenFail(message);
                mView.hideWait();
            }

            @Override
            public void autoLogin() {
                mView.autoLogin();
                mView.hideWait();
            }

            @Override
            public void onNetFail(String errorMsg) {
                // There is no hideWait here, so the indicator would stay visible on this path.
                // LoginModel reports transport errors through onFail, so they do not reach this
                // method.
                mView.showError(errorMsg);
            }
        });
    }
}
