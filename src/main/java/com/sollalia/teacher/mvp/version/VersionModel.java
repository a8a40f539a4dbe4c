/*
 * Asks the server for the newest version record and routes the reply to the matching callback
 * method.
 */
package com.sollalia.teacher.mvp.version;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.bean.VersionBean;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VersionModel implements VersionContract.IVersionModel{

    @Override
    public void getVersion(final OnHttpCallBack<ResultObj<VersionBean>> callBack) {
        // A new service proxy is created for each lookup.
        APIService  api = RetrofitUtils.newInstence2("http://api.example:9000/").create(APIService.class);
        // The same fixed argument "2" is sent with every request; the lookup runs on a new thread
        // and answers on the main thread.
        api.getNewVersion("2").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<VersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext( ResultObj<VersionBean> obj) {
                        // Success comes first; the two special codes lead to auto-login or token
                        // failure, and any other code goes to onFail with the server message.
                        if(obj.isSuccess()){
                            callBack.onSuccessful(obj);
                        }else if(obj.getCode() == GlobalField.CODE_AUTOLOGIN){
                            callBack.autoLogin();
                        }else if(obj.getCode() == GlobalField.CODE_RELOGIN){
                            callBack.onTokenFail(obj.getMessage());
                        }else {
                            callBack.onFail(obj.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors go to onFail, so the presenter shows them through
                        // showError and clears the wait indicator.
                        e.printStackTrace();
                        callBack.onFail(AllUtils.getHttpError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
