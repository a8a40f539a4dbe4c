/*
 * Declares the three roles of the followed-students screen: a view that renders one page of
 * FollowBean results, a presenter the view calls with page parameters, and a model that fetches
 * the page and reports back through an HTTP callback.
 */
package com.sollalia.teacher.mvp.follow;

import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.bean.PageParam;
import com.sollalia.teacher.bean.PageResult;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface FollowContract {

    interface IFollowView extends IBaseView {
        void showFollows(PageResult<FollowBean> beans);
    }

    interface IFollowPresenter {
        /**
         * The PageParam goes unchanged to the model, which sends it as the request argument.
         */
        void getFollows(PageParam param);
    }

    interface IFollowModel {
        void getFollows(PageParam param, OnHttpCallBack<ResultObj<PageResult<FollowBean>>> callBack);
    }
}
