/*
 * Connects the followed-students view to FollowModel: getFollows starts a request, and each model
 * callback is forwarded to the matching view method. For every outcome except a network failure,
 * the wait indicator is hidden after the view has been updated.
 */
package com.sollalia.teacher.mvp.follow;

import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.bean.PageParam;
import com.sollalia.teacher.bean.PageResult;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class FollowPresenter implements FollowContract.IFollowPresenter {
    private FollowContract.IFollowView mView;

    private FollowContract.IFollowModel mModel;

    public FollowPresenter(FollowContract.IFollowView view) {
        this.mView = view;
    }

    @Override
    public void getFollows(PageParam param) {
        // A fresh model is created for each request and replaces any earlier one held in the
        // field.
        mModel = new FollowModel();
        mModel.getFollows(param, new OnHttpCallBack<ResultObj<PageResult<FollowBean>>>() {
            @Override
            public void onSuccessful(ResultObj<PageResult<FollowBean>> obj) {
                // The page from getData is passed to the view as is, before the wait indicator is
                // hidden.
                mView.showFollows(obj.getData());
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
                // Unlike the other branches, this one shows the network error through
                // showNetFailed and makes no hideWait call.
                mView.showNetFailed(errorMsg);
            }

        });
    }
}
