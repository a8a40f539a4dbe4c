/*
 * Fetches the users of one course from a fixed base address and sorts each reply into one callback
 * outcome. The request runs on a new background thread and all callbacks arrive on the Android
 * main thread, so the presenter can update the view directly.
 */
package com.sollalia.teacher.mvp.courseusers;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.tic.bean.CourseUser;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseUserModel implements CourseUserContract.IModel {
    @Override
    public void getUsers(String courseId, final OnHttpCallBack<ResultObj<List<CourseUser>>> cb) {
        // courseId is passed straight through as the only request argument, with no check here for
        // null or empty values.
        RetrofitUtils.newInstence2("http://www.teacher-api.example:9000/").create(APIService.class).getCourseUsers(
               courseId
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<List<CourseUser>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ResultObj<List<CourseUser>> bean) {
                        // The success flag is checked before any code. Failed replies are matched
                        // against CODE_AUTOLOGIN, then CODE_RELOGIN, and any other code goes to
                        // onFail with the server message.
                        if (bean.isSuccess()) {
                            cb.onSuccessful(bean);
                        } else if(bean.getCode() == GlobalField.CODE_AUTOLOGIN){
                            cb.autoLogin();
                        } else if (bean.getCode() == GlobalField.CODE_RELOGIN) {
                            cb.onTokenFail(bean.getMessage());
                        } else {
                            cb.onFail(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Exceptions from the request or the stream come here instead of onNext.
                        // AllUtils.getHttpError converts the Throwable into the string given to
                        // onNetFail.
                        cb.onNetFail(AllUtils.getHttpError(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
