/*
 * Declares Retrofit calls for paying by Alipay, WeChat or balance, the wallet, spending history,
 * orders, withdrawal accounts and pre-order data, all on v1 paths and wrapped in ApiBase.
 * payAlipay's payload is a plain String and payWechat's is a WechatPayBean. myMoney takes no
 * parameters. getBindWithdrawAccount is a GET whose map entries go into the URL query instead of a
 * form body.
 */
package com.telnenor.telnenor.repository.net.service

import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.telnenor.model.api.pay.ApiBindWithdraw
import com.telnenor.telnenor.model.api.pay.ApiCostDetailWrapper
import com.telnenor.telnenor.model.api.pay.ApiMyWallet
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut2
import com.telnenor.telnenor.model.api.shop.order.ApiCartPrePostOrder
import com.telnenor.telnenor.model.api.shop.order.ApiDetailPrePostOrder
import com.cyrarel.benben.wxapi.WechatPayBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * makeOrder and makeOrder2 post to the same path and differ only in parsing the payload as
 * ApiOrderReslut or ApiOrderReslut2. The payment, withdrawal and bind calls declare HashMap, while
 * the cost, order, password and pre-order calls accept any Map.
 */
@JvmSuppressWildcards
interface PayService {

    /**
     * 支付宝支付
     */
    @POST("v1/5d7a088403825")
    @FormUrlEncoded
    fun payAlipay(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<String>>

    /**
     * 微信支付
     */
    @POST("v1/5d7868c138418")
    @FormUrlEncoded
    fun payWechat(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<WechatPayBean>>

    /**
     * 余额支付
     */
    @POST("v1/5e489f45a051d")
    @FormUrlEncoded
    fun payRemain(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<Any>>

    /**
     * 消费明细
     */
    @POST("v1/5cc45422e5c87")
    @FormUrlEncoded
    fun costDetail(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiCostDetailWrapper>>

    /**
     * 获取钱包信息
     */
    @GET("v1/5cc45274d6be9")
    fun myMoney(): Observable<ApiBase<ApiMyWallet>>

    /**
     * 生成订单
     */
    @POST("v1/5d784b976769e")
    @FormUrlEncoded
    fun makeOrder(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiOrderReslut>>

    /**
     * 生成订单2
     */
    @POST("v1/5d784b976769e")
    @FormUrlEncoded
    fun makeOrder2(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiOrderReslut2>>


    /**
     * 提现
     */
    @POST("v1/5ce25d5e1ffb8")
    @FormUrlEncoded
    fun withdraw(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<Any>>

    /**
     * 绑定提现帐号
     */
    @POST("v1/5d7b7d4007529")
    @FormUrlEncoded
    fun bindWithdrawAccount(@FieldMap map: HashMap<String, Any>): Observable<ApiBase<Any>>


    /**
     * 获取已经提现帐号信息
     */
    @GET("v1/5d7b9bd1c7d7c")
    fun getBindWithdrawAccount(@QueryMap map: HashMap<String, Any>): Observable<ApiBase<ApiBindWithdraw>>

    /**
     * 是否设置支付密码
     */
    @POST("v1/5e489e502aa4e")
    @FormUrlEncoded
    fun ifSetPayPwd(@FieldMap map: Map<String, Any>): Observable<ApiBase<Any>>


    /**
     * Posts the caller's map as form fields and parses the payload as ApiCartPrePostOrder from the
     * shop order models.
     */
    @FormUrlEncoded
    @POST("v1/5db1800146ded")
    fun shoppingCartPreOrder(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiCartPrePostOrder>>


    /**
     * Same form-encoded shape as shoppingCartPreOrder, on its own path, but parsed into
     * ApiDetailPrePostOrder.
     */
    @FormUrlEncoded
    @POST("v1/5db1769fb26fd")
    fun shopDetailPreOrder(@FieldMap map: Map<String, Any>): Observable<ApiBase<ApiDetailPrePostOrder>>
}
