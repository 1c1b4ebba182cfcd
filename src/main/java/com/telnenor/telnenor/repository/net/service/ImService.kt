/*
 * Declares Retrofit calls for group chats, clubs and hometown groups, their members and roles,
 * follows, sessions and the IM token. Each is a form-encoded POST returning an RxJava Observable
 * of ApiBase. The request goes out on subscription, and each new subscription sends it again.
 * Map-based calls send every entry as a form field, and Retrofit throws on a null key or value.
 * imConfig sends the token under the field user-token and, when no scene is passed, sends the
 * default 1.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiImToken
import com.telnenor.telnenor.model.GroupInfoBean
import com.telnenor.telnenor.model.GroupMemberInfo
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.model.api.im.ApiImSession
import com.telnenor.telnenor.model.api.user.ApiSessionNumAndWeather
import com.telnenor.telnenor.model.api.user.ApiVipNearBy
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * groupDetail and getGroupInfo post to the same path and both parse ApiImGroup; the first sends
 * only group_id, the second sends caller-built fields. follow here shares its path with
 * CommunityService.follow but parses the payload as Any instead of String. Wildcards are
 * suppressed so Retrofit accepts the map parameters.
 */
@JvmSuppressWildcards
interface ImService {
    /**
     * m密码聊天查询
     */
    @POST("v2/5fb8e52a4cae0")
    @FormUrlEncoded
    fun groupList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiImGroup>>>

    /**
     * 家乡同城列表
     */
    @POST("v2/5fbcc384073f3")
    @FormUrlEncoded
    fun localSessionList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiVipNearBy>>>

    /**
     * 家乡同城人数和天气
     */
    @POST("v2/5fbcbe7a3004e")
    @FormUrlEncoded
    fun localSessionNum(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiSessionNumAndWeather>>


    /**
     * IM会话对话查找
     */
    @POST("v2/5f6010f4df24a")
    @FormUrlEncoded
    fun sessionList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiImSession>>>


    /**
     * 会话信息详情
     */
    @POST("v2/605aab3a5cf20")
    @FormUrlEncoded
    fun groupDetail(@Field("group_id") group_id: String): Observable<ApiBase<ApiImGroup>>

    /**
     *  创建俱乐部或者家乡
     */
    @POST("v2/5fbb20395f23e")
    @FormUrlEncoded
    fun createGroupList(@FieldMap map: Map<String,Any>):Observable<ApiBase<GroupInfoBean>>


    /**
     * Sends only the group_id field, and the payload is read as Any, so nothing typed comes back
     * beyond the ApiBase envelope.
     */
    @POST("v2/5fbb2c736694d")
    @FormUrlEncoded
    fun delGroup(@Field("group_id") group_id: String): Observable<ApiBase<Any>>

    /**
     * 创建群
     */
    @POST("v2/5fb8deff37745")
    @FormUrlEncoded
    fun createGroup(@FieldMap map: Map<String, Any>): Observable<ApiBase<Void>>

    /**
     * Every join parameter comes from the caller's map; the payload is untyped Any.
     */
    @POST("v2/5fb8e32347f76")
    @FormUrlEncoded
    fun joinGroup(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 关注
     */
    @POST("v2/5fbb1aded0ea1")
    @FormUrlEncoded
    fun follow(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 取关
     */
    @POST("v2/5fbb1bdbe9faf")
    @FormUrlEncoded
    fun unfollow(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * Posts exactly the entries of the caller's map as form fields; an empty map sends an empty
     * form body.
     */
    @POST("v2/5fbc7b993024c")
    @FormUrlEncoded
    fun updateGroupInfo(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取音视频个推token
     */
    @POST("v2/5fbb84a54d991")
    @FormUrlEncoded
    fun imConfig(@Field("user-token") userToken: String,@Field("scene") scene: Int = 1): Observable<ApiBase<ApiImToken>>


    /**
     * 申请进入群聊
     */
    @POST("v2/5fbb2e2a6f9f2")
    @FormUrlEncoded
    fun applyGroupUser(@FieldMap map: Map<String,Any>): Observable<ApiBase<Any>>


    /**
     * 获取俱乐部用户列表
     */
    @POST("v2/5fbb160933e1a")
    @FormUrlEncoded
    fun getGroupUserList(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiClubUser>>>

    /**
     * 踢人
     */
    @POST("v2/5fbb671b99a1f")
    @FormUrlEncoded
    fun deleteGroupMember(@FieldMap map: Map<String,Any>): Observable<ApiBase<Any>>

    /**
     * Like deleteGroupMember, it takes a caller-built map of form fields and returns an untyped
     * payload inside ApiBase.
     */
    @POST("v2/5fbb73eb0c387")
    @FormUrlEncoded
    fun setGroupManager(@FieldMap map: Map<String,Any>): Observable<ApiBase<Any>>

    /**
     * 获取群信息
     */
    @POST("v2/605aab3a5cf20")
    @FormUrlEncoded
    fun getGroupInfo(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiImGroup>>

    /**
     * 获取指定群某个成员信息
     */
    @FormUrlEncoded
    @POST("v2/60ab745943cec")
    fun getGroupMemberInfo(@Field("group_id") otherUserId: String): Observable<ApiBase<List<GroupMemberInfo>>>



}
