/*
 * Declares the roles for fetching the latest app version: the presenter asks, the model fetches a
 * VersionBean, and the view shows it.
 */
package com.sollalia.teacher.mvp.version;

import com.sollalia.teacher.bean.VersionBean;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface VersionContract  {

    interface IVersionModel{
        void getVersion( OnHttpCallBack<ResultObj<VersionBean>> callBack);
    }

    interface IVersionPresenter{
        void getNewVersion();
    }

    interface IVersionView extends IBaseView{
        void showVersion(VersionBean version);
    }

}
