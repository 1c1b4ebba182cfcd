/*
 * Declares the self-run mall's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation that turns each call into a request to the relative path and decodes the reply
 * into an ApiBase around the declared payload type. Form-encoded POSTs put FieldMap entries or
 * Field arguments into the request body, GETs append QueryMap entries to the URL, and the POSTs
 * without parameters send no form body. Every method returns an RxJava 2 Observable, so the
 * Retrofit instance that creates this service needs an RxJava 2 call adapter. The three
 * collection-list methods share one path with three result types, and both flash-sale list methods
 * share one path and one type.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.telnenor.model.api.shop.ApiAddress
import com.telnenor.telnenor.model.api.shop.ApiCancelReason
import com.telnenor.telnenor.model.api.shop.ApiCollectGoods
import com.telnenor.telnenor.model.api.shop.ApiCollectShopsWrapper
import com.telnenor.telnenor.model.api.shop.ApiCollectWrapper
import com.telnenor.telnenor.model.api.shop.ApiCollection
import com.telnenor.telnenor.model.api.shop.ApiCoupons
import com.telnenor.telnenor.model.api.shop.ApiCouponsWrapper
import com.telnenor.telnenor.model.api.shop.ApiOrderDetail
import com.telnenor.telnenor.model.api.shop.ApiOrderWrapper
import com.telnenor.telnenor.model.api.shop.ApiPddDetail
import com.telnenor.telnenor.model.api.shop.ApiPddWrapper
import com.telnenor.telnenor.model.api.shop.ApiSeckillWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopBanner
import com.telnenor.telnenor.model.api.shop.ApiShopCartWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopCommentWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopGoods
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsDetail
import com.telnenor.telnenor.model.api.shop.ApiShopGoodsWrapper
import com.telnenor.telnenor.model.api.shop.ApiShopTab
import com.telnenor.telnenor.model.api.shop.ApiShopWrapper
import com.telnenor.telnenor.model.local.CategoryPrimary

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

//自营商城
// Map<String, Any> parameters would reach Retrofit as Map<String, ?>, which it refuses.
@JvmSuppressWildcards
interface ShopService {

    /**
     * Each map entry becomes one form field, and its value is turned into text by Retrofit's
     * string conversion, so mapOf("a" to 2, "b" to "x") is sent as a=2&b=x. An empty map sends an
     * empty form. Keys are not checked here, so a misspelled key still reaches the server. The
     * same rules hold for every FieldMap method below. The reply is decoded as a list of
     * ApiShopGoods inside the ApiBase wrapper.
     */
    @FormUrlEncoded
    @POST("v1/5f6afc6997520")
    fun shopGoodsList(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiShopGoods>>>



    /**
     * 订单评价
     */
    @FormUrlEncoded
    @POST("v1/5dd6325e6face")
    fun shopComment(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * 获取商城商品 tab
     */
    @FormUrlEncoded
    @POST("v1/5c98e475427d2")
    fun shopTab(@Field("typeid") typeid: Int=5): Observable<ApiBase<List<ApiShopTab>>>

    /**
     * 获取商城首页banner图
     */
    @POST("v1/5ddb3ddf4ac39")
    fun shopBanner(): Observable<ApiBase<List<ApiShopBanner>>>

    /**
     * 商城搜索
     */
    @GET("v1/5db113922d297")
    fun shopSearch(@QueryMap map: Map<String, Any>): Observable<ApiBase<ApiShopWrapper>>

    /**
     * 商品详情
     */
    @GET("v1/5da6e7013ccbf")
    fun shopDetail(@QueryMap map: Map<String, Any>): Observable<ApiBase<ApiShopGoodsDetail>>

    /**
     * 店铺详情折叠扫码
     */
    @FormUrlEncoded
    @POST("v1/5f69a66ccea4e")
    fun storeInfo(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiShopGoodsDetail.StoreInfoDTO>>

    /**
     * 店铺商品展示
     */
    @FormUrlEncoded
    @POST("v1/5f6ae78335161")
    fun storeList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiShopGoodsWrapper>>

    /**
     * 店铺关注取消关注
     */
    @FormUrlEncoded
    @POST("v1/5f729908e3c2d")
    fun storeFollow(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>
    /**
     * 商品评论
     */
    @FormUrlEncoded
    @POST("v1/5def10d71d037")
    fun shopCommentList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiShopCommentWrapper>>

    /**
     * 获取用户优惠卷
     */
    @GET("v1/5cb5ad18a18fb")
    fun myCoupons(@QueryMap map: Map<String, Any>): Observable<ApiBase<List<ApiCouponsWrapper>>>

    /**
     * 获取新人优惠卷
     */
    @FormUrlEncoded
    @POST("v1/5d916c0c775ff")
    fun vipCoupons(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<ApiCoupons>>>

    /**
     * 获取分类
     */
    @FormUrlEncoded
    @POST("v1/5da6e49d7373a")
    fun getCategory(@FieldMap map: Map<String, Any>): Observable<ApiBase<List<CategoryPrimary>>>


    /**
     * 获取优惠卷
     */
    @FormUrlEncoded
    @POST("v1/5d8f00ee67072")
    fun getCoupons(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 收藏切换
     */
    @FormUrlEncoded
    @POST("v1/5d89f462c9c21")
    fun toggleCollect(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiCollection>>

    /**
     * 获取店铺收藏列表
     */
    @GET("v1/5d89f2123b6be")
    fun shopsCollect(@QueryMap map: Map<String, Any>): Observable<ApiBase<ApiCollectShopsWrapper>>

    /**
     * 获取商品和店铺收藏列表
     */
    @GET("v1/5d89f2123b6be")
    fun shopCollect(@QueryMap map: Map<String, Any>): Observable<ApiBase<ApiCollectWrapper>>
    /**
     * 获取商品收藏列表
     */
    @GET("v1/5d89f2123b6be")
    fun goodsCollect(@QueryMap map: Map<String, Any>): Observable<ApiBase<List<ApiCollectGoods>>>
    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("v1/5d8a1c18cf048")
    fun cancleCollect(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取购物车列表
     */
    @POST("v1/5dd4fc3b61d33")
    fun shopCartList(): Observable<ApiBase<List<ApiShopCartWrapper>>>

    /**
     * 更新购物车商品数量
     */
    @FormUrlEncoded
    @POST("v1/5ddb9be016ddc")
    fun updateShopCartNum(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("v1/5dd4e9d8e946a")
    fun delShopCartGoods(@Field("cart_ids") cart_ids: String): Observable<ApiBase<Any>>

    /**
     * 添加商品到购物车
     */
    @FormUrlEncoded
    @POST("v1/5dd4e8de8c6c9")
    fun addShoppingCart(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取地址列表
     */
    @POST("v1/5cadcdd909c17")
    fun getAddressList(): Observable<ApiBase<List<ApiAddress>>>

    /**
     * 增加地址
     */
    @FormUrlEncoded
    @POST("v1/5cadb304426d8")
    fun addAddress(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("v1/5cadce9008a62")
    fun setDefaultAdress(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("v1/5cadd0d3a0c93")
    fun deleteAdress(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 更新地址
     */
    @FormUrlEncoded
    @POST("v1/5cadcf462e1ad")
    fun updateAddress(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("v1/5dd519b898b4a")
    fun orderList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiOrderWrapper>>

    /**
     * 拼多多订单明细
     */
    @FormUrlEncoded
    @POST("v1/601f589b7313b")
    fun pddDetail(@Field("order_sn") order_sn: String): Observable<ApiBase<ApiPddDetail>>

    /**
     * 拼多多订单列表
     */
    @FormUrlEncoded
    @POST("v1/5deb070b1a169")
    fun pddList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiPddWrapper>>
    /**
     * 获取订单详情
     */
    @GET("v1/5d88ab98cbb1f")
    fun orderDetail(@QueryMap map: Map<String, Any>): Observable<ApiBase<ApiOrderDetail>>

    /**
     * 订单退款申请
     */
    @FormUrlEncoded
    @POST("v1/5dd632ac90043")
    fun refundApply(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 提醒发货
     */
    @FormUrlEncoded
    @POST("v1/5dd631e6d9ea8")
    fun remindOrder(@Field("order_sn") order_sn: String): Observable<ApiBase<Any>>

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("v1/5dd63212b1c1b")
    fun receiveOrder(@Field("order_sn") order_sn: String): Observable<ApiBase<Any>>

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("v1/5ddcb385e1ccd")
    fun cancelOrder(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>

    /**
     * 取消订单原因
     */
    @POST("v1/5e4921abedf48")
    fun cancelReason(): Observable<ApiBase<List<ApiCancelReason>>>

    //限时抢购列表
    @FormUrlEncoded
    @POST("v1/5de23bd0c283c")
    fun seckillList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiSeckillWrapper>>

    //限时抢购列表加载更多
    @FormUrlEncoded
    @POST("v1/5de23bd0c283c")
    fun moreSecskillList(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiSeckillWrapper>>
}
