/*
 * Sends the room update request for a course and turns the server reply into exactly one of the
 * callback's outcome methods.
 */
package com.sollalia.teacher.mvp.updateroom;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.bean.RoomParam;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateRoomModel implements UpdateRoomContract.IModel {

    @Override
    public void update(String roomName, String courseUuid, String courseId , final OnHttpCallBack<ResultObj> callBack) {
        // A new service proxy is built on every call; nothing is kept between updates.
        APIService api = RetrofitUtils.newInstence2("http://api.example:9000/").create(APIService.class);
        // The request runs on a new background thread and its result is delivered on the Android
        // main thread, so callback code can touch views directly.
        api.updateCourseRoomId(new RoomParam(roomName,courseUuid,courseId))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj>() {
                    // The Disposable is not stored, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObj obj) {
                        // Success is checked first; otherwise the reply code chooses the
                        // auto-login or re-login branch, and any other code goes to onFail with
                        // the server message.
                        if(obj.isSuccess()){
                            callBack.onSuccessful(obj);
                        }else if(obj.getCode() == GlobalField.CODE_AUTOLOGIN){
                            callBack.autoLogin();
                        }else if(obj.getCode() == GlobalField.CODE_RELOGIN){
                            callBack.onTokenFail(obj.getMessage());
                        }else {
                            callBack.onFail(obj.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors arrive here instead of in onNext and are
                        // reported as a network failure, using the text from
                        // AllUtils.getHttpError.
                        e.printStackTrace();
                        callBack.onNetFail(AllUtils.getHttpError(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
