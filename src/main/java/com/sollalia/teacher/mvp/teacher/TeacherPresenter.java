/*
 * Loads teacher info for the view: getInfo makes a new TeacherModel on each call and forwards each
 * outcome to the matching view method, following result and error views with hideWait.
 */
package com.sollalia.teacher.mvp.teacher;

import com.sollalia.teacher.bean.TeacherInfo;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class TeacherPresenter implements TeacherContract.ITeacherPresenter {

    private TeacherContract.ITeacherView mView;
    private TeacherContract.ITeacherModel mModel;

    public TeacherPresenter(TeacherContract.ITeacherView view) {
        this.mView = view;
    }

    @Override
    public void getInfo() {
        // Each call replaces mModel with a new TeacherModel; the previous one is not reused.
        mModel = new TeacherModel();
        mModel.getInfo(new OnHttpCallBack<ResultObj<TeacherInfo>>() {
            @Override
            public void onSuccessful(ResultObj<TeacherInfo> bean) {
                // getData is passed straight through, with no check here.
                mView.showInfo(bean.getData());
                mView.hideWait();
            }

            @Override
            public void onFail(String msg) {
                mView.showError(msg);
                mView.hideWait();
            }

            @Override
            public void onTokenFail(String msg) {
                mView.onTokenFail(msg);
                mView.hideWait();
            }

            @Override
            public void autoLogin() {
                mView.autoLogin();
                mView.hideWait();
            }

            // Network errors go to showNetFailed, kept apart from the showError used for server
            // failures.
            @Override
            public void onNetFail(String msg) {
                mView.showNetFailed(msg);
            }

        });

    }
}
