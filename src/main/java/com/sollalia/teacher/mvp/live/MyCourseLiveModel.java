/*
 * Loads the live-course list, choosing between two endpoints by whether a status filter was given,
 * and maps the outcome onto the callback. Both branches run the request on a new background
 * thread, observe on the Android main thread and apply the same routing: success, then the
 * auto-login code, then the re-login code, then a general failure. In both branches a transport
 * error is reported through onFail, not onNetFail, so the presenter handles it like a server-side
 * failure.
 */
package com.sollalia.teacher.mvp.live;

import android.text.TextUtils;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCourseLiveModel implements MyCourseLiveContract.IMyCourseLiveModel {

    @Override
    public void getCourses(String status, final OnHttpCallBack<ResultObj<List<MyLiveCourse>>> callBack) {

        // TextUtils.isEmpty is true for null and for a zero-length string, so both select
        // getMyCourseDefault, which sends no status. Any other value, including whitespace such as
        // " ", is sent to getMyCourse as it is.
        if (TextUtils.isEmpty(status)) {
            RetrofitUtils.newInstence2("http://api.example:9000/")
                    .create(APIService.class)
                    .getMyCourseDefault()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultObj<List<MyLiveCourse>>>() {
                                   // The Disposable is not stored, and nothing here disposes the
                                   // subscription.
                                   @Override
                                   public void onSubscribe(Disposable d) {

                                   }

                                   // A successful response goes to onSuccessful even if its code
                                   // matches a login code. Otherwise CODE_AUTOLOGIN triggers
                                   // autoLogin, CODE_RELOGIN passes the message to onTokenFail,
                                   // and every other code passes the message to onFail.
                                   @Override
                                   public void onNext(ResultObj<List<MyLiveCourse>> resultObj) {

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
                                       // The converted error text goes to onFail, so
                                       // MyCourseLivePresenter shows it with showError and also
                                       // hides the wait indicator, which its onNetFail path does
                                       // not do.
                                       callBack.onFail(AllUtils.getHttpError(e));
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }

                    );
        } else {
            // This is the same pipeline as the default branch and differs only in the endpoint,
            // which receives the non-empty status.
            RetrofitUtils.newInstence2("http://api.example:9000/")
                    .create(APIService.class)
                    .getMyCourse(status)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultObj<List<MyLiveCourse>>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {

                                   }

                                   // The routing matches the default branch. A change to one
                                   // branch's handling must be repeated in the other to keep
                                   // filtered and unfiltered lists behaving the same.
                                   @Override
                                   public void onNext(ResultObj<List<MyLiveCourse>> resultObj) {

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
                                       // As in the default branch, failures that never produced a
                                       // ResultObj are reported through onFail.
                                       callBack.onFail(AllUtils.getHttpError(e));
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }

                    );
        }


    }
}
