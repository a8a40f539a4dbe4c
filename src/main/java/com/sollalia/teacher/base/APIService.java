/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit builds the implementation,
 * and each method describes one POST request whose response body is parsed into a ResultObj
 * wrapping the typed payload. Arguments go out as URL query parameters (@Query), a serialized
 * request body (@Body), a header plus a multipart file part (upload), or nothing. Every method
 * returns an RxJava Observable, so no request is sent until a caller subscribes. Grouped by area:
 * login, picture upload, courses, orders, students, profile, organization and version checks.
 */
package com.sollalia.teacher.base;

import com.sollalia.teacher.bean.BillRequest;
import com.sollalia.teacher.bean.BillResponse;
import com.sollalia.teacher.bean.FollowBean;
import com.sollalia.teacher.bean.ListRequest;
import com.sollalia.teacher.bean.MyCourse;
import com.sollalia.teacher.bean.MyLiveCourse;
import com.sollalia.teacher.bean.OrgInfo;
import com.sollalia.teacher.bean.PageParam;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.bean.RoomParam;
import com.sollalia.teacher.bean.Salt;
import com.sollalia.teacher.bean.SuggestionBean;
import com.sollalia.teacher.bean.TeacherInfo;
import com.sollalia.teacher.bean.TokenBean;
import com.sollalia.teacher.bean.VersionBean;
import com.sollalia.teacher.tic.bean.CourseUser;
import com.lanlador.base.http.ResultObj;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths with a leading slash resolve against the host root and drop any path part of the Retrofit
 * base URL; paths without one, such as the login and upload ones, are appended to the base URL's
 * path.
 */
public interface APIService {

    /*********************************** 登录模块 **********************************************/
    @POST("orgadmin/orgAdmin/person/salt")
    Observable<ResultObj<Salt>> getSaltLogin(@Query("loginName") String loginName);

    /**
     * Login name, password, mac and channel all go in the query string, not in a body; the server
     * answers with a TokenBean wrapped in ResultObj.
     */
    @POST("orgadmin/orgAdmin/person/login/v2")
    Observable<ResultObj<TokenBean>> login(@Query("loginName") String loginName,
                                           @Query("password") String password,
                                           @Query("mac") String mac, @Query("channel") String channel);

    /*********************************** 上传图片模块 **********************************************/
    @POST("usercenter/user/upload")
    @Multipart
    Observable<ResultObj<List<String>>> uploadPicture(@Header("fileType") String fileType, @Part MultipartBody.Part file);


    /*********************************** 课程模块 **********************************************/
    @POST("/course/orgAdmin/course/queryMyCourse")
    Observable<ResultObj<PageResult<MyCourse>>> getMyCourseList(@Body ListRequest body);


    /**
     * Same endpoint as getMyCourseDefault; this variant adds a lessonName query parameter, while
     * the default sends none.
     */
    @POST("/course/orgAdmin/course/getUpClass")
    Observable<ResultObj<List<MyLiveCourse>>> getMyCourse(@Query("lessonName") String lessonName);

    /**
     * No parameters, so the server applies its own default listing for this endpoint.
     */
    @POST("/course/orgAdmin/course/getUpClass")
    Observable<ResultObj<List<MyLiveCourse>>> getMyCourseDefault();

    /*更新课程roomId*/
    @POST("/course/orgAdmin/course/updateLesson")
    Observable<ResultObj> updateCourseRoomId(@Body RoomParam roomParam);

    /*********************************** 订单模块 **********************************************/
    @POST("/ordercenter/app/orgAdmin/order/statistics/teacher")
    Observable<ResultObj<BillResponse>> getBillList(@Body BillRequest body);

    /**
     * Returns the users tied to the goods id given in the idGoods query parameter.
     */
    @POST("/ordercenter/app/order/buy/user")
    Observable<ResultObj<List<CourseUser>>> getCourseUsers(@Query("idGoods") String idGoods);


    /*********************************** 学员模块 **********************************************/
    //分页获得 关注的学生
    @POST("/orgadmin/app/orgAdmin/teacher/follow/userList")
    Observable<ResultObj<PageResult<FollowBean>>> getFollowedStudents(@Body PageParam body);


    /*********************************** 我的模块 **********************************************/
    @POST("usercenter/orgAdmin/feedback/create")
    Observable<ResultObj> publishSuggestion(@Body SuggestionBean body);

    /*获得老师信息*/
    @POST("/orgadmin/app/orgAdmin/teacher/get")
    Observable<ResultObj<TeacherInfo>> getTeacherInfo();

    //组织机构
    @POST("/orgadmin/orgAdmin/org/get")
    Observable<ResultObj<OrgInfo>> getOrgInfo(@Query("idOrg") String idOrg);//获得机构信息

    //其他
    /*获得新版本*/
    @POST("/usermanage/admin/publish/getLastVersion")
    Observable<ResultObj<VersionBean>> getNewVersion(@Query("type") String type);
}
