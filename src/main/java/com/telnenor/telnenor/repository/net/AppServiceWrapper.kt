/*
 * Provides a single object holding every Retrofit service interface of the app. Each service is
 * created from AppRetrofitWrapper.mRetrofit only on first access and then cached by lazy. With the
 * default synchronized mode, concurrent first calls still create one instance. Each service can be
 * reached both through a property and through a getXxx function. Both return the same cached
 * object.
 */
package com.telnenor.telnenor.repository.net

import com.telnenor.motor_wrapper.repository.net.AppRetrofitWrapper
import com.telnenor.telnenor.repository.net.service.CommunityService
import com.telnenor.telnenor.repository.net.service.DriveService
import com.telnenor.telnenor.repository.net.service.ImService
import com.telnenor.telnenor.repository.net.service.MotorChooseService
import com.telnenor.telnenor.repository.net.service.PayService
import com.telnenor.telnenor.repository.net.service.PhotoService
import com.telnenor.telnenor.repository.net.service.SettingService
import com.telnenor.telnenor.repository.net.service.SettleService
import com.telnenor.telnenor.repository.net.service.ShopService
import com.telnenor.telnenor.repository.net.service.UserService

object AppServiceWrapper {
    /**
     * UserService keeps its lazy in a private backing field, and getUserService and userService
     * both read that one instance.
     */
    private val userServiceLazy: UserService by lazy { AppRetrofitWrapper.mRetrofit.create(UserService::class.java) }
    /**
     * Without the JvmName rename, the property getter and getCommunityService would both compile
     * to getCommunityService() and clash on the JVM. The same applies to each service below.
     */
    @get:JvmName("communityServiceValue")
    val communityService: CommunityService by lazy { AppRetrofitWrapper.mRetrofit.create(CommunityService::class.java) }
    fun getCommunityService() = communityService
    @get:JvmName("settingServiceValue")
    val settingService: SettingService by lazy { AppRetrofitWrapper.mRetrofit.create(SettingService::class.java) }
    fun getSettingService() = settingService
    @get:JvmName("imServiceValue")
    val imService: ImService by lazy { AppRetrofitWrapper.mRetrofit.create(ImService::class.java) }
    fun getImService() = imService
    @get:JvmName("photoServiceValue")
    val photoService: PhotoService by lazy { AppRetrofitWrapper.mRetrofit.create(PhotoService::class.java) }
    fun getPhotoService() = photoService
    @get:JvmName("motorChooseServiceValue")
    val motorChooseService: MotorChooseService by lazy { AppRetrofitWrapper.mRetrofit.create(MotorChooseService::class.java) }
    fun getMotorChooseService() = motorChooseService
    @get:JvmName("shopServiceValue")
    val shopService: ShopService by lazy { AppRetrofitWrapper.mRetrofit.create(ShopService::class.java) }
    fun getShopService() = shopService
    @get:JvmName("driveServiceValue")
    val driveService: DriveService by lazy { AppRetrofitWrapper.mRetrofit.create(DriveService::class.java) }
    fun getDriveService() = driveService
    @get:JvmName("settleServiceValue")
    val settleService: SettleService by lazy { AppRetrofitWrapper.mRetrofit.create(SettleService::class.java) }
    fun getSettleService() = settleService
    @get:JvmName("payServiceValue")
    val payService: PayService by lazy { AppRetrofitWrapper.mRetrofit.create(PayService::class.java) }
    fun getPayService() = payService

    fun getUserService(): UserService = userServiceLazy
    /**
     * The custom getter carries the JvmName on the accessor itself, since this property has no
     * delegate of its own.
     */
    val userService: UserService @JvmName("userServiceValue") get() = userServiceLazy
}
