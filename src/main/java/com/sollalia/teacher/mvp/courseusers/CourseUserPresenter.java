/*
 * Links the course-user view to CourseUserModel: getUsers passes the course id to a new model and
 * maps each callback outcome onto the matching view method. The four server-reply outcomes call
 * hideWait after updating the view, while onNetFail only forwards the error to showNetFailed.
 */
package com.sollalia.teacher.mvp.courseusers;

import com.sollalia.teacher.tic.bean.CourseUser;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

import java.util.List;

public class CourseUserPresenter implements CourseUserContract.IPresenter {
    private CourseUserContract.IView mView;
    private CourseUserContract.IModel mModel;
    public CourseUserPresenter(CourseUserContract.IView mView) {
        this.mView=mView;
    }
    @Override
    public void getUsers(String courseId) {
        // A fresh model is built on every call, so mModel refers only to the most recent request's
        // model.
        mModel= new CourseUserModel();
        mModel.getUsers(courseId, new OnHttpCallBack<ResultObj<List<CourseUser>>>() {
            @Override
            public void onSuccessful(ResultObj<List<CourseUser>> bean) {
                // The list from getData reaches the view before the wait indicator is hidden.
                mView.showUsers(bean.getData());
                mView.hideWait();
            }

            @Override
            public void onFail(String result) {
                mView.showError(result);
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
            public void onNetFail(String error) {
                mView.showNetFailed(error);
            }
        });
    }
}
