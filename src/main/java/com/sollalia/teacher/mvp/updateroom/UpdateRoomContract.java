/*
 * Declares the view, model and presenter roles for updating a course's room: the presenter passes
 * three strings to the model, which answers through a callback.
 */
package com.sollalia.teacher.mvp.updateroom;

import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public interface UpdateRoomContract {

    interface IView extends IBaseView{
        void updateSuc();
    }

    interface IModel{
        void update(String roomName,String courseUuid,String courseId,OnHttpCallBack<ResultObj> callBack);
    }

    interface IPresenter{
        void update(String roomName,String courseUuid,String courseId);

    }

}
