/*
 * Drives the organisation screen: getInfo builds a new OrgModel on each call and maps each model
 * outcome to a view method, calling hideWait after showing the result, an error, token expiry or
 * auto-login.
 */
package com.sollalia.teacher.mvp.org;

import com.sollalia.teacher.bean.OrgInfo;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class OrgPresenter implements OrgContract.IOrgPresenter {

    /**
     * Kept for the presenter's lifetime; every callback below writes to this view.
     */
    private OrgContract.IOrgView mView;
    private OrgContract.IOrgModel mModel;

    public OrgPresenter(OrgContract.IOrgView view) {
        this.mView = view;
    }

    @Override
    public void getInfo(String id) {
        mModel = new OrgModel();
        mModel.getInfo(id, new OnHttpCallBack<ResultObj<OrgInfo>>() {

            @Override
            public void onSuccessful(ResultObj<OrgInfo> bean) {

                // getData is passed to the view as is, with no check here, so showOrgInfo must
                // handle whatever the server put in data.
                OrgInfo info = bean.getData();    //数据

                mView.showOrgInfo(info);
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

            @Override
            public void onNetFail(String msg) {
                mView.showNetFailed(msg);
            }

        });

    }
}
