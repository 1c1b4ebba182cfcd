/*
 * Lazily creates and caches one FileService on the file Retrofit and one OtherService on the
 * general API Retrofit.
 */
package com.telnenor.motor_wrapper.repository.net

import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.repository.net.service.OtherService

object MotorServiceWrapper {

    val fileService: FileService by lazy {
        FileRetrofitWrapper.mRetrofit.create(FileService::class.java)
    }

    val otherService: OtherService by lazy {
        AppRetrofitWrapper.mRetrofit.create(OtherService::class.java)
    }

}
