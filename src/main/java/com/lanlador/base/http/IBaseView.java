/*
 * Callbacks a screen offers its presenter: showing and hiding a wait indicator, reporting errors
 * and network failures, and reacting to token failure or automatic login.
 */
package com.lanlador.base.http;

/**
 * MVP 视图基类接口，CustomActivity / BaseFragment 已实现其中的等待框与登录方法。
 */
public interface IBaseView {
    void showWait();

    boolean hideWait();

    void showError(String msg);

    void onTokenFail(String msg);

    void autoLogin();

    void showNetFailed(String msg);
}
