/*
 * Declares the contract for submitting a suggestion: the presenter and model both take a
 * SuggestionBean, and the view is told only that publishing succeeded.
 */
package com.sollalia.teacher.mvp.suggestion;

import com.sollalia.teacher.bean.SuggestionBean;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface AddSuggestionContract {
    interface IPresenter {
        void add(SuggestionBean bean);
    }

    interface IModel {
        void add(SuggestionBean bean,OnHttpCallBack<ResultObj> callBack);
    }

    interface IView extends IBaseView {
        void publishSuccess();
    }
}
