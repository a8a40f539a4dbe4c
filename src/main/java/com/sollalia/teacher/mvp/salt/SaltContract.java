/*
 * Declares the contract for fetching password salts for a user: the presenter takes a user id and
 * a type, and the view receives a new and an old salt.
 */
package com.sollalia.teacher.mvp.salt;

import com.sollalia.teacher.bean.Salt;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface SaltContract {

    interface ISaltPresenter {
        void getSalt(String userId,int type);
    }

    interface ISaltModel {
        void getSaltLogin(String userId, OnHttpCallBack<ResultObj<Salt>> callBack); //登陆
        void getSaltRegister(String userId, OnHttpCallBack<ResultObj> callBack);    //注册
        void getSaltFindPwd(String userId, OnHttpCallBack<ResultObj> callBack);     //找回密码
    }

    interface ISaltView extends IBaseView {
        void showSalt(String newSalt, String oldSalt);
    }


}
