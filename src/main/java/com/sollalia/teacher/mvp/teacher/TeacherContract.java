/*
 * Declares the contract for loading teacher info with no arguments: the request names no id, and
 * the view receives a TeacherInfo to display.
 */
package com.sollalia.teacher.mvp.teacher;

import com.sollalia.teacher.bean.TeacherInfo;
import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface TeacherContract {

    interface ITeacherPresenter {
        void getInfo();
    }

    interface ITeacherModel {
        void getInfo(OnHttpCallBack<ResultObj<TeacherInfo>> callBack);
    }

    interface ITeacherView extends IBaseView {
        void showInfo(TeacherInfo info);
    }
}
