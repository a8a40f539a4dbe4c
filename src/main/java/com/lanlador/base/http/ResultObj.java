/*
 * A response holder with getters only; isSuccess tests code == 200 and nothing else, so -1,
 * 100000002 and an absent code (default 0) all count as not successful.
 */
package com.lanlador.base.http;

/**
 * 接口返回的统一外壳：code 200 成功，-1 token 失效，100000002 需自动登录，其他为失败。
 */
public class ResultObj<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
