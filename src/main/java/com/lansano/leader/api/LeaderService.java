/*
 * Retrofit interface declaring each backend endpoint as a POST relative to LeaderApi.BASE_URL;
 * LeaderApi wraps it with threading and result unwrapping. @FormUrlEncoded methods send their
 * @Field arguments as a form-encoded body. Each call returns a deferred Observable, so nothing is
 * sent until subscription. Except for getSchools and login, AuthInterceptor also appends token and
 * schoolId to every query, on top of any token or schoolId form fields. getEvaluateRate and
 * getEvaluateRateCollege post the same fields to the same path and differ only in the type Gson
 * parses the reply into.
 */
package com.lansano.leader.api;

import com.lansano.leader.entity.ColleagueEvaTwoIndex;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LeaderService {

    @POST("page/shiro/school")
    Observable<HttpResult<List<School>>> getSchools();

    /**
     * 登录接口
     * @param username
     * @param password
     * @param schoolId
     */
    @FormUrlEncoded
    @POST("page/shiro/loginLead")
    Observable<LoginResult> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("schoolId") int schoolId
    );
    //学生考勤统计
    @FormUrlEncoded
    @POST("attendanceRecordsL/selectLead")
    Observable<HttpResult<StudentStatistics>> getStudentStatistics(
            @Field("teacherId") int teacherId,
            @Field("teacherType") int teacherType
            );
    //全校评价完成率
    @FormUrlEncoded
    @POST("Leadership/evaluateCompletionRate")
    Observable<HttpResult<EvaluateRate>> getEvaluateRate(
            @Field("teacherId") int teacherId,
            @Field("roleId") int roleId,
            @Field("collegeId") int collegeId
    );
    //分院评价完成率
    @FormUrlEncoded
    @POST("Leadership/evaluateCompletionRate")
    Observable<HttpResult<EvaluateRateCollege>> getEvaluateRateCollege(
            @Field("teacherId") int teacherId,
            @Field("roleId") int roleId,
            @Field("collegeId") int collegeId
    );
    //教学质量评价列表
    @FormUrlEncoded
    @POST("leadership/questionnaireLeaderStatistics")
    Observable<HttpResult<List<QuestionnaireDetail>>> getQuestionnaireDetail(
            @Field("teacherId") String teacherId,
            @Field("questionnaireExplain") String questionnaireExplain,
            @Field("roleId") String roleId,
            @Field("token") String token,
            @Field("schoolId") String schoolId
    );

    /**
     * 获取领导对全校的学生评价详情
     * @param teacherId 老师id
     * @param roleId 用户角色id
     * @param collegeId 部门id
     */
    @FormUrlEncoded
    @POST("Leadership/leaderSelectStuEval")
    Observable<HttpResult<List<StudentEva>>> getStudentEva(
            @Field("teacherId") int teacherId,
            @Field("roleId") int roleId,
            @Field("collegeId") int collegeId
    );

    /**
     * Overload of getColleagueEva taking six String fields, posting to a different path and
     * returning ColleagueEvaluate without an HttpResult wrapper. Java chooses between the
     * overloads by argument types, so passing three ints selects the leaderSelectTchEval variant.
     * getSupervisorEva below posts the same fields to that same path and expects the same response
     * type.
     */
    @FormUrlEncoded
    @POST("leadership/studentEvaluationProfile")
    Observable<ColleagueEvaluate> getColleagueEva(
            @Field("statisticsType") String statisticsType,
            @Field("collegeName") String collegeName,
            @Field("teacherId") String teacherId,
            @Field("roleId") String roleId,
            @Field("token") String token,
            @Field("schoolId") String schoolId
    );
    /**
     * 获取领导对全校老师的评价详情
     * @param teacherId 老师id
     * @param roleId 用户角色id
     * @param collegeId 部门id
     */
    @FormUrlEncoded
    @POST("Leadership/leaderSelectTchEval")
    Observable<HttpResult<List<ColleagueEvaluate>>> getColleagueEva(
            @Field("teacherId") int teacherId,
            @Field("roleId") int roleId,
            @Field("collegeId") int collegeId
    );

    /**
     * 获取领导对全校老师的主管老师评价详情
     * @param teacherId 老师id
     * @param roleId 用户角色id
     * @param collegeId 部门id
     */
    @FormUrlEncoded
    @POST("Leadership/leaderSelectTchEval")
    Observable<HttpResult<List<ColleagueEvaluate>>> getSupervisorEva(
            @Field("teacherId") int teacherId,
            @Field("roleId") int roleId,
            @Field("collegeId") int collegeId
    );

    //领导评估老师二级指标
    @FormUrlEncoded
    @POST("leadership/teacherEvaluationTwoIndex")
    Observable<HttpResult<ColleagueEvaTwoIndex>> getColleagueEvaTwoIndex(
            @Field("collegeName") String collegeName,
            @Field("statisticsType") String statisticsType,
            @Field("indexName") String indexName,
            @Field("teacherId") String teacherId,
            @Field("roleId") String roleId,
            @Field("token") String token,
            @Field("schoolId") String schoolId
    );

    //获取评价学生二级指标
    @FormUrlEncoded
    @POST("leadership/studentEvaluationTwoIndex")
    Observable<HttpResult<List<StudentEvaTwoIndex>>> getStudentEvaTwoIndex(
            @Field("collegeName") String collegeName,
            @Field("twoIndexName") String twoIndexName,
            @Field("teacherId") String teacherId,
            @Field("roleId") String roleId,
            @Field("token") String token,
            @Field("schoolId") String schoolId
    );
    /**
     * Returns NoDataResult directly instead of an HttpResult, so ResultMapper does not apply; the
     * three password strings go out as the fields password, password1 and password2, in argument
     * order.
     */
    @FormUrlEncoded
    @POST("teacherAppL/updPassword")
    Observable<NoDataResult> changePassword(
            @Field("teacherId") int teacherId,
            @Field("password") String password,
            @Field("password1") String password1,
            @Field("password2") String password2
    );
}
