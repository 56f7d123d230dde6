/*
 * Wraps the JSON answer of every route except the category list. Gson parses data into T according
 * to the NetService method's return type.
 */
package com.weltafen.shoppingguide.network;

/**
 * The answer of a route: status 0 and its data, or another status and a message.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
