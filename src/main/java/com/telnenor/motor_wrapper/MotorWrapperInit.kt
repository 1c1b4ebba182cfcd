/*
 * Singleton that starts the wrapper layer. init first initialises the underlying pack library,
 * then forwards app foreground and background changes, initialises ImConfig, and requests the
 * global address map. updateGlobalAddress can also be called later with an optional disposable
 * holder and loading indicator. The response is flattened into GlobalAddressEntity items and
 * passed to GlobalConfig.
 */
package com.telnenor.motor_wrapper

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.config.ImConfig
import com.telnenor.motor_wrapper.model.internal.GlobalAddressEntity
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddressWrapper
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.MotorServiceWrapper
import com.pack.pack_wrapper.PackWrapperInit
import com.pack.pack_wrapper.model.ConfigModel
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading

object MotorWrapperInit {
    val TAG = MotorWrapperInit::class.java.simpleName
    fun init(application: Application){
        PackWrapperInit.init(application)
        initGlobal()
        initMotor()
        updateGlobalAddress()
    }



    fun updateGlobalAddress(iDisposable: IDisposable? = null, iLoading:ILoading? = null){
        // The request is composed with RxWrapper's scheduler helper before subscribing. The
        // observer receives iDisposable and iLoading, which are both null when called from init.
        MotorServiceWrapper.otherService.globalAddressMap().compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiGlobalAddressWrapper>(iDisposable,iLoading){
                override fun onFinalSuccess(data: ApiGlobalAddressWrapper) {
                    val addressList = mutableListOf<GlobalAddressEntity>()
                    // city_list is a map of lists. Each entry with a non-blank name, under any
                    // key, becomes one GlobalAddressEntity, and the keys are dropped. If city_list
                    // is null, an empty list is still passed to GlobalConfig.
                    data.city_list?.let { m->
                        m.forEach {l->
                            for(m1 in l.value.filter {
                                it.name.isNotBlank()
                            }){
                                addressList.add(GlobalAddressEntity(m1))
                            }
                        }
                    }
                    GlobalConfig.updateGlobalList(addressList)
                }
            })
    }
    private fun initMotor(){
        ImConfig.init()
    }

    fun injectParams(configModel: ConfigModel){
        PackWrapperInit.injectParams(configModel)
    }


    private fun initGlobal(){
        // Each state change AppUtils reports is forwarded to the shared AppLifeCallbackImpl
        // instance; the activity argument is not used.
        AppUtils.registerAppStatusChangedListener(
            object :  Utils.OnAppStatusChangedListener {
                override fun onForeground(activity: Activity) {
                    AppLifeCallbackImpl.ins.onForeground()
                }

                override fun onBackground(activity: Activity) {
                    AppLifeCallbackImpl.ins.onBackground()
                }
            }
        )
    }

}
