/*
 * Declares the bill flow's three roles: the presenter takes a BillRequest, the model fetches and
 * reports through an OnHttpCallBack, and the view receives the BillResponse through showBills.
 */
package com.sollalia.teacher.mvp.bill;

import com.sollalia.teacher.bean.BillRequest;
import com.sollalia.teacher.bean.BillResponse;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface BillContract {
    interface IBillPresenter {
        void getBills(BillRequest request);
    }

    interface IBillView extends IBaseView {
        void showBills(BillResponse bills);
    }

    interface IBillModel{
        void getBills(BillRequest params, final OnHttpCallBack<ResultObj<BillResponse>> cb);
    }
}
