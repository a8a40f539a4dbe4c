/*
 * Declares the login view, presenter and model; the model returns a TokenBean through an HTTP
 * callback, and the view receives it along with the password string the presenter was given.
 */
package com.sollalia.teacher.mvp.login;

import com.sollalia.teacher.bean.TokenBean;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface LoginContract {
    interface ILoginView extends IBaseView {
        /**
         * saltPwd is the same string that was passed to login as the password.
         */
        void loginSuc(TokenBean token, String saltPwd);
    }

    interface ILoginPresenter {
        void login(String username, String password);
    }

    interface ILoginModel {
        void login(String username, String password, OnHttpCallBack<ResultObj<TokenBean>> callBack);
    }
}
