/*
 * Fetches one page of followed students over HTTP and turns each decoded response into a call on
 * the callback. The request runs on a new background thread and the observer runs on the Android
 * main thread, so callback methods can update views directly. A decoded response is routed by its
 * success flag and code to onSuccessful, autoLogin, onTokenFail or onFail, while a transport or
 * conversion error goes to onNetFail instead.
 */
package com.sollalia.teacher.mvp.follow;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.bean.PageParam;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FollowModel implements FollowContract.IFollowModel {

    @Override
    public void getFollows(PageParam param, final OnHttpCallBack<ResultObj<PageResult<FollowBean>>> callBack) {

        // A new Retrofit-backed service is built on every call, so nothing is shared between
        // requests.
        RetrofitUtils.newInstence2("http://api.example:9000/")
                .create(APIService.class)
                .getFollowedStudents(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<PageResult<FollowBean>>>() {
                               // The Disposable is not stored, and nothing here disposes the
                               // subscription.
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               // The order of checks matters: isSuccess is tested first, so a
                               // successful result is never examined for the login codes. Only a
                               // failed result with CODE_AUTOLOGIN or CODE_RELOGIN is diverted,
                               // and any other failure code reaches onFail with the server's
                               // message.
                               @Override
                               public void onNext(ResultObj<PageResult<FollowBean>> resultObj) {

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

                               // This runs for failures that never produced a ResultObj, such as
                               // network, HTTP or conversion errors. AllUtils.getHttpError turns
                               // the Throwable into text, and that text goes to onNetFail rather
                               // than onFail, so the presenter can treat it apart from
                               // server-reported errors.
                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   callBack.onNetFail(AllUtils.getHttpError(e));
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }


}
