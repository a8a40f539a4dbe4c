/*
 * Declares the three roles for loading an organisation's info by id. The presenter is the entry
 * point, the model reports back through OnHttpCallBack, and the view displays the result.
 */
package com.sollalia.teacher.mvp.org;

import com.sollalia.teacher.bean.OrgInfo;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface OrgContract {
    interface IOrgPresenter {
        void getInfo(String id);
    }

    interface IOrgModel {
        void getInfo(String id, OnHttpCallBack<ResultObj<OrgInfo>> callBack);
    }

    interface IOrgView extends IBaseView {
        void showOrgInfo(OrgInfo info);
    }
}
