/*
 * Fetches the latest version for a view. It shows a wait indicator, passes the VersionBean to
 * showVersion on success, and on auto-login, re-login or failure informs the view, then hides the
 * indicator.
 */
package com.sollalia.teacher.mvp.version;

import com.sollalia.teacher.bean.VersionBean;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class VersionPresenter implements VersionContract.IVersionPresenter {

    private VersionContract.IVersionModel mModel;
    private VersionContract.IVersionView mView;

    public VersionPresenter(VersionContract.IVersionView view){
        this.mView = view;
    }

    @Override
    public void getNewVersion() {
        // A new model is created for each request and stored in the field.
        mModel = new VersionModel();
        mView.showWait();
        mModel.getVersion(new OnHttpCallBack<ResultObj<VersionBean>>() {
            @Override
            public void onSuccessful(ResultObj<VersionBean> obj) {
                // The view is updated before the indicator is hidden.
                mView.showVersion(obj.getData());
                mView.hideWait();
            }

            @Override
            public void autoLogin() {
                mView.autoLogin();
                mView.hideWait();
            }

            @Override
            public void onTokenFail(String msg) {
                mView.onTokenFail(msg);
                mView.hideWait();
            }

            @Override
            public void onFail(String errorInfo) {
                mView.showError(errorInfo);
                mView.hideWait();
            }

            @Override
            public void onNetFail(String error) {

            }
        });
    }
}
