/*
 * Shows the wait indicator, requests the login salt through a new SaltModel, and hands the new and
 * old salts to the view. Success, failure, token expiry and auto-login each hide the indicator
 * again.
 */
package com.sollalia.teacher.mvp.salt;

import com.sollalia.teacher.bean.Salt;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class SaltPresenter implements SaltContract.ISaltPresenter {

    private SaltContract.ISaltModel mModel;
    private SaltContract.ISaltView mView;

    public SaltPresenter(SaltContract.ISaltView view) {
        this.mView = view;
    }

    @Override
    public void getSalt(String userID,int type) {
        mModel = new SaltModel();
        mView.showWait();

        // the login salt is requested whatever the type
        mModel.getSaltLogin(userID, new OnHttpCallBack<ResultObj<Salt>>() {

            @Override
            public void onSuccessful(ResultObj<Salt> bean) {

                // Both salts are read from the same data object, so getData must be non-null here
                // or this line throws before hideWait runs.
                mView.showSalt(bean.getData().getNewSlat(),bean.getData().getOldSlat());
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

            // Network failures reach the view through showError, the same method used for server
            // failures.
            @Override
            public void onNetFail(String msg) {
                mView.showError(msg);
            }
        });

    }
}
