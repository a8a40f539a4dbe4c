/*
 * Declares the course-list roles: the presenter's getCourses takes no arguments, the model reports
 * a paged course result through an OnHttpCallBack, and the view receives that PageResult through
 * showCourseLists.
 */
package com.sollalia.teacher.mvp.courselist;

import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.bean.PageResult;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface MyCourseListContract {
    interface IMyCourseListPresenter {
        void getCourses();
    }

    interface IMyCourseListView extends IBaseView {
        void showCourseLists(PageResult<MyCourse> courses);
    }

    interface IMyCourseListModel{
        void getCourses(final OnHttpCallBack<ResultObj<PageResult<MyCourse>>> cb);
    }
}
