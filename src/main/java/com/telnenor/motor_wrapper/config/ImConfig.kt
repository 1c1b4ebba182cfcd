/*
 * Configures the IM UI kit and signs a user into IM. init builds the kit configuration, starts the
 * kit and registers a listener that turns each incoming message into a MessageEvent on EventBus.
 * login first stores the user id and signature in the kit configuration, then logs in. On success
 * it sets the offline push configuration from values kept in shared preferences and, when
 * audio/video calls are supported, prepares the call profile before reporting success to the
 * caller.
 */
package com.telnenor.motor_wrapper.config

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.liteav.AVCallManager
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

object ImConfig {

  // 腾讯云 IM 的 SDKAppID
  private const val SDKAPPID = 0

  fun init() {
    /*
     * 您可以通过TUIKitConfigs对象来配置您的个性化信息
     *
     * You can use TUIKitConfigs to configure your personalized information
     */
    val configs = TUIKit.getConfigs()
    // New SDK and emoji configs are placed on the kit's shared config object before TUIKit.init
    // receives it.
    configs.sdkConfig = V2TIMSDKConfig()
    configs.customFaceConfig = CustomFaceConfig()
    val generalConfig: GeneralConfig = GeneralConfig()
    generalConfig.isTestEnv = true
    generalConfig.logLevel = 3
    configs.generalConfig = generalConfig

    /* 初始化UIKit配置 */
    TUIKit.init(
      Utils.getApp(), SDKAPPID, configs
    )

    TUIKit.addIMEventListener(object : IMEventListener() {
      override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
        super.onNewMessage(v2TIMMessage)
        val messageEvent = MessageEvent()
        messageEvent.type = 0
        val tempList = arrayListOf<V2TIMMessage?>()
        tempList.add(v2TIMMessage)
        // The single message is wrapped in a list for the converter, and the first converted item
        // is taken. An empty group ID marks it as a one-to-one message.
        val messageInfo = MessageInfoUtil.TIMMessages2MessageInfos(tempList, TextUtils.isEmpty(v2TIMMessage?.groupID))[0]
        messageEvent.messageInfo = messageInfo
        EventBus.getDefault().post(messageEvent)
      }
    })
  }

  /**
   * The IM user id is the user's id field as text. It and the signature are stored in the kit
   * config before the network login, so kit code can read them later.
   */
  fun login(apiUser: LocalUserInfo, usersig: String, callback: IUIKitCallBack) {
    val apiUserDetail = apiUser.apiUserDetail
    val userid = apiUserDetail.id.toString()
    TUIKitConfigs.getConfigs().generalConfig.userId = userid
    TUIKitConfigs.getConfigs().generalConfig.userSig = usersig
    V2TIMManager.getInstance().login(userid, usersig, object : V2TIMCallback {
      override fun onSuccess() {

        // 离线推送配置
        val appId = BigDecimal( SPStaticUtils.getLong("noticeId")).toLong()
        LogUtils.e(appId,SPStaticUtils.getString("registerId"))
        val hwConfig = V2TIMOfflinePushConfig(appId, SPStaticUtils.getString("registerId"))
        // Push configuration results are ignored and do not change the login outcome.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(hwConfig, object : V2TIMCallback {
          override fun onSuccess() {}
          override fun onError(code: Int, desc: String?) {}
        })


        val generalConfig: GeneralConfig = TUIKitConfigs.getConfigs().generalConfig
        // The call profile and call manager are set up only when the kit config supports
        // audio/video calls. Name and avatar come from the user details.
        if (generalConfig.isSupportAVCall()) {
          val model = UserModel()
          model.userId = userid
          model.userSig = usersig
          model.userName = apiUserDetail.user_name
          model.userAvatar = apiUserDetail.head_img
          ProfileManager.getInstance().userModel = model
          AVCallManager.getInstance().init(Utils.getApp())
        }
        // Success is reported only after the push and call setup have been started.
        callback.onSuccess(null)
      }

      override fun onError(code: Int, desc: String) {
        // Failures are forwarded with the module name ImConfig, together with the SDK code and
        // description.
        callback.onError("ImConfig", code, desc)
      }
    })
  }
}
