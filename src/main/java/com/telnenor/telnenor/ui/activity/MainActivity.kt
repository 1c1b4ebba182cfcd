package com.telnenor.telnenor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils
import com.flyco.tablayout.widget.MsgView
import com.igexin.sdk.PushManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.config.MessageEvent
import com.telnenor.motor_wrapper.helper.PermissionsHelper
import com.telnenor.motor_wrapper.model.ApiVersion
import com.telnenor.motor_wrapper.model.event.EventAppLogin
import com.telnenor.motor_wrapper.model.event.EventAppUserinfoUpdate
import com.telnenor.motor_wrapper.model.event.EventLogin
import com.telnenor.motor_wrapper.model.event.ImUnReadEvent
import com.telnenor.motor_wrapper.repository.local.sp.MotorUserSp
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.MotorBaseActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.utils.baidu.BaiduBitmapUtil
import com.telnenor.telnenor.App
import com.telnenor.telnenor.AppInit
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.event.EventPicSelect
import com.telnenor.telnenor.model.local.user.ProtocalType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.other.QrActivity
import com.telnenor.telnenor.ui.activity.user.LoginActivity
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.OpenNoticationUtils
import com.telnenor.telnenor.viewmodel.QrViewModel
import com.telnenor.telnenor.viewmodel.main.MainViewModel
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.pack.pack_wrapper.config.XLog
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.zjn.updateapputils.util.CheckVersionRunnable

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.app_main_activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : MotorBaseActivity() {
    companion object {
        const val KEY_SCHEME = "scheme"
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        fun goIntent(context: Context, url: String?) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra(KEY_SCHEME, url)
            })
        }
    }

    var mInitLogin = false

    val mVm by lazy { getVM(MainViewModel::class.java) }
    val mThemeColor by lazy { getKColor(R.color.motor_lbk_theme) }
    val mAppBarColor by lazy { getKColor(R.color.motor_lbk_appBar) }
    val mLocationDialog by lazy { CenterTemplateDialog(mContext) }
    private var mBackKeyPressed = false

    override fun statusBarImageEnable(): Pair<Boolean, View> {
        return true to amam_v_statusBarPlaceHold
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: MessageEvent) {
        if (!AppUtils.isAppForeground()) { //不在前台执行
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiLoginEvent(item: EventLogin) {
        // Only the first EventLogin for this activity instance routes the scheme URL of the
        // launching intent; later login events are ignored. URLs that arrive later go through
        // onNewIntent.
        if (mInitLogin) {
            return
        }
        mInitLogin = true
        ARouterManager.goSchameUrl(mContext, intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: EventAppUserinfoUpdate) {
        updateHeadView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(item: EventAppLogin) {
        AppInit.entityName = GlobalConfig.getApiUserDetail()?.user_name
        updateHeadView()
        // When the login event carries no user detail, this activity is relaunched first and the
        // login screen second, so the login screen ends up on top.
        if (item.apiUserDetail == null) {
            goIntent(mContext)
            LoginActivity.goIntent(mContext)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: ImUnReadEvent) {
        val unreadTotal = ConversationManagerKit.getInstance().unreadTotal
        // The lookup may return null, so each badge update is skipped when the view is absent.
        val view: RTextView? = findViewById(R.id.amam_rv_new)
        // The badge is hidden for zero or less, shows the count from 1 to 99, and shows "99+" from
        // 100 up. For example, 150 unread shows "99+".
        when {
            unreadTotal <= 0 -> {
                view?.visibility = View.GONE
            }
            unreadTotal <= 99 -> {
                view?.visibility = View.VISIBLE
                view?.text = "$unreadTotal"

            }
            else -> {
                view?.visibility = View.VISIBLE
                view?.text = "99+"
            }
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.app_main_activity_main)
        // The value is read from the launch intent only while it still holds -1, so a value set
        // earlier is kept. A missing extra leaves it at -1.
        if (App.notification == -1) {
            App.notification = intent.getIntExtra("type", -1)
        }
        notificationIntent()
        BaiduBitmapUtil.init()
        AppInit.entityName = GlobalConfig.getApiUserDetail()?.user_name
        updateLocation()
        initView()
        loadData()
        initListener()
        checkVersion()
        PushManager.getInstance().bindAlias(this,GlobalConfig.getApiUserDetail()?.user_id.toString());
        uploadPushId()
        //弹窗提示开启通知
        if (!NotificationUtils.areNotificationsEnabled() && !SPUtils.getInstance().getBoolean("notification")) {//没开启通知
            // The prompt appears only while notifications are off and the "notification" flag is
            // unset. The flag is written right after showing, so the prompt appears at most once,
            // whatever the user picks.
            notificationDialog = CenterTemplateDialog(mContext).initCommonView("第一时间获取最新消息动态","打开通知权限","取消","去打开", okOnClick = View.OnClickListener {//确定
                notificationDialog.dismiss()
                OpenNoticationUtils.openPush(mPackBaseActivity as Activity)
            })
            notificationDialog.show()
            SPUtils.getInstance().put("notification", true);
        }
    }


    /**
     * Assigned only when the notification prompt is shown. Reading it on any other path throws,
     * since it is lateinit.
     */
    lateinit var notificationDialog: TemplateDialog

    private fun notificationIntent() {
        App.notification
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes the scheme URL of the newly delivered intent, not the one that first started the
        // activity.
        ARouterManager.goSchameUrl(mContext, intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with BaiduBitmapUtil.init() in onInit.
        BaiduBitmapUtil.clear()
    }

    private fun loadData() {
        if (GlobalConfig.isLogin()) {
            UserViewModel.synApiUserInfo(this)
        }
    }

    private fun initListener() {
        ViewUtils.viewsOnClick(onClick = View.OnClickListener {
            // Both header containers share one listener: a logged-out user goes to login and a
            // logged-in user goes to the user center.
            if (!GlobalConfig.isLogin()) {//没有登陆
                LoginActivity.goIntent(mContext)
                return@OnClickListener
            }
            UserCenterActivity.goIntent(mContext)
        }, amam_ll_loginContainer, amam_ll_noLoginContainer)
        ViewUtils.viewsOnClick(onClick = View.OnClickListener {
            QrActivity.goIntent(mPackBaseActivity as Activity)
        }, amam_iv_qr, amam_iv_qr2)
    }

    private fun initView() {
        updateHeadView()
        initTabLayout()
        showPrivacy()

    }

    private fun uploadPushId() {
        val params = mutableMapOf<String, Any>()
        params["client_id"] = SPStaticUtils.getString("ClinentId")
        AppServiceWrapper.getUserService()
            .uploadPushId(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this) {
                override fun onFinalSuccess(data: Any) {
                    LogUtils.e("上传成功")
                }
            })
    }

    private fun showPrivacy() {
        // Once the policy is accepted, it is neither fetched nor shown again.
        if (MotorUserSp.motorUserSp.isPrivacy()) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["info"] = ProtocalType.USER_TYPE.apiKey
        AppServiceWrapper.getUserService()
            .userProtocal(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<String>(this) {
                override fun onFinalSuccess(data: String) {
                    CenterTemplateDialog(mContext).run {
                        contentView().apply {
                            text = Html.fromHtml(data)
                            gravity = Gravity.START
                        }
                        titleView().text = "隐私政策"
                        cancelView().apply {
                            text = "退出APP"
                            setOnClickListener {//点击取消
                                AppUtils.exitApp()
                                dismiss()
                            }
                        }
                        okView().apply {
                            text = "同意政策进入APP"
                            setOnClickListener {//点击确定
                                // The flag is stored only on agree. Choosing exit leaves it unset,
                                // so the dialog returns on the next launch.
                                MotorUserSp.motorUserSp.updatePrivacy(true)
                                dismiss()
                            }
                        }
                        show()
                    }
                }
            })
    }

    private fun updateHeadView() {
        val apiUserDetail = getApiUserDetail()
        if (apiUserDetail != null) {
            amam_ll_noLoginContainer.visibility = View.GONE
            amam_ll_loginContainer.visibility = View.VISIBLE

            amam_riv_head.loadImage(mContext, apiUserDetail.head_img)
            amam_tv_name.text = apiUserDetail.user_nickname
            amam_iv_gender.setImageDrawable(apiUserDetail.getFemaleIcon())
            amam_rtv_badge.text = apiUserDetail.identity_name
            amam_iv_level.text = apiUserDetail.getUserLevelIcon2()

            // The brand image and the authentication name are hidden when null or empty, so no
            // stale value from a previous user stays visible.
            if (apiUserDetail.authentication_brand_images.isNullOrEmpty()) {
                amam_iv_motor.visibility = View.GONE
            } else {
                amam_iv_motor.visibility = View.VISIBLE
                amam_iv_motor.loadImage(mContext,apiUserDetail.authentication_brand_images)
            }
            if (apiUserDetail.authentication_name.isNullOrEmpty()) {
                amam_rtv_id.visibility = View.GONE
            } else {
                amam_rtv_id.visibility = View.VISIBLE
                amam_rtv_id.text = apiUserDetail.authentication_name
            }
        } else {
            amam_ll_noLoginContainer.visibility = View.VISIBLE
            amam_ll_loginContainer.visibility = View.GONE
        }
    }

    private fun initTabLayout() {
        mVm.initFragmentContainerConfig(this, R.id.amam_fl_fragmentContainer, amam_cctl_bottomTab)
    }

    fun onTabSelect(position: Int) {
    }

    fun getMsgView(position: Int): MsgView {
        return amam_cctl_bottomTab.getMsgView(position)
    }


    fun updateLocation() {
        PermissionsHelper.getLocationByPermission(mContext, mLocationDialog) {
            AppInit.updateLocation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QR result handler sees every activity result before the picture check runs.
        QrViewModel.handleQrResult(mContext, requestCode, resultCode, data)
        // A picture result is handled only for the choose request with RESULT_OK and non-null
        // data. Only the first selected image's path is posted.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                EventBus.getDefault().post(EventPicSelect(ImagePickUtil.getImageBeanList(selectList)[0].path))
            }
        }
    }


    override fun handlerBackEvent() {
        // The first press vibrates, shows the toast and arms the flag. A second press within 2000
        // ms exits the app. Once the timer fires the flag resets, so a later press starts over.
        if (!mBackKeyPressed) {
            try {
                // A vibration failure is only logged, so the toast and the flag are still set.
                VibrateUtils.vibrate(100)
            } catch (e: Exception) {
                XLog.d(TAG, "handlerFinshEvent: ", e)
            }
            showToast("再按一下退出", true)
            mBackKeyPressed = true
            RxWrapper.timerWrapper(this, 2000L, Consumer {
                mBackKeyPressed = false
            })
        } else {
            AppUtils.exitApp()
        }
    }


    fun checkVersion() {
        val params = mutableMapOf<String, Any>()
        params["type"] = ""
        AppServiceWrapper.getUserService()
            .versionCheck(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiVersion>(this, this) {
                /**
                 * @param versionBean 返回的更新信息实体
                 */
                override fun onFinalSuccess(versionBean: ApiVersion) {
                    // The server version is parsed as a double and compared against a fixed
                    // threshold; only a strictly greater value starts the update flow. A version
                    // string that is not a number makes valueOf throw before any of this runs.
                    val b = java.lang.Double.valueOf(versionBean.version) > 100644
                    if (b) {
                        val runnable = CheckVersionRunnable.from(this@MainActivity)
                        runnable.setUpdateMsg(versionBean.app_readme)
                        runnable.setDownLoadUrl(versionBean.is_update_apk)
                        runnable.setVersionShow(versionBean.version_name)
                        runnable.setServerVersion(versionBean.version)
                        if (versionBean.force != null) {
                            // Forced update is set only when the server sends a force value: "1"
                            // turns it on and any other value turns it off. Without a force value
                            // the runnable keeps its own default.
                            runnable.setHandleQzgx(versionBean.force == "1")
                        } //强制更新参数，为“1”时，强制更新
                        // The update runnable runs on a new thread, not on the main thread.
                        Thread(runnable).start()
                    }
                }
            })
    }

}
