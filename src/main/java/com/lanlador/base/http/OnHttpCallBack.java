package com.lanlador.base.http;

/**
 * 网络请求回调，Model 按 ResultObj 的 code 分发。
 */
public interface OnHttpCallBack<T> {
    void onSuccessful(T t);

    void onFail(String errorMsg);

    //code == -1
    void onTokenFail(String msg);

    //code == 100000002
    void autoLogin();

    void onNetFail(String errorMsg);
}
