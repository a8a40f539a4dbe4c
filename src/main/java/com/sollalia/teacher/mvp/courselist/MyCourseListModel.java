/*
 * Fetches a paged list of courses from a fixed base address and sorts each reply into one callback
 * outcome. The request parameters are fixed inside the method. The request runs on a new
 * background thread and callbacks are delivered on the Android main thread.
 */
package com.sollalia.teacher.mvp.courselist;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.bean.ListRequest;
import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyCourseListModel implements MyCourseListContract.IMyCourseListModel {
    @Override
    public void getCourses(final OnHttpCallBack<ResultObj<PageResult<MyCourse>>> cb) {
        // The request is built here rather than passed in, so every call asks for the same thing:
        // page 1, page size 100 and status 4, all given as strings. Courses beyond what the server
        // returns on that first page are never fetched by this method.
        ListRequest params= new ListRequest();
        params.setPageNum("1");
        params.setPageSize("100");
        params.setStatus("4");
        RetrofitUtils.newInstence2("http://www.teacher-api.example:9000/").create(APIService.class).getMyCourseList(
                params
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<PageResult<MyCourse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(ResultObj<PageResult<MyCourse>> bean) {
                        // Success wins over any code. Failed replies go to autoLogin for
                        // CODE_AUTOLOGIN, to onTokenFail for CODE_RELOGIN, and otherwise to onFail
                        // with the server message.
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
                        // Exceptions from the request or the stream land here instead of onNext.
                        // The Throwable is turned into a message for onNetFail.
                        cb.onNetFail(AllUtils.getHttpError(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
