/*
 * Uploads one local image file as a multipart form part and turns the server reply, whose data is
 * a list of strings, into a callback outcome.
 */
package com.sollalia.teacher.mvp.uploadimg;

import com.sollalia.teacher.base.APIService;
import com.sollalia.teacher.base.GlobalField;
import com.sollalia.teacher.utils.RetrofitUtils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.lanlador.base.utils.AllUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadModel implements UploadContract.IUploadModel{

    @Override
    public void upload(String mobile, String imgPath, final OnHttpCallBack<ResultObj<List<String>>> callBack) {
        // The path is not checked before the request is built.
        File file = new File(imgPath);
        // The body is always labelled image/jpg, whatever the file's actual format.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The form field is named "file" and keeps the file's own name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file",  file.getName(), fileBody);
        APIService apiService = RetrofitUtils.newInstence2("http://api.example:9000/").create(APIService.class);
        // The upload runs on a new thread and its reply comes back on the main thread.
        apiService.uploadPicture(mobile, filePart)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultObj<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultObj<List<String>> obj) {
                        // Success comes first; the two special codes lead to auto-login or token
                        // failure, and any other code goes to onFail with the server message.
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
                        // Errors thrown during the request are reported through onFail, with the
                        // text from AllUtils.getHttpError.
                        e.printStackTrace();
                        callBack.onFail(AllUtils.getHttpError(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }
}
