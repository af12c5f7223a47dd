/*
 * A generic reply wrapper; T is the type of data, so one class serves every endpoint that uses it.
 */
package com.lansano.leader.entity;

/**
 * The server's reply envelope. Code 200 means success and data holds the answer; any other code
 * comes with a message to show.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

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
