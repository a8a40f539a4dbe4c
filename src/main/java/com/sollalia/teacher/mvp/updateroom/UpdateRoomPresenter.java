/*
 * Runs a room update for a view: each call creates a model and maps the callback outcomes onto the
 * view, with success reaching updateSuc and both server and network failures shown through
 * showError.
 */
package com.sollalia.teacher.mvp.updateroom;

import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

public class UpdateRoomPresenter implements UpdateRoomContract.IPresenter {

    private UpdateRoomContract.IModel model;
    private UpdateRoomContract.IView view;

    public UpdateRoomPresenter(UpdateRoomContract.IView view){
        this.view = view;
    }

    @Override
    public void update(String roomName, String courseUuid, String courseId) {
        // A new model is created on every update and replaces whatever the field held before.
        model  = new UpdateRoomModel();
        model.update(roomName, courseUuid, courseId, new OnHttpCallBack<ResultObj>() {
            @Override
            public void onSuccessful(ResultObj obj) {
                view.updateSuc();
            }

            @Override
            public void autoLogin() {

            }

            @Override
            public void onTokenFail(String msg) {
                // Re-login replies go to the view's token-failure handling along with the server
                // message.
                view.onTokenFail(msg);
            }

            @Override
            public void onFail(String errorInfo) {
                view.showError(errorInfo);
            }

            @Override
            public void onNetFail(String error) {
                view.showError(error);
            }
        });

    }
}
