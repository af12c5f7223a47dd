/*
 * A status-only reply holding a code and a message, like HttpResult but with no data field.
 */
package com.lansano.leader.entity;

/**
 * A server reply without data, such as the password change result.
 */
public class NoDataResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
