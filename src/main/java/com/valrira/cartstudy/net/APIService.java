/*
 * Declares the server endpoints as a Retrofit interface; RetrofitClient builds it, and each
 * relative path here is added to that client's base URL. Every method returns a Call that has not
 * been sent yet. Its body is parsed into BaseResponse, typed with a data bean when the answer
 * carries one.
 */
package com.valrira.cartstudy.net;

import com.valrira.cartstudy.baseclass.BaseResponse;
import com.valrira.cartstudy.bean.FindMoreAppBean;
import com.valrira.cartstudy.bean.HostDataBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    @GET("home")
    Call<BaseResponse<HostDataBean>> getHostData();

    @GET("app/list")
    Call<BaseResponse<FindMoreAppBean>> getFindMoreAppData(@Query("app_id") String appId);

    @FormUrlEncoded
    @POST("sms/findpsw")
    Call<BaseResponse> postSMSCodeFindPSW(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> postSMSVerify(@Field("phone") String phone, @Field("code") String code, @Field("type") String type);

    @FormUrlEncoded
    @POST("user/resetpsw")
    Call<BaseResponse> postResetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/profile")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value, @Field("field") String field);

    @FormUrlEncoded
    @POST("comment/like")
    Call<BaseResponse> commitCommentLike(@Field("id") int id, @Field("type") int type);
}
