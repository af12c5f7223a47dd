/*
 * RxJava map function that unwraps HttpResult: code 200 yields getData(), and any other code
 * throws ApiException with the server message.
 */
package com.lansano.leader.api;

import com.lansano.leader.entity.HttpResult;

import rx.functions.Func1;

public class ResultMapper<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> tHttpResult) {
        return extractData(tHttpResult);
    }

    public T extractData(HttpResult<T> tHttpResult) {
        if (tHttpResult.getCode() != 200) {
            throw new ApiException(tHttpResult.getMessage());
        } else {
            return tHttpResult.getData();
        }
    }
}
