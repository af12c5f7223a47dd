/*
 * Unchecked exception carrying the backend's error message, thrown when a response code is not
 * 200.
 */
package com.lansano.leader.api;

/**
 * 异常。该异常由API返回的errormsg决定。
 */
public class ApiException extends RuntimeException {

    private String errorMsg;

    public ApiException(String detailMessage) {
        super(detailMessage);
        this.errorMsg = detailMessage;
    }
}
