/*
 * Declares the course-user roles: the presenter takes a course id, the model reports a list of
 * CourseUser through an OnHttpCallBack, and the view receives that list through showUsers.
 */
package com.sollalia.teacher.mvp.courseusers;

import com.sollalia.teacher.tic.bean.CourseUser;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

import java.util.List;

public interface CourseUserContract {
    interface IPresenter {
        void getUsers(String courseId);
    }

    interface IView extends IBaseView {
        void showUsers(List<CourseUser> stdsUseDetail);
    }

    interface IModel{
        void getUsers(String courseId, final OnHttpCallBack<ResultObj<List<CourseUser>>> cb);
    }
}
