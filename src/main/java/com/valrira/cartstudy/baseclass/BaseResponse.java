/*
 * Generic reply wrapper that Gson fills by field name: the top-level code and msg, plus data typed
 * by T. Only getters are exposed.
 */
package com.valrira.cartstudy.baseclass;

/**
 * The server's answer to every request: code 0 means done, msg says what happened.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
