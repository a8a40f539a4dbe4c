/*
 * Connects the bill view to BillModel: getBills hands the request to a new model and maps each
 * callback outcome onto the matching view method. The four server-reply outcomes call hideWait
 * after updating the view, while onNetFail only forwards the error to showNetFailed.
 */
package com.sollalia.teacher.mvp.bill;

import com.sollalia.teacher.bean.BillRequest;
import com.sollalia.teacher.bean.BillResponse;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class BillPresenter implements BillContract.IBillPresenter {
    private BillContract.IBillView mView;
    private BillContract.IBillModel mModel;

    public BillPresenter(BillContract.IBillView mView) {
        this.mView = mView;
    }

    @Override
    public void getBills(BillRequest request) {
        // A fresh BillModel is built on each call, so mModel refers only to the most recent one.
        mModel = new BillModel();
        mModel.getBills(request, new OnHttpCallBack<ResultObj<BillResponse>>() {
            @Override
            public void onSuccessful(ResultObj<BillResponse> bean) {
                // The view receives the payload from getData before the wait indicator is hidden.
                mView.showBills(bean.getData());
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
