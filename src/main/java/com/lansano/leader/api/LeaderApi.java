/*
 * Builds one shared Retrofit client over LeaderService and exposes each backend call as an RxJava
 * Observable. Each request passes the logging interceptor, then AuthInterceptor at the network
 * layer, and the scalars or Gson converter parses the body. Most wrappers subscribe on the io
 * scheduler, deliver on the Android main thread and unwrap HttpResult through ResultMapper, so a
 * non-200 code reaches onError as ApiException. The rest return the service Observable as is.
 */
package com.lansano.leader.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lansano.leader.entity.ColleagueEvaluate;
import com.lansano.leader.entity.EvaluateRate;
import com.lansano.leader.entity.EvaluateRateCollege;
import com.lansano.leader.entity.HttpResult;
import com.lansano.leader.entity.LoginResult;
import com.lansano.leader.entity.NoDataResult;
import com.lansano.leader.entity.QuestionnaireDetail;
import com.lansano.leader.entity.School;
import com.lansano.leader.entity.StudentEva;
import com.lansano.leader.entity.StudentEvaTwoIndex;
import com.lansano.leader.entity.StudentStatistics;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LeaderApi {

    /** The backend's address; a run or a test points it elsewhere with -Dleader.baseUrl=... */
    static final String BASE_URL = System.getProperty("leader.baseUrl", "http://app.leader.example/rest/");

    private Retrofit retrofit;
    private LeaderService leaderService;

    private LeaderApi() {
        /* 日志拦截器，不记录请求和响应体，避免密码和token进入日志；作为应用拦截器，它只看到附加token之前的URL */
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("HTTP:", message);
            }
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        /* OkHttp */
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addNetworkInterceptor(new AuthInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // serializeNulls only affects outgoing JSON, which keeps null fields; incoming date
        // strings must follow this pattern or Gson fails to parse them.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();

        // Converters are tried in the order added: scalars claims String and primitive bodies
        // first, and Gson handles everything else. Retrofit rejects a baseUrl without a trailing
        // '/', so any leader.baseUrl override needs one.
        retrofit = new Retrofit.Builder()
                .client(okClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        leaderService = retrofit.create(LeaderService.class);
    }

    /**
     * Lazily created singleton: the JVM initialises Holder's static field once, on the first call,
     * and class initialisation is thread-safe.
     */
    public static LeaderApi getInstance() {
        return Holder.instance;
    }

    /**
     * The subscription, and so the network call, runs on the io pool; results and errors arrive on
     * the Android main thread, so subscribers may update views.
     */
    private <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static class Holder {
        private static final LeaderApi instance = new LeaderApi();
    }

    /**
     * Works without a token, since AuthInterceptor exempts this path; a non-200 code becomes
     * ApiException.
     */
    public Observable<List<School>> getSchools() {
        return applySchedulers(leaderService.getSchools().map(new ResultMapper<List<School>>()));
    }

    /**
     * LoginResult is not an HttpResult, so it is checked inline instead of with ResultMapper: code
     * 200 passes through, and any other code throws ApiException with the server message, which
     * RxJava delivers as onError.
     */
    public Observable<LoginResult> login(String account, String password, int schoolId) {
        return applySchedulers(
                leaderService
                        .login(account, password, schoolId)
                        .map(new Func1<LoginResult, LoginResult>() {
                            @Override
                            public LoginResult call(LoginResult loginResult) {
                                return checkResult(loginResult);
                            }

                            public LoginResult checkResult(LoginResult loginResult) {
                                if (loginResult.getCode() == 200) {
                                    return loginResult;
                                } else {
                                    throw new ApiException(loginResult.getMessage());
                                }
                            }
                        })
        );
    }

    public Observable<StudentStatistics> getStudentStatistics(int teacherId, int teacherType) {
        return applySchedulers(
                leaderService
                .getStudentStatistics(teacherId, teacherType)
                .map(new ResultMapper<StudentStatistics>())
        );
    }

    /**
     * Returns the raw service Observable, with no scheduler switch and no code check, so the
     * caller must set subscribeOn/observeOn and read HttpResult.getCode() itself;
     * getEvaluateRateCollege, getColleagueEva, getSupervisorEva and changePassword work the same
     * way.
     */
    public Observable<HttpResult<EvaluateRate>> getEvaluateRate(int techId, int roleId, int collegeId) {
        return leaderService.getEvaluateRate(techId, roleId, collegeId);
    }
    public Observable<HttpResult<EvaluateRateCollege>> getEvaluateRateCollege(int techId, int roleId, int collegeId) {
        return leaderService.getEvaluateRateCollege(techId, roleId, collegeId);
    }
    /**
     * token and schoolId travel here as form fields, and AuthInterceptor also appends them to the
     * query string.
     */
    public Observable<List<QuestionnaireDetail>> getQuestionnaireDetail(String teacherId, String questionnaireExplain, String roleId, String token, String schoolId) {
        return applySchedulers(leaderService.getQuestionnaireDetail(teacherId, questionnaireExplain,roleId,token,schoolId)
                .map(new ResultMapper<List<QuestionnaireDetail>>()));
    }
    public Observable<List<StudentEva>> getStudentEva(int techId, int roleId, int collegeId) {
        return applySchedulers(leaderService.getStudentEva(techId, roleId, collegeId).map(new ResultMapper<List<StudentEva>>()));
    }


    /**
     * Resolves to the three-int overload of LeaderService.getColleagueEva, which posts to
     * Leadership/leaderSelectTchEval.
     */
    public Observable<HttpResult<List<ColleagueEvaluate>>> getColleagueEva(int techId, int roleId, int collegeId) {
        return leaderService.getColleagueEva(techId, roleId, collegeId);
    }

    public Observable<HttpResult<List<ColleagueEvaluate>>> getSupervisorEva(int techId, int roleId, int collegeId) {
        return leaderService.getSupervisorEva(techId, roleId, collegeId);
    }

    public Observable<List<StudentEvaTwoIndex>> getStudentEvaTwoIndex(String collegeName, String twoIndexName, String teacherId, String roleId, String token, String schoolId) {
        return applySchedulers(leaderService.getStudentEvaTwoIndex(collegeName, twoIndexName,teacherId, roleId, token,schoolId)
                .map(new ResultMapper<List<StudentEvaTwoIndex>>()));
    }

    /**
     * The caller must check the NoDataResult code itself; nothing here throws ApiException.
     */
    public Observable<NoDataResult> changePassword(int teacherId, String password, String password1, String password2)
    {
        return leaderService.changePassword(teacherId, password, password1, password2);
    }
}
