/*
 * Fetches an organisation's info by id from the remote API through Retrofit and RxJava, and sorts
 * the single response into one of the callback's outcomes. The request runs on a new background
 * thread and results arrive on the Android main thread, so callback code may touch views directly.
 * Thrown errors go to onNetFail as text from AllUtils.getHttpError; received replies are split by
 * success flag and then by result code.
 */
package com.sollalia.teacher.mvp.org;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.bean.OrgInfo;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrgModel implements OrgContract.IOrgModel {
    @Override
    public void getInfo(String id, OnHttpCallBack<ResultObj<OrgInfo>> callBack) {
        APIService http = RetrofitUtils.newInstence2("http://www.server.example:9000/").create(APIService.class);//创建网络请求接口对象
        http.getOrgInfo(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<OrgInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callBack.onNetFail(AllUtils.getHttpError(e));
                    }

                    @Override
                    public void onNext(ResultObj<OrgInfo> bean) {

                        // Order matters: isSuccess is checked first, so a successful reply never
                        // reaches the code checks. A failed reply whose code equals neither
                        // CODE_AUTOLOGIN nor CODE_RELOGIN falls through to onFail with the server
                        // message.
                        if (bean.isSuccess()) {
                            //成功
                            callBack.onSuccessful(bean);
                        } else if (bean.getCode() == GlobalField.CODE_AUTOLOGIN) {
                            //自动登陆
                            callBack.autoLogin();
                        } else if (bean.getCode() == GlobalField.CODE_RELOGIN) {
                            //token过期
                            callBack.onTokenFail(bean.getMessage());
                        } else {
                            //失败
                            callBack.onFail(bean.getMessage());
                        }


                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
