/*
 * Declares the user-account endpoints as a Retrofit interface: friend checks, messages, sharing,
 * invitations, the several login routes, registration, codes, passwords, profile, feedback,
 * version check, push id and VIP data. Each method describes one request to a relative path, with
 * parameters sent as form fields, query entries or nothing, and the reply is decoded into an
 * ApiBase around the declared type. All four login methods and register decode to ApiTokenWrapper.
 * forgetPassword and bindPhone declare Void, which has no instances, so their payload can only be
 * null and callers read just the wrapper. myInviteList and inviteList post to the same path and
 * decode it into different types.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFeedbackType
import com.telnenor.motor_wrapper.model.ApiPageWrapper
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.model.ApiVersion
import com.telnenor.telnenor.model.api.msg.ApiMsg
import com.telnenor.telnenor.model.api.msg.ApiMsgInter
import com.telnenor.telnenor.model.api.user.ApiCheckFriend
import com.telnenor.telnenor.model.api.user.ApiExperience
import com.telnenor.telnenor.model.api.user.ApiFollow
import com.telnenor.telnenor.model.api.user.ApiInvite
import com.telnenor.telnenor.model.api.user.ApiMyInvite
import com.telnenor.telnenor.model.api.user.ApiShare
import com.telnenor.telnenor.model.api.user.ApiTokenWrapper
import com.telnenor.telnenor.model.api.user.ApiUserWrapper
import com.telnenor.telnenor.model.api.user.ApiVipDetail
import com.telnenor.telnenor.model.api.user.ApiVipRight
import com.telnenor.telnenor.model.api.user.ApiVipRightDes
import com.telnenor.telnenor.model.api.user.ApiVipTimeType

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Kotlin would compile the Map<String, Any> parameters as Map<String, ? extends Object>, and
 * Retrofit rejects wildcard types in method parameters when it parses the interface.
 */
@JvmSuppressWildcards
interface UserService {



    //检测是否是好友
    @FormUrlEncoded
    @POST("v2/605aa7651f771")
    fun getFriendInfo(@Field("user_id") otherUserId: String): Observable<ApiBase<ApiCheckFriend>>

    /**
     * Sends a POST with no form body. The list is declared as MutableList, so callers can add or
     * remove items in place.
     */
    @POST("v1/5d67ac9454d53")
    fun getMsgs(): Observable<ApiBase<MutableList<ApiMsg>>>

    /**
     * Every entry in the map becomes one form field. The reply is decoded into an ApiShare.
     */
    @FormUrlEncoded
    @POST("v2/60c07ab4a4252")
    fun getShare(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiShare>>


    /**
     * 注册邀请的记录
     */
    @POST("v1/5fc1b1701aa01")
    fun myRecommended(): Observable<ApiBase<Any>>

    /**
     * 获取用户个人邀请信息
     */
    @POST("v2/5fc1a7b050744")
    fun myCode(): Observable<ApiBase<ApiMyInvite>>
    /**
     * 获取我的推广列表
     */
    @POST("v2/5fc1b1701aa01")
    fun myInviteList(): Observable<ApiBase<List<ApiInvite>>>
    /**
     * 获取我的推广列表
     */
    @POST("v2/5fc1b1701aa01")
    fun inviteList(): Observable<ApiBase<ApiUserWrapper>>
    /**
     * 免登陆
     */
    @FormUrlEncoded
    @POST("v1/60b0737dedc63")
    fun loginByAuto(@Field("access_code") access_code: String): Observable<ApiBase<ApiTokenWrapper>>
    /**
     * VIP访客
     */
    @FormUrlEncoded
    @POST("v1/5d75bbc77d252")
    fun vipExperienceList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiPageWrapper<ApiExperience>>>

    /**
     * 获取VIP充值规则
     */
    @GET("v1/5cd2b4631e656")
    fun vipRechargeRule(@QueryMap map: Map<String, Any>): Observable<ApiBase<List<ApiVipTimeType>>>

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("v1/5cc56966e9287")
    fun getMsgList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiPageWrapper<ApiMsgInter>>>


    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("v1/5d7e38b5e7e31")
    fun follow(@Field("user_id") user_id: String): Observable<ApiBase<ApiFollow>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("v1/5da9ab4c4c7af")
    fun updatePassword(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取反馈类型
     */
    @FormUrlEncoded
    @POST("v1/5d63ba953ee01")
    fun getFeedbackType(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiFeedbackType>>>

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("v1/5cc3f28296cf0")
    fun submitFeedback(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 版本升级
     */
    @FormUrlEncoded
    @POST("v1/5d67b2acdd34d")
    fun versionCheck(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiVersion>>

    /**
     * 上传推送id
     */
    @FormUrlEncoded
    @POST("v1/5d8b062aefc08")
    fun uploadPushId(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 用户密码登录
     */
    @FormUrlEncoded
    @POST("v1/5c78dbfd977cf")
    fun loginByPassword(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiTokenWrapper>>
    /**
     * 微信/QQ绑定手机号码登录
     */
    @FormUrlEncoded
    @POST("v1/5d7757d28d076")
    fun loginByWechatOrQqBindPhone(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiTokenWrapper>>

    /**
     * 用户手机验证码登录
     */
    @FormUrlEncoded
    @POST("v1/5c78dca45ebc1")
    fun loginByVerificationCode(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiTokenWrapper>>

    /**
     * 微信登录与QQ登录
     */
    @FormUrlEncoded
    @POST("v1/5d7660a421e69")
    fun loginByWechatOrQq(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiTokenWrapper>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("v1/5cad9f63e4f94")
    fun register(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiTokenWrapper>>

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("v1/5caeeba9866aa")
    fun forgetPassword(@FieldMap map: Map<String, Any>): Observable<ApiBase<Void>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("v1/5b5bdc44796e8")
    fun getCode(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取用户详细信息
     */
    @FormUrlEncoded
    @POST("v1/5c78c4772da97")
    fun getUserDetailInfo(@Field("user_id") userId: Int): Observable<ApiBase<ApiUserDetail>>


    /**
     * 上传用户信息
     */
    @FormUrlEncoded
    @POST("v1/5cb54af125f1c")
    fun uploadUserinfo(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiUserWrapper>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("v1/5d5f4c28b8636")
    fun bindPhone(@FieldMap map: Map<String, Any>): Observable<ApiBase<Void>>

    /**
     * The data part of the reply is decoded as a single String and not as a model object.
     */
    @FormUrlEncoded
    @POST("v1/5e47978655577")
    fun userProtocal(@FieldMap map: Map<String, Any>): Observable<ApiBase<String>>
    /**
     * The payload is typed Any, so the data part is not bound to a model class and callers mostly
     * look at the wrapper.
     */
    @FormUrlEncoded
    @POST("v1/60389d23775d5")
    fun setPayPwd(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>
    /**
     * Sends a POST with no form body and decodes the data part into one ApiVipDetail.
     */
    @POST("v2/5fc0c1ad59768")
    fun vipDetail(): Observable<ApiBase<ApiVipDetail>>
    /**
     * Takes no parameters and decodes the data part as a list of ApiVipRight.
     */
    @POST("v2/5fc0766eb45c8")
    fun vipRight(): Observable<ApiBase<List<ApiVipRight>>>
    /**
     * Takes no parameters and decodes the data part as a list of ApiVipRightDes. This interface
     * sets no order among the three VIP calls.
     */
    @POST("v2/5fc078db5da10")
    fun vipRightDes(): Observable<ApiBase<List<ApiVipRightDes>>>

}
