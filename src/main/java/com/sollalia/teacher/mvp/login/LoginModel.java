/*
 * Sends the login request with the username, the password, a MAC-address string that MacUtil reads
 * from the application instance, and a fixed "1" argument, then maps the reply onto the callback.
 * The request runs on a new background thread and the result arrives on the Android main thread. A
 * decoded reply is routed to onSuccessful, autoLogin, onTokenFail or onFail, and a transport error
 * also ends in onFail.
 */
package com.sollalia.teacher.mvp.login;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.bean.TokenBean;
import com.sollalia.teacher.utils.MacUtil;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements LoginContract.ILoginModel {

    @Override
    public void login(String username, String password, final OnHttpCallBack<ResultObj<TokenBean>> callBack) {

        // This builds the service with newInstence, not the newInstence2 used by the follow and
        // course models; how the two differ is decided in RetrofitUtils.
        RetrofitUtils.newInstence("http://api.example:9000/")
                .create(APIService.class)
                .login(username, password,
                        MacUtil.getAdresseMAC(MyApplication.getInstance()), "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<TokenBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               // isSuccess is checked first, so only a failed reply is matched
                               // against CODE_AUTOLOGIN and CODE_RELOGIN; any other failure passes
                               // the server message to onFail.
                               @Override
                               public void onNext(ResultObj<TokenBean> resultObj) {

                                   // 100000002: session expired, -1: token rejected
                                   if (resultObj.isSuccess()) {
                                       callBack.onSuccessful(resultObj);
                                   } else if (resultObj.getCode() == GlobalField.CODE_AUTOLOGIN) {
                                       callBack.autoLogin();
                                   } else if (resultObj.getCode() == GlobalField.CODE_RELOGIN) {
                                       callBack.onTokenFail(resultObj.getMessage());
                                   } else {
                                       callBack.onFail(resultObj.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   // Transport and conversion errors go to onFail, so
                                   // LoginPresenter shows the message and hides the wait indicator
                                   // it showed before the request.
                                   callBack.onFail(AllUtils.getHttpError(e));
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );


    }
}
