/*
 * Relays the live-course request from the view to MyCourseLiveModel and translates each callback
 * into view calls. The status string passes through untouched, so the model chooses between the
 * default and filtered endpoints.
 */
package com.sollalia.teacher.mvp.live;

import com.sollalia.teacher.bean.MyLiveCourse;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

import java.util.List;

public class MyCourseLivePresenter implements MyCourseLiveContract.IMyCourseLivePresenter {
    private MyCourseLiveContract.IMyCourseLiveView mView;

    private MyCourseLiveContract.IMyCourseLiveModel mModel;

    public MyCourseLivePresenter(MyCourseLiveContract.IMyCourseLiveView view) {
        this.mView = view;
    }

    @Override
    public void getCourses(String status) {
        // A new model replaces the field on each call.
        mModel = new MyCourseLiveModel();
        mModel.getCourses(status, new OnHttpCallBack<ResultObj<List<MyLiveCourse>>>() {
            @Override
            public void onSuccessful(ResultObj<List<MyLiveCourse>> obj) {
                // The list from getData reaches showCourses unchanged, and hideWait runs after the
                // view has it.
                mView.showCourses(obj.getData());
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
                // A network failure shares showError with onFail but does not hide the wait
                // indicator. With MyCourseLiveModel this path is not reached, since that model
                // reports transport errors through onFail.
                mView.showError(errorMsg);
            }
        });
    }
}
