/*
 * Declares Retrofit calls for shot dates and times, photo details, deletions, photo and video
 * uploads, and course lists. Each is a form-encoded POST whose reply is wrapped in ApiBase.
 * getPhotoDate, zhuijiaoCityPhoto and zhuijiaoPhoto all post to one path. They parse the payload
 * differently: as a mutable list of ApiZhuiJiaoType, as a list of ApiZhuijiaoCityPhoto, and as
 * Any. delPhotoTakedAngtime sends a single Int under the field ids.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiEducationCourse
import com.telnenor.motor_wrapper.model.ApiRoadStatu
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoTimePhoto
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoType
import com.telnenor.motor_wrapper.model.ApiZhuijiaoCityPhoto
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Wildcards are suppressed so Retrofit accepts the Map<String, Any> parameters. getPhotoDate's
 * payload is a MutableList, where every other list call uses List. The calls that declare HashMap,
 * such as photoDetail and getCourseDetail, reject a value typed only as Map, while the rest accept
 * either.
 */
@JvmSuppressWildcards
interface PhotoService {

    /**
     * 获取拍摄日期
     */
    @POST("v2/5fc06863e2c19")
    @FormUrlEncoded
    fun getPhotoDate(@FieldMap map: Map<String,Any>):Observable<ApiBase<MutableList<ApiZhuiJiaoType>>>


    /**
     * 获取我的相册详情
     */
    @POST("v2/60598ac642668")
    @FormUrlEncoded
    fun myPhoto(@FieldMap map: Map<String,Any>):Observable<ApiBase<List<ApiRoadStatu>>>


    /**
     * 根据日期获取拍摄时间
     */
    @POST("v2/5fb65ee95a3a0")
    @FormUrlEncoded
    fun getPhotoTakedAngtime(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiRoadStatu>>>


    /**
     * 删除追佳小记
     */
    @POST("v2/5fb73ef7321ec")
    @FormUrlEncoded
    fun delPhotoTakedAngtime(@Field("ids") ids: Int): Observable<ApiBase<Any>>

    /**
     * 照片详情
     */
    @POST("v2/5fb73e472cfcd")
    @FormUrlEncoded
    fun photoDetail(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<ApiZhuiJiaoTimePhoto>>


    /**
     * 追佳公里照片
     */
    @POST("v2/5fc0d4169b274")
    @FormUrlEncoded
    fun getZhuisuType(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiZhuiJiaoType>>>

    /**
     * Parses into a list of ApiZhuiJiaoTimePhoto, the same element type that photoDetail
     * returns on its own.
     */
    @POST("v2/5fc1a0e7df46d")
    @FormUrlEncoded
    fun zhuijiaoDayPhoto(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiZhuiJiaoTimePhoto>>>

    /**
     * 追佳公里
     */
    @POST("v2/5fc06863e2c19")
    @FormUrlEncoded
    fun zhuijiaoCityPhoto(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<List<ApiZhuijiaoCityPhoto>>>

    /**
     * 上传追佳轨迹
     */
    @POST("v2/5fc06863e2c19")
    @FormUrlEncoded
    fun zhuijiaoPhoto(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<Any>>

    /**
     * 上传视频和照片
     */
    @POST("v2/5fb6448841b9a")
    @FormUrlEncoded
    fun addRoadAndPhoto(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<Any>>


    /**
     * 获取科学课程
     */
    @POST("v2/5fc222278f495")
    @FormUrlEncoded
    fun getCourseList(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiEducationCourse>>>


    /**
     * 获取科学课程详情
     */
    @POST("v2/5fc224f43a6c1")
    @FormUrlEncoded
    fun getCourseDetail(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<ApiEducationCourse>>
}
