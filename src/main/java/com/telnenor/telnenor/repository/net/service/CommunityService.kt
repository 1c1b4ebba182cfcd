/*
 * Declares Retrofit endpoints for feed posts, replies, likes, shares, collections, club albums,
 * tech entries and events. Each call is a form-encoded POST, except the plain GET
 * eventParticipation, and each returns an RxJava Observable of the shared ApiBase envelope.
 * Nothing is sent until a caller subscribes, and each new subscription sends the request again.
 * Calls taking a @FieldMap send every map entry as one form field, and Retrofit throws on a null
 * key or value. Calls taking a single @Field send just that id as form text, whether it is typed
 * String or Int.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFriend
import com.telnenor.telnenor.model.api.community.ApiArticleCollation
import com.telnenor.telnenor.model.api.community.ApiClubPhoto
import com.telnenor.telnenor.model.api.community.ApiDynamic
import com.telnenor.telnenor.model.api.community.ApiEvent
import com.telnenor.telnenor.model.api.community.ApiParticipationEvent
import com.telnenor.telnenor.model.api.community.ApiReply
import com.telnenor.telnenor.model.api.community.ApiTech
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

@JvmSuppressWildcards
interface CommunityService {
    /**
     * 获取动态数据
     */
    @POST("v2/5fb767ca8361c")
    @FormUrlEncoded
    fun homeDynamicList(@FieldMap map : Map<String,Any>): Observable<ApiBase<List<ApiDynamic>>>

    /**
     * 发表评论
     */
    @POST("v2/5fb8c8fca7bd2")
    @FormUrlEncoded
    fun sendComment(@FieldMap map: Map<String, Any>): Observable<ApiBase<Void>>

    /**
     * 点赞动态
     */
    @POST("v2/5fb76e8660052")
    @FormUrlEncoded
    fun toggleZan(@Field("article_id") id: String): Observable<ApiBase<Any>>

    /**
     * 动态分享次数统计
     */
    @POST("v2/60545f484f5e6")
    @FormUrlEncoded
    fun addShareCount(@Field("article_id") id: String): Observable<ApiBase<Any>>

    /**
     * 点赞收藏
     */
    @POST("v2/5fb76ce3cebc1")
    @FormUrlEncoded
    fun toggleCollect(@Field("article_id") article_id: String): Observable<ApiBase<ApiArticleCollation>>

    /**
     * 获取评论
     */
    @POST("v2/5fb88be52150f")
    @FormUrlEncoded
    fun commentList(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiReply>>>

    /**
     * 发布技术
     */
    @FormUrlEncoded
    @POST("v2/5fc208a0d41ee")
    fun techPublish(@FieldMap map: Map<String,Any>): Observable<ApiBase<Void>>


    /**
     *  更新相册
     */
    @FormUrlEncoded
    @POST("v2/5fbdfcebdecd8")
    fun publishMedia(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取俱乐部相册
     */
    @FormUrlEncoded
    @POST("v2/5fbb75d5a5d09")
    fun getGroupAlbum(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiClubPhoto>>>

    /**
     * 上传俱乐部相册
     */
    @FormUrlEncoded
    @POST("v2/5fbf6836d2da6")
    fun uploadGroupAlbum(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 删除俱乐部相册
     */
    @FormUrlEncoded
    @POST("v2/5fbf6a613605e")
    fun delGroupAlbum(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * 我的技术列表
     */
    @FormUrlEncoded
    @POST("v2/6017a061501c2")
    fun myTechList(@FieldMap map: Map<String,Any>):Observable<ApiBase<List<ApiTech>>>

    /**
     * 资讯活动发布
     */
    @FormUrlEncoded
    @POST("v2/5fb8cbd672ec2")
    fun infoPublish(@FieldMap map: Map<String,Any>): Observable<ApiBase<Void>>

    /**
     * 动态详情
     */
    @FormUrlEncoded
    @POST("v2/5fb8f79ee1c11")
    fun dynamicDetail(@Field("article_id") article_id: Int): Observable<ApiBase<ApiDynamic>>

    /**
     * 活动详情
     */
    @FormUrlEncoded
    @POST("v2/5fb86bf4ad94f")
    fun eventDetails(@Field("activity_id") activity_id: Int): Observable<ApiBase<ApiEvent>>

    /**
     * 删除活动
     */
    @FormUrlEncoded
    @POST("v2/601f5ef9d5837")
    fun delEvent(@Field("activity_id") activity_id: Int): Observable<ApiBase<Any>>

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("v2/5fb8ce4e6619d")
    fun eventList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiEvent>>>

    /**
     * 获取活动参与列表
     */
    @GET("v2/5fb8ef4bef764")
    fun eventParticipation(): Observable<ApiBase<List<ApiParticipationEvent>>>

    /**
     * 发布活动
     */
    @FormUrlEncoded
    @POST("v2/5fb8674b48a98")
    fun eventPublish(@FieldMap map: Map<String, Any>): Observable<ApiBase<Void>>

    /**
     * 参与活动报名
     */
    @FormUrlEncoded
    @POST("v2/5fb8f4292a1e4")
    fun eventSignUp(@FieldMap map: Map<String, Any>): Observable<ApiBase<Void>>

    /**
     * 取消活动报名
     */
    @FormUrlEncoded
    @POST("v2/5fb8ef6e79779")
    fun eventParticipationCancel(@Field("activity_id") activity_id: Int): Observable<ApiBase<List<Void>>>

    /**
     * 关注
     */
    @POST("v2/5fbb1aded0ea1")
    @FormUrlEncoded
    fun follow(@FieldMap map: Map<String, Any>): Observable<ApiBase<String>>

    /**
     * Parses into the same ApiDynamic element type as homeDynamicList, but through its own path
     * and with whatever query fields the caller puts in the map.
     */
    @POST("v2/60176216269d8")
    @FormUrlEncoded
    fun myDynamicList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiDynamic>>>


    /**
     * Parses into ApiReply items, the same element type commentList returns, from its own path and
     * its own form fields.
     */
    @FormUrlEncoded
    @POST("v2/6017986cb6326")
    fun myCommentList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiReply>>>

    /**
     * Form-encoded POST whose payload is a list of ApiFriend, a model imported from the
     * motor_wrapper module rather than from this app's community models.
     */
    @FormUrlEncoded
    @POST("v2/5fbb1cb5799d0")
    fun myFriend(@FieldMap map: Map<String,Any>): Observable<ApiBase<List<ApiFriend>>>


}
