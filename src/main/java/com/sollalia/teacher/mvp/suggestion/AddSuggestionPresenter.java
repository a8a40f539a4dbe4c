/*
 * Submits a suggestion: add shows the wait indicator, creates an AddSuggestionModel, and turns
 * each model outcome into a view call, hiding the indicator after success, failure, token expiry
 * or auto-login.
 */
package com.sollalia.teacher.mvp.suggestion;

import com.sollalia.teacher.bean.SuggestionBean;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class AddSuggestionPresenter implements AddSuggestionContract.IPresenter {

    private AddSuggestionContract.IView mView;
    private AddSuggestionContract.IModel mModel;

    public AddSuggestionPresenter(AddSuggestionContract.IView view) {
        this.mView = view;
    }

    @Override
    public void add(SuggestionBean bean) {
        mModel = new AddSuggestionModel();
        mView.showWait();

        // Inside this callback, the parameter named bean in onSuccessful shadows the suggestion
        // argument and refers to the server reply.
        mModel.add(bean, new OnHttpCallBack<ResultObj>() {

            // The reply itself is ignored; success is signalled only by calling publishSuccess.
            @Override
            public void onSuccessful(ResultObj bean) {
                mView.publishSuccess();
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

            // Network failures use showNetFailed, a separate view method from showError.
            @Override
            public void onNetFail(String msg) {
                mView.showNetFailed(msg);
            }

        });

    }
}
