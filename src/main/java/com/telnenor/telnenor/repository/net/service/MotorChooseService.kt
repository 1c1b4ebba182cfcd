package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiBrandEntity
import com.telnenor.motor_wrapper.model.ApiMotorDetailEntity
import com.telnenor.motor_wrapper.model.ApiMotorEntity
import com.telnenor.motor_wrapper.model.ApiVerifyDetail
import com.telnenor.motor_wrapper.model.RealVerifyStatu
import com.telnenor.motor_wrapper.model.VerifyStatu
import com.telnenor.telnenor.model.api.choose.ApiMyMotor
import com.telnenor.telnenor.model.api.choose.ApiVerifyQuestion
import com.telnenor.telnenor.model.api.choose.ApiVerifyRight
import com.telnenor.telnenor.model.api.choose.ApiVerifyStatment
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every method here takes a HashMap, so a plain Map will not compile as an argument.
 * getRealVerifyStatus and submitRealVerifyStatus use v1 paths and the rest use v2, resolved
 * against the same base URL. getMotorBrandList parses into a map from a string key (the index letter) to a
 * list of brands.
 */
@JvmSuppressWildcards
interface MotorChooseService {


    /**
     * 提交认证
     */
    @POST("v2/5fbcb21e96749")
    @FormUrlEncoded
    fun submitVerify(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<Any>>

    /**
     * 车辆双认证
     */
    @POST("v2/5fbcc3418b82f")
    @FormUrlEncoded
    fun getInterest(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<List<ApiVerifyRight>>>

    /**
     * 获取认证题目
     */
    @POST("v2/5fbcc6a20c69d")
    @FormUrlEncoded
    fun getQuestion(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<List<ApiVerifyQuestion>>>

    /**
     * 双认证权益信息
     */
    @POST("v2/5fc1e4ea74a85")
    @FormUrlEncoded
    fun getVerifyStatement(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<ApiVerifyStatment>>

    /**
     * 我的车辆认证状态
     */
    @POST("v2/606e7e11bf88c")
    @FormUrlEncoded
    fun getVerifyStatus(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<VerifyStatu>>


    /**
     * 获取创建俱乐部许可
     */
    @POST("v2/5fbca357de254")
    @FormUrlEncoded
    fun verifyinfo(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<String>>


    /**
     * 车品牌列表
     */
    @POST("v2/5ffee3b63de6d")
    @FormUrlEncoded
    fun getMotorBrandList(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<Map<String, List<ApiBrandEntity>>>>

    /**
     * 获取品牌车型列表
     */
    @POST("v2/5ffeeb5d4092e")
    @FormUrlEncoded
    fun getMotorBrandMotorList(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<List<ApiMotorEntity>>>


    /**
     * 车型详情
     */
    @POST("v2/5ffee6c32fc1f")
    @FormUrlEncoded
    fun getMotorBrandMotorDetail(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<ApiMotorDetailEntity>>


    /**
     * 真车认证-旧版建议用双认证
     */
    @POST("v1/5d6bb7f4c39ab")
    @FormUrlEncoded
    fun getRealVerifyStatus(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<RealVerifyStatu>>


    /**
     * 旧照片认证
     */
    @POST("v1/5d6baaec27b0d")
    @FormUrlEncoded
    fun submitRealVerifyStatus(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<Any>>

    /**
     * 我的车辆列表
     */
    @POST("v2/5fc066f6c13d0")
    @FormUrlEncoded
    fun getMyMotorList(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<List<ApiMyMotor>>>

    /**
     * 删除我的车辆
     */
    @POST("v2/5fc1b6b77bc52")
    @FormUrlEncoded
    fun deleteMyMotor(@FieldMap map: HashMap<String,Any>): Observable<ApiBase<Any>>

    /**
     * 获取我的认证详情
     */
    @POST("v2/6053113571bce")
    @FormUrlEncoded
    fun getVerifyDetail(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<ApiVerifyDetail>>

}
