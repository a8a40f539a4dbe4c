/*
 * Runs an image upload for a view. It can show a wait indicator first; on every outcome it reports
 * to the view and then calls hideWait.
 */
package com.sollalia.teacher.mvp.uploadimg;

import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;

import java.util.List;

public class UploadPresenter implements UploadContract.IUploadPresenter{

    private UploadContract.IUploadView mView;
    private UploadContract.IUploadModel mModel;

    public UploadPresenter(UploadContract.IUploadView view){
        this.mView = view;
    }

    @Override
    public void uploadImg(String mobile, final String imgPath, boolean showWait) {
        mModel = new UploadModel();
        // When showWait is false no indicator is shown, but each outcome still calls hideWait.
        if(showWait){
            mView.showWait();
        }
        mModel.upload(mobile, imgPath, new OnHttpCallBack<ResultObj<List<String>>>() {
            @Override
            public void onSuccessful(ResultObj<List<String>> obj) {
                // The first entry of the returned list is taken as the uploaded image's path, so
                // the list must hold at least one entry; the local path is passed along as the
                // tag.
                mView.uploadSuc(obj.getData().get(0), imgPath);
                mView.hideWait();
            }

            @Override
            public void autoLogin() {
                mView.autoLogin();
                mView.hideWait();
            }

            @Override
            public void onTokenFail(String msg) {
                // A re-login reply is shown to the view as a plain upload failure, not routed to
                // its token handling.
                mView.showUpFailed(msg, imgPath);
                mView.hideWait();
            }

            @Override
            public void onFail(String errorInfo) {
                mView.showUpFailed(errorInfo, imgPath);
                mView.hideWait();
            }

            @Override
            public void onNetFail(String error) {
                mView.showUpFailed(error, imgPath);
                mView.hideWait();
            }
        });
    }
}
