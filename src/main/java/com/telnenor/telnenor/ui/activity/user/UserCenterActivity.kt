package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telnenor.motor_wrapper.config.AppLifeCallbackImpl
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.model.RealVerifyStatu
import com.telnenor.motor_wrapper.model.VerifyStatu
import com.telnenor.motor_wrapper.model.event.EventAppLogin
import com.telnenor.motor_wrapper.model.event.EventAppUserinfoUpdate
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.MotorBaseActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.msg.ApiMsg
import com.telnenor.telnenor.model.api.msg.ApiMsgInter
import com.telnenor.telnenor.model.event.VerifyEvent
import com.telnenor.telnenor.model.local.OrderType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.MyClubActivity
import com.telnenor.telnenor.ui.activity.community.MyEventActivity
import com.telnenor.telnenor.ui.activity.community.MyPublishActivity
import com.telnenor.telnenor.ui.activity.drive.MyTrackActivity
import com.telnenor.telnenor.ui.activity.motorchoose.MyCarGarageActivity
import com.telnenor.telnenor.ui.activity.motorchoose.VerifyMotorActivity
import com.telnenor.telnenor.ui.activity.msg.MsgListActivity
import com.telnenor.telnenor.ui.activity.pay.MyWalletActivity
import com.telnenor.telnenor.ui.activity.photo.MyPhotoActivity
import com.telnenor.telnenor.ui.activity.setting.SettingActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopHotelActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopMallActivity
import com.telnenor.telnenor.ui.activity.settle.SettleShopMantenanceActivity
import com.telnenor.telnenor.ui.activity.shop.AddressManageActivity
import com.telnenor.telnenor.ui.activity.shop.CouponsActivity
import com.telnenor.telnenor.ui.activity.shop.MyFootprintActivity
import com.telnenor.telnenor.ui.activity.shop.MyOrderListActivity
import com.telnenor.telnenor.ui.activity.shop.MyPddListActivity
import com.telnenor.telnenor.ui.activity.shop.MyShopCollectActivity
import com.telnenor.telnenor.ui.activity.shop.ShopCartActivity
import com.telnenor.telnenor.ui.widget.user.UserCenterItemWidget
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.utils.NumberUtils
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterActivity : MotorBaseActivity() {

    override fun statusBarImageEnable(): Pair<Boolean, View?> = true to findViewById<FrameLayout>(R.id.auauc_fl_statusBarContainer)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(event: ApiMsgInter) {
        loadRedDot()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserEvent(event: EventAppLogin) {
        updateHeadView()
        initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(event: EventAppUserinfoUpdate) {
        updateHeadView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: VerifyEvent) {
        getRealVerifySatus()
        getVerifySatus()
    }

    override fun bindEventBus(): Boolean = true

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.app_user_activity_user_center)
        initView()
        initListener()
        getRealVerifySatus()
        getVerifySatus()
        loadRedDot()

    }

    private fun initView() {
        updateHeadView()
    }

    private fun updateHeadView() {
        if (!isLogin()) {
            return
        }
        val apiUserDetail = GlobalConfig.getApiUserDetail()
            ?: throw NoLoginException("请先登录")
        findViewById<RImageView>(R.id.auauc_riv_head).let {
            GlideWrapper.loadImage(it, mContext, apiUserDetail.head_img)
        }
        findViewById<TextView>(R.id.auauc_tv_name).let {
            it.text = apiUserDetail.user_nickname ?: apiUserDetail.user_name
        }
        findViewById<RTextView>(R.id.auauc_rtv_badge).let {
            it.text = ApiUserDetail
                    .getUserIdentity(NumberUtils.toInt(apiUserDetail.user_identity))
        }
        findViewById<TextView>(R.id.auauc_iv_level).text = apiUserDetail.userLevelIcon2
        findViewById<ImageView>(R.id.auauc_riv_head_vip).let {
            it.visibility = if (apiUserDetail.is_vip == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }


    private fun initListener() {
        if (!isLogin()) {
            return
        }
        val apiUserDetail: ApiUserDetail = GlobalConfig.getApiUserDetail()
            ?: throw NoLoginException("请先登录")

        findViewById<LinearLayout>(R.id.auauc_ll_userinfo).setOnClickListener { UserInfoActivity.goIntent(mContext) }
        findViewById<RImageView>(R.id.auauc_riv_head).setOnClickListener {
            loadImagePreview(GlobalConfig.getApiUserDetail()?.head_img ?: "")
        }
        findViewById<ImageView>(R.id.auauc_iv_finish).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.auauc_iv_notice).setOnClickListener { MsgListActivity.goIntent(mContext) }
        findViewById<ImageView>(R.id.auauc_iv_setting).setOnClickListener { SettingActivity.goIntent(mContext) }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_shoppingCartContainer).run {
            renderView("购物车", R.drawable.app_user_shoppingcart) { ShopCartActivity.goIntent(mContext) }
        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_walletContainer).run {
            renderView("我的钱包", R.drawable.app_user_wallet) { MyWalletActivity.goIntent(mContext) }
        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_couponsContainer).run {
            renderView("我的优惠券", R.drawable.app_user_coupons) { CouponsActivity.goIntent(mContext) }
        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_vipContainer).run {
            renderView("我的会员", R.drawable.app_user_vip) { VipCenterActivity.goIntent(mContext) }
        }
        findViewById<TextView>(R.id.auauc_tv_allOrder).run { setOnClickListener { MyOrderListActivity.goIntent(mContext, OrderType.ALL_TYPE) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_myOrderUnpayContainer).run {
            renderView("待付款", R.drawable.app_user_unpay) { MyOrderListActivity.goIntent(mContext, OrderType.UNPAY_TYPE) }
        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_myOrderUndeliverContainer).run {
            renderView("待发货", R.drawable.app_user_undeliver) { MyOrderListActivity.goIntent(mContext, OrderType.UNSEND_TYPE) }
        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_myOrderUnreceiveContainer).run {
            renderView("待收货", R.drawable.app_user_unreceive) { MyOrderListActivity.goIntent(mContext, OrderType.UNRECEIVE_TYPE) }

        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_myOrderRefundContainer).run {
            renderView("退款/售后", R.drawable.app_user_refund) { MyOrderListActivity.goIntent(mContext, OrderType.FINISH_TYPE) }
        }


        findViewById<UserCenterItemWidget>(R.id.auauc_rll_officeKnightContainer).run {
            renderView("认证骑士",
                    if (apiUserDetail.is_knight == 1) { R.drawable.app_user_unauth_driver_selected } else { R.drawable.app_user_unauth_driver }
                ) {
                    // 0 待审 1 通过 2未通过

                    when(verifyStatu?.knight){
                        0
                        -> mPackBaseActivity.showToast("待审核")
                        1
                        -> mPackBaseActivity.showToast("已认证")
                        else
                        -> {
                            if (verifyStatu?.knight == 2) {
                                mPackBaseActivity.showToast("审核被拒绝需重新提交")
                            }
                            VerifyMotorActivity.goIntent(mContext, 0)
                        }
                    }

                }


        }

        findViewById<UserCenterItemWidget>(R.id.auauc_rll_officeCarContainer).run {
            renderView("认证车辆",
                    if (apiUserDetail.is_car_owner == 1) { R.drawable.app_user_unauth_car_selected } else { R.drawable.app_user_unauth_car }
                )
            { VerifyMotorActivity.goIntent(mContext, 1) }
        }


        findViewById<UserCenterItemWidget>(R.id.auauc_rll_officePhotoContainer).run {
            renderView("认证摄影师",
                    if (apiUserDetail.is_photographer == 1) { R.drawable.app_user_unauth_photo_selected } else { R.drawable.app_user_unauth_photo }
                ) {
                    // 0 待审 1 通过 2未通过
                    when(verifyStatu?.cameraman){
                        0
                        -> mPackBaseActivity.showToast("待审核")
                        1
                        -> mPackBaseActivity.showToast("已认证")
                        else  -> {
                            if (verifyStatu?.cameraman == 2) {
                                mPackBaseActivity.showToast("审核被拒绝需重新提交")
                            }
                            VerifyMotorActivity.goIntent(mContext, 2)
                        }
                    }

                }
        }

        findViewById<UserCenterItemWidget>(R.id.auauc_rll_officeRenderContainer).run {
            renderView("认证挡泥板",
                    if (apiUserDetail.is_fender == 1) { R.drawable.app_user_unauth_fender_selected } else { R.drawable.app_user_unauth_fender }
                ) {
                    // 0：待审核 1：已通过 2：未通过
                    when(verifyStatu?.splash){
                        0
                        -> mPackBaseActivity.showToast("待审核")
                        1
                        -> mPackBaseActivity.showToast("已认证")
                        else  -> {
                            if (verifyStatu?.splash == 2) {
                                mPackBaseActivity.showToast("审核被拒绝需重新提交")
                            }
                            VerifyMotorActivity.goIntent(mContext, 3)
                        }
                    }


                }
        }

        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item11).run {
            renderView("收货地址", R.drawable.app_user_myaddress) {
                AddressManageActivity.goIntent(mContext)
            }
        }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item12).run { renderView("我的足迹", R.drawable.app_user_myhistory) { MyFootprintActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item13).run { renderView("我的收藏", R.drawable.app_user_myfavorite) { MyShopCollectActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item14).run { renderView("我的好友", R.drawable.app_user_friends) {
            MyFriendsActivity.goIntent(mContext, "",0)
        } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item21).run { renderView("我的照片墙", R.drawable.app_user_myphoto) { MyPhotoActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item22).run { renderView("我的俱乐部", R.drawable.app_user_myclub) { MyClubActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item23).run { renderView("我的活动", R.drawable.app_user_myactivie) { MyEventActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item24).run { renderView("骑行轨迹", R.drawable.app_user_mytrack) { MyTrackActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item31).run { renderView("我的发布", R.drawable.app_user_mypublish) { MyPublishActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item32).run { renderView("邀请好友", R.drawable.app_user_friends) { InviteListActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item33).run { renderView("客服中心", R.drawable.app_user_myservice) { ServiceCenterActivity.goIntent(mContext) } }
        findViewById<UserCenterItemWidget>(R.id.auauc_rll_item34).run { renderView("我的车库", R.drawable.app_user_mygarage) { MyCarGarageActivity.goIntent(mContext) } }
        findViewById<RFrameLayout>(R.id.auauc_rfl_real_verify).run {
            setOnClickListener {
                RealVerifyActivity.goIntent(mContext)
            }
        }

        findViewById<RFrameLayout>(R.id.auauc_rfl_pddContainer).run {
            setOnClickListener {
                MyPddListActivity.goIntent(mContext)
            }
        }

        findViewById<RFrameLayout>(R.id.auauc_rfl_merchantsContainer).run {
            setOnClickListener {
                SettleShopMallActivity.goIntent(mContext)
            }
        }

        findViewById<RFrameLayout>(R.id.auauc_rfl_cateringContainer).run {
            setOnClickListener {
                SettleShopHotelActivity.goIntent(mContext)
            }
        }

        findViewById<RFrameLayout>(R.id.auauc_rfl_carwashContainer).run {
            setOnClickListener {
                SettleShopMantenanceActivity.goIntent(mContext)
            }
        }
        findViewById<RFrameLayout>(R.id.auauc_rfl_dealersContainer).run {
            setOnClickListener {
                mPackBaseActivity.showToast("功能暂未开放")
            }
        }

    }

    var verifyStatu: VerifyStatu? = null

    fun getVerifySatus() {
        val map = HashMap<String, Any>()
        map["type"] = "type"
        AppServiceWrapper.getMotorChooseService()
                .getVerifyStatus(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<VerifyStatu>(this, this,null) {
                    override fun onFinalSuccess(data: VerifyStatu) {
                        verifyStatu = data

                        if (data.knight == 1) {
                            GlobalConfig.getLocalUserInfo()?.apiUserDetail?.is_knight = 1
                        }

                        if (data.cameraman == 1) {
                            GlobalConfig.getLocalUserInfo()?.apiUserDetail?.is_photographer = 1
                        }

                        if (data.car_owner == 1) {
                            GlobalConfig.getLocalUserInfo()?.apiUserDetail?.is_car_owner = 1
                        }

                        if (data.splash == 1) {
                            GlobalConfig.getLocalUserInfo()?.apiUserDetail?.is_fender = 1
                        }
                        AppLifeCallbackImpl.ins.onUpdate(GlobalConfig.getLocalUserInfo()!!)
                    }
                })
    }

    fun loadRedDot() {
        AppServiceWrapper.getUserService()
            .getMsgs()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<MutableList<ApiMsg>>(mPackBaseActivity) {
                override fun onFinalSuccess(data: MutableList<ApiMsg>) {
                    val sum = data.filter { it.num > 0 }.sumBy { it.num }
                    val msg = if (sum > 99 ) {
                        "99+"
                    } else {
                        "$sum"
                    }
                    if (sum <= 0) {
                        findViewById<RTextView>(R.id.auauc_rv_dot).visibility = View.GONE
                    } else {
                        findViewById<RTextView>(R.id.auauc_rv_dot).visibility = View.VISIBLE
                        findViewById<RTextView>(R.id.auauc_rv_dot).text = msg
                    }
                }
            })
    }


    fun getRealVerifySatus() {
        val map = HashMap<String, Any>()
        map["type"] = "type"
        AppServiceWrapper.getMotorChooseService()
                .getRealVerifyStatus(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<RealVerifyStatu>(this, this,null) {
                    override fun onFinalSuccess(data: RealVerifyStatu) {
                        GlobalConfig.getApiUserDetail()?.realVerifyStatu = data
                    }
                })
    }



    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, UserCenterActivity::class.java))
        }
    }
}
