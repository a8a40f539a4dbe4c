/*
 * Links the course-list view to MyCourseListModel: getCourses starts a fetch through a new model
 * and maps each callback outcome onto the matching view method. The four server-reply outcomes
 * also call hideWait after updating the view, while onNetFail only passes the error to
 * showNetFailed.
 */
package com.sollalia.teacher.mvp.courselist;

import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.bean.PageResult;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class MyCourseListPresenter implements MyCourseListContract.IMyCourseListPresenter {
    private MyCourseListContract.IMyCourseListView mView;
    private MyCourseListContract.IMyCourseListModel mModel;
    public MyCourseListPresenter(MyCourseListContract.IMyCourseListView mView) {
        this.mView=mView;
    }
    @Override
    public void getCourses() {
        // A new model is created on each call, so mModel refers only to the latest one.
        mModel= new MyCourseListModel();
        mModel.getCourses(new OnHttpCallBack<ResultObj<PageResult<MyCourse>>>() {
            @Override
            public void onSuccessful(ResultObj<PageResult<MyCourse>> bean) {
                // The whole PageResult from getData is handed to the view before the wait
                // indicator is hidden.
                mView.showCourseLists(bean.getData());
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
