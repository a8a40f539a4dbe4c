/*
 * Declares the image upload roles: the presenter takes a mobile number and a local image path, the
 * model uploads the file, and the view is told of success or failure.
 */
package com.sollalia.teacher.mvp.uploadimg;

import com.lanlador.base.http.IBaseView;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

import java.util.List;

public interface UploadContract {

    interface IUploadView extends IBaseView{

        /**
         * tag receives the local path that was given to the presenter, so the view can tell which
         * upload finished.
         */
        void uploadSuc(String imgPath, String tag);
        void showUpFailed(String errorMsg, String tag);

    }

    interface IUploadModel{
        void upload(String mobile, String imgPath, OnHttpCallBack<ResultObj<List<String>>> callBack);
    }

    interface IUploadPresenter{
        void uploadImg(String mobile,String imgPath,boolean showWait);
    }

}
