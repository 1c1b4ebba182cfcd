/*
 * Settings screen built from CommonItemWidget rows: onInit configures each row with a label and a
 * click action in initView, then wires the logout button in initListener. Most rows just start
 * another activity, while the push, cache and version rows show live values and open dialogs or a
 * server version check. The logout button's visibility follows GlobalConfig.isLogin(), and it is
 * recomputed on init and whenever an EventAppLogin arrives on the main thread. The push label is
 * read again in onResume, and the cache label is set to 0B after the confirm dialog clears the
 * disk cache.
 */
package com.telnenor.telnenor.ui.activity.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiVersion
import com.telnenor.motor_wrapper.model.event.EventAppLogin
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.user.ProtocalType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.user.SetPrivateActivity
import com.telnenor.telnenor.ui.activity.user.UpdatePayPwdActivity
import com.telnenor.telnenor.ui.activity.user.UpdatePwdActivity
import com.telnenor.telnenor.ui.activity.user.VerifyOldPhoneActivity
import com.telnenor.telnenor.utils.image.OpenNoticationUtils
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.zjn.updateapputils.util.CheckVersionRunnable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : TemplateBarActivity() {

    /**
     * Built on the first showCacheDialog call. The lambdas can refer to cacheDialog itself because
     * they only run after the lazy value has been assigned. Confirming writes "0B" straight into
     * the clear-cache row instead of measuring the cache again.
     */
    val cacheDialog: CenterTemplateDialog by lazy {
        CenterTemplateDialog(mContext)
            .initCommonView(
                "确定清除缓存吗",
                "提示",
                "取消",
                "确认",
                View.OnClickListener {
                    cacheDialog.dismiss()
                },
                View.OnClickListener {
                    CacheDiskStaticUtils.clear()
                    findViewById<CommonItemWidget>(R.id.asas_ciw_clear_cache).rightTextView.text = "0B"
                    cacheDialog.dismiss()
                },
                false
            )
    }

    companion object {
        fun goIntent(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun barTitle() = "设置"

    override fun addBodyView() = R.layout.app_setting_activity_setting

    /**
     * Returning true subscribes the screen to EventBus, so onApiUserEvent receives EventAppLogin.
     */
    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because updateUserStatus changes view visibility. Any login-state
     * event re-evaluates the logout button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(eventAppLogin: EventAppLogin) {
        updateUserStatus()
    }

    /**
     * Rows and the logout button are set up once per creation. Values that can change while the
     * screen is in the background are refreshed in onResume and onApiUserEvent.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * 更新用户的登录注册状态
     */
    fun updateUserStatus(){
        // Reads the login flag at call time. The logout button is VISIBLE when logged in and GONE
        // otherwise, so a logged-out user sees no logout entry and the button takes no space.
        if(GlobalConfig.isLogin()){
            findViewById<RTextView>(R.id.auafp_rtv_summit).visibility=View.VISIBLE
        }else{
            findViewById<RTextView>(R.id.auafp_rtv_summit).visibility=View.GONE
        }
    }

    fun initView() {
        findViewById<CommonItemWidget>(R.id.asas_ciw_update_phone).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider("更换绑定手机号",
            View.OnClickListener {
                VerifyOldPhoneActivity.goIntent(mContext)
            }
        )
        findViewById<CommonItemWidget>(R.id.asas_ciw_update_pwd).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider("修改密码",
            View.OnClickListener {
                UpdatePwdActivity.goIntent(mContext)
            }
        )
        findViewById<CommonItemWidget>(R.id.asas_ciw_update_pay_pwd).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider(
            "修改支付密码",
            View.OnClickListener {
                UpdatePayPwdActivity.goIntent(mContext)
            }
        )
        findViewById<CommonItemWidget>(R.id.asas_ciw_forget_pay_pwd).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider(
            "忘记支付密码",
            View.OnClickListener {
                UpdatePayPwdActivity.goIntent(mContext)
            }
            ,
            false
        )
        findViewById<CommonItemWidget>(R.id.asas_ciw_about_us).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider("关于我们",
            View.OnClickListener {
                AboutActivity.goIntent(mContext)
            }
        )

        findViewById<CommonItemWidget>(R.id.asas_ciw_user_protocal).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider("隐私政策",
            View.OnClickListener {
                UserProtocalActivity.goIntent(
                    mContext,
                    ProtocalType.USER_TYPE
                )
            }
        )

        // The permission state is read once here for the initial label. onResume rewrites the
        // label after the user comes back to this screen.
        val pushSwitchText=if(OpenNoticationUtils.isNotificationEnabled(mContext)) "开" else "关"

        findViewById<CommonItemWidget>(R.id.push_off).initCommonView2(
            "个性化推送开关",
            pushSwitchText,
            View.OnClickListener {
                // The message and title are chosen from the permission state at tap time, not from
                // the label, so they stay correct even if the label is stale.
                val stringMsg= if(OpenNoticationUtils.isNotificationEnabled(mContext)) "关闭将无法第一时间获取最新消息动态" else "第一时间获取最新消息动态"

                val newButtonText= if(OpenNoticationUtils.isNotificationEnabled(mContext)) "关闭通知权限" else "打开通知权限"

                OpenNoticationUtils.isNotificationEnabled(mContext)
                // The dialog is rebuilt on every tap and kept in notificationDialog so that the
                // confirm listener can dismiss it. No cancel listener is passed.
                notificationDialog = CenterTemplateDialog(mContext).initCommonView(stringMsg, newButtonText, "取消", "去打开",
                    null,
                    View.OnClickListener {
                        notificationDialog.dismiss()
                        // mPackBaseActivity is cast to Activity because openPush takes an
                        // Activity.
                        OpenNoticationUtils.openPush(mPackBaseActivity as Activity)

                    },
                    false
                )
                notificationDialog.show()
            },
            false
        )

        findViewById<CommonItemWidget>(R.id.asas_ciw_feedback).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider("意见反馈",
            View.OnClickListener {
                FeedbackActivity.goIntent(mContext)
            }
        )
        findViewById<CommonItemWidget>(R.id.asas_ciw_private).initCommonViewOnlyShowLeftTxtAndRightArrowAndDivider("隐私设置",
            View.OnClickListener {
                SetPrivateActivity.goIntent(mContext)
            }
        )
        // Precision 0 gives whole units; for example, 2048 bytes shows as 2KB.
        val result= ConvertUtils.byte2FitMemorySize(CacheDiskStaticUtils.getCacheSize(),0)
        findViewById<CommonItemWidget>(R.id.asas_ciw_clear_cache).initCommonView2("清除缓存",
            result,
            View.OnClickListener {
                showCacheDialog()
            },
            true
        )
        // For example, version name 1.2.0 and code 12 show as V1.2.0(12). Tapping the row asks the
        // server for a newer build.
        findViewById<CommonItemWidget>(R.id.asas_ciw_current_version).initCommonView2("当前版本", 
            "V" + AppUtils.getAppVersionName() + "(" +  AppUtils.getAppVersionCode() + ")",
            View.OnClickListener{
                checkVersion()
            },
            false)

        updateUserStatus()
    }
    /**
     * Assigned only inside the push row's click handler and read only by that dialog's confirm
     * listener, which can only fire after the assignment and show().
     */
    lateinit var notificationDialog: TemplateDialog

    fun initListener() {

        findViewById<RTextView>(R.id.auafp_rtv_summit).setOnClickListener {

            // A new confirm dialog is created on each tap, and only its OK button is wired. Logout
            // is handed to AppLifeCallbackImpl before the dialog closes.
            val dialog=CenterTemplateDialog(mContext).initCommonView("退出登录？")

            dialog.okView().setOnClickListener{
                AppLifeCallbackImpl.ins.onLogout()

                dialog.dismiss()
            }
            dialog.show()
        }
    }

    fun showCacheDialog() {
        cacheDialog.show()
    }

    fun checkVersion(){
        val params: MutableMap<String, Any> =
            HashMap()
        params["type"] = ""
        // Only onFinalSuccess is overridden here; every other outcome is left to
        // ApiSafeSimpleObserverWrapper.
        AppServiceWrapper.getUserService().versionCheck(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiVersion>(this@SettingActivity, this@SettingActivity) {
                override fun onFinalSuccess(versionBean: ApiVersion) {
                    val version=AppUtils.getAppVersionCode()

                    // The server version string is parsed as a number and compared with the
                    // installed version code. For example, "12" against code 12 gives 12.0 <= 12,
                    // so only the up-to-date toast shows, while "13" starts the update flow.
                    if(versionBean.version.toDouble() <= version ){
                        showToast("已经是最新版本")
                    }else{
                        val checkVersionRunnable =
                            CheckVersionRunnable.from(this@SettingActivity)
                        checkVersionRunnable.setUpdateMsg(versionBean.app_readme)
                        checkVersionRunnable.setDownLoadUrl(versionBean.is_update_apk)
                        checkVersionRunnable.setVersionShow(versionBean.version_name)
                        checkVersionRunnable.setServerVersion(
                            versionBean.version
                        )
                        // A null force leaves the runnable unchanged. Otherwise setHandleQzgx gets
                        // true only for "1" and false for any other value.
                        if (versionBean.force != null) {
                            checkVersionRunnable.setHandleQzgx(
                                versionBean.force == "1"
                            )
                        }
                        // The update runnable runs on a newly created plain thread, not on the Rx
                        // scheduler.
                        Thread(checkVersionRunnable).start()
                    }
                }
            })
    }

    /**
     * Refreshes the push label each time the screen returns to the front, since the permission can
     * change while another screen is showing, such as after openPush.
     */
    override fun onResume() {
        super.onResume()
        if(findViewById<CommonItemWidget>(R.id.push_off)!=null) {
            findViewById<CommonItemWidget>(R.id.push_off).rightTextView.text =
                if (OpenNoticationUtils.isNotificationEnabled(mContext)) "开" else "关"
        }
    }
}
