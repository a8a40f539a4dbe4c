/*
 * Declares the view, presenter and model roles for listing live courses filtered by a status
 * string; the model reports the list through an HTTP callback and the view renders it.
 */
package com.sollalia.teacher.mvp.live;

import com.sollalia.teacher.bean.MyLiveCourse;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

import java.util.List;

public interface MyCourseLiveContract {

    interface IMyCourseLiveView extends IBaseView {
        void showCourses(List<MyLiveCourse> beans);
    }

    interface IMyCourseLivePresenter {
        /**
         * The status is forwarded untouched, so the model decides which endpoint serves it.
         */
        void getCourses(String status);
    }

    interface IMyCourseLiveModel {
        void getCourses(String status, OnHttpCallBack<ResultObj<List<MyLiveCourse>>> callBack);
    }
}
