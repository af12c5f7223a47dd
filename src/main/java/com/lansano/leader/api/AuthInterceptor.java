/*
 * OkHttp interceptor that appends the stored token and schoolId as query parameters to every
 * request except the login and school-list calls.
 */
package com.lansano.leader.api;

import com.lansano.leader.common.session.UserPrefs;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response;
        HttpUrl url = request.url();

        // The full URL string must match exactly, so only these two endpoints, sent without a
        // query string, skip auth; e.g. BASE_URL + "Leadership/evaluateCompletionRate" leaves here
        // with ?token=...&schoolId=... appended.
        if (url.toString().equals(LeaderApi.BASE_URL + "page/shiro/loginLead") ||
                url.toString().equals(LeaderApi.BASE_URL + "page/shiro/school")) {
            // 登录和获取学校API直接处理请求即可。
            response = chain.proceed(request);
        } else {
            // 其他情况附加token和schoolId处理

            HttpUrl authorizedUrl = url
                    .newBuilder()
                    .addQueryParameter("token", UserPrefs.getToken())
                    .addQueryParameter("schoolId", String.valueOf(UserPrefs.getSchoolId()))
                    .build();

            response = chain.proceed(request.newBuilder().url(authorizedUrl).build());
        }

        return response;
    }
}
