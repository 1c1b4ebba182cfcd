/*
 * Connects the application's lifecycle hooks to the rest of the module. Startup forces day mode,
 * initialises the wrapper and registers the network receiver. Foreground, background and network
 * changes are rebroadcast as EventBus events. Login, profile update and logout each write the user
 * into GlobalConfig first, then into MotorUserSp, then post an event, so GlobalConfig already
 * holds the new state when listeners react. Login also signs into IM with the signature read from
 * GlobalConfig, which is why GlobalConfig must be updated before ImConfig.login is called.
 */
package com.telnenor.motor_wrapper.config

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.igexin.sdk.PushManager
import com.telnenor.motor_wrapper.MotorWrapperInit
import com.telnenor.motor_wrapper.model.event.EventAppLogin
import com.telnenor.motor_wrapper.model.event.EventAppNetwork
import com.telnenor.motor_wrapper.model.event.EventAppStatus
import com.telnenor.motor_wrapper.model.event.EventAppUserinfoUpdate
import com.telnenor.motor_wrapper.model.event.EventLogin
import com.telnenor.motor_wrapper.model.event.ImUnReadEvent
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.local.sp.MotorUserSp
import com.pack.pack_wrapper.config.AppLifeCallback
import com.pack.pack_wrapper.wrapper.smartshow.SmartToastWrapper
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import org.greenrobot.eventbus.EventBus

/**
 * Callers get the shared, lazily created instance through the companion instead of constructing
 * one.
 */
internal class AppLifeCallbackImpl : AppLifeCallback<LocalUserInfo> {

  companion object {
    fun getIns() = ins

    /**
     * The property would otherwise compile to a getIns() getter that clashes on the JVM with the
     * explicit getIns() function above.
     */
    @get:JvmName("insValue")
    val ins: AppLifeCallback<LocalUserInfo> by lazy {
      AppLifeCallbackImpl()
    }
  }


  // ━━━━━━━━━━━━━━━━━━━  生命周期  ━━━━━━━━━━━━━━━━━━━


  override fun onCreate(application: Application) {
    // 白天夜间模式：固定为白天模式
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    // Wrapper setup runs before the network receiver is registered, and onAppDestroy unregisters
    // that receiver.
    MotorWrapperInit.init(application)
    NetBroadcastReceiver.registerNetBroadcastReceiver()
  }

  /**
   * Returns the base context unchanged, with no locale or resource wrapping.
   */
  override fun attachBaseContext(base: Context): Context {
    return base
  }

  override fun onAppDestroy() {
    NetBroadcastReceiver.unregisterNetBroadcastReceiver()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
  }

  /**
   * EventAppStatus carries true for foreground and false for background.
   */
  override fun onForeground() {
    EventBus.getDefault().post(EventAppStatus(true))
  }

  override fun onBackground() {
    EventBus.getDefault().post(EventAppStatus(false))
  }


  // ━━━━━━━━━━━━━━━━━━━  网络连接  ━━━━━━━━━━━━━━━━━━━


  override fun onAppNetChange() {
    // Connectivity and network type are read at the moment of the change and posted together.
    val isConnected: Boolean = NetworkUtils.isConnected()
    val networkType: NetworkUtils.NetworkType = NetworkUtils.getNetworkType()
    EventBus.getDefault().post(EventAppNetwork(isConnected, networkType))
  }


  // ━━━━━━━━━━━━━━━━━━━  用户登录  ━━━━━━━━━━━━━━━━━━━

  private val unreadWatcher = object : ConversationManagerKit.MessageUnreadWatcher {
    // The watcher is kept in a field so the same reference can be removed and re-added on every IM
    // login. Each unread total is forwarded as an ImUnReadEvent.
    override fun updateUnread(count: Int) {
      Log.d("imsdk", "onSuccess: $count")
      EventBus.getDefault().post(ImUnReadEvent(count))
    }
  }


  /**
   * GlobalConfig is updated first because the IM signature is read from it, and a missing
   * signature is passed as an empty string. The IM result arrives asynchronously, so EventAppLogin
   * is posted before the IM login finishes and does not mean IM is ready.
   */
  override fun onLogin(t: LocalUserInfo) {
    GlobalConfig.updateLocalUserInfo(t)
    Log.d("imsdk", "onLogin: " + t.apiUserDetail.user_id.toString())

    // 使用相关数据登录腾讯 IM 登录
    ImConfig.login(t, GlobalConfig.getImUserSig() ?: "", object : IUIKitCallBack {
      override fun onSuccess(data: Any?) {
        val loginEvent = EventLogin()
        loginEvent.type = 1
        EventBus.getDefault().post(loginEvent)
        // Removing the watcher before adding it stops repeated logins from registering it twice,
        // which would post each unread change twice.
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher)
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher)
        ConversationManagerKit.getInstance().loadConversation(null)
      }

      override fun onError(module: String?, errCode: Int, errMsg: String?) {
        // An IM failure only shows a toast; the local login state saved below is still kept.
        SmartToastWrapper.show("IM 登录失败：${errCode},${errMsg}", true)
      }

    })

    // 保存本地
    MotorUserSp.motorUserSp.updateApiUser(t)

    // 发送事件
    EventBus.getDefault().post(EventAppLogin(t))
  }

  /**
   * Takes the same storage and event path as login but does not touch IM.
   */
  override fun onUpdate(t: LocalUserInfo) {
    GlobalConfig.updateLocalUserInfo(t)
    MotorUserSp.motorUserSp.updateApiUser(t)
    EventBus.getDefault().post(EventAppUserinfoUpdate(t))
  }

  /**
   * The push alias is unbound while GlobalConfig still holds the user id. Clearing the user info
   * afterwards also clears the temporary token, and EventAppLogin(null) signals the logout.
   */
  override fun onLogout() {
    // 解除绑定
    PushManager.getInstance().unBindAlias(ActivityUtils.getTopActivity(), GlobalConfig.getApiUserDetail()?.user_id.toString(), true)

    GlobalConfig.updateLocalUserInfo(null)
    MotorUserSp.motorUserSp.updateApiUser(null)
    EventBus.getDefault().post(EventAppLogin(null))
  }
}
