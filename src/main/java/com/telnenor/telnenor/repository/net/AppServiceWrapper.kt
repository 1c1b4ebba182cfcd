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

/**
 * Each service proxy is built by Retrofit on first access and cached by lazy, so
 * AppRetrofitWrapper.mRetrofit must be ready before that access. Later changes to mRetrofit do not
 * reach services already created.
 */
object AppServiceWrapper {
    /**
     * Kept private and exposed through getUserService; it is still created lazily on the first
     * call.
     */
    private val userServiceLazy: UserService by lazy { AppRetrofitWrapper.mRetrofit.create(UserService::class.java) }
    val communityService: CommunityService by lazy { AppRetrofitWrapper.mRetrofit.create(CommunityService::class.java) }
    val settingService: SettingService by lazy { AppRetrofitWrapper.mRetrofit.create(SettingService::class.java) }
    val imService: ImService by lazy { AppRetrofitWrapper.mRetrofit.create(ImService::class.java) }
    val photoService: PhotoService by lazy { AppRetrofitWrapper.mRetrofit.create(PhotoService::class.java) }
    val motorChooseService: MotorChooseService by lazy { AppRetrofitWrapper.mRetrofit.create(MotorChooseService::class.java) }
    val shopService: ShopService by lazy { AppRetrofitWrapper.mRetrofit.create(ShopService::class.java) }
    val driveService: DriveService by lazy { AppRetrofitWrapper.mRetrofit.create(DriveService::class.java) }
    val settleService: SettleService by lazy { AppRetrofitWrapper.mRetrofit.create(SettleService::class.java) }
    val payService: PayService by lazy { AppRetrofitWrapper.mRetrofit.create(PayService::class.java) }

    fun getUserService(): UserService = userServiceLazy
}
