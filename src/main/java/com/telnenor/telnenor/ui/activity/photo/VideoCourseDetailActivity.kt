/*
 * Shows the detail screen for one video course. The id from the intent drives a course-detail
 * request, and its result fills the cover, title, text, watch count and prices, builds the player
 * and binds the play, pay and VIP buttons. A course counts as playable when its price is 0 or
 * is_order is 1; otherwise the bottom pay bar stays visible and tapping play only shows a toast.
 * Paying goes through buy, which creates an order and opens the payment screen; a later
 * EventPaySuccess re-runs getDetail, so the same initView/initListener path redraws the screen.
 * The player follows the activity's pause, resume, rotation and destroy callbacks, sharing isPlay,
 * isPause and orientationUtils with the callbacks set up in initVideo.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiEducationCourse
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.video.SampleControlVideo
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.api.pay.ApiOrderReslut
import com.telnenor.telnenor.model.api.pay.OrderInfo
import com.telnenor.telnenor.model.event.EventPaySuccess
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.shop.PayOrderActivity
import com.telnenor.telnenor.ui.activity.user.BeVIPActivity
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoCourseDetailActivity : TemplateBarActivity() {

    companion object {

        /**
         * Starts this screen with the course id stored under "KEY_ID", the same key
         * getIntentExtras reads back.
         */
        fun goIntent(context: Context, aId: Int) {
            val intent = Intent(context, VideoCourseDetailActivity::class.java)
            intent.putExtra("KEY_ID", aId)
            context.startActivity(intent)
        }
    }


    /**
     * Course id taken from the intent; getDetail, sharing and the payment refresh all pass it on
     * as a string.
     */
    var mAid = 0

    override fun getIntentExtras(intent: Intent) {
        // -1 stands for a missing extra, so a launch without an id throws ParamsException instead
        // of continuing with mAid left at 0.
        val id = intent.getIntExtra("KEY_ID", -1)
        if (id == -1) {
            throw ParamsException()
        }
        mAid = id
    }

    override fun addBodyView(): Any {
        return R.layout.app_photo_activity_video_course_detail
    }

    override fun barTitle(): String {
        return "课程详情"
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread after a payment event and reloads the detail, so the pay bar and
     * play button are rebuilt from whatever is_order the server now returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: EventPaySuccess) {
        getDetail(mAid.toString())
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        getDetail(mAid.toString())
    }

    fun initView(entity: ApiEducationCourse) {
        // When isLogin() is false the method returns before any view is filled or any button
        // bound; getDetail still calls initListener afterwards.
        if (!isLogin()) {
            return
        }
        val apiUser = GlobalConfig.apiUserDetail ?: throw NoLoginException("请先登录")
        val ivRight = getBarRightIcon()
        ivRight.visibility = View.VISIBLE
        ivRight.setImageDrawable(getKDrawable(R.drawable.wrapper_common_share))
        ivRight.setOnClickListener {
            ARouterManager.realShareWrapper(getMPackBaseActivity(), mAid.toString(), RouterType.VIDEO_TYPE)
        }

        // The cover image is loaded from atlas, the same string initVideo turns into the video
        // address.
        GlideWrapper.loadImage(findViewById<ImageView>(R.id.apavcd_iv_play), mContext, entity.atlas)
        val tvTitle = findViewById<TextView>(R.id.apavcd_tv_title)
        tvTitle.text = entity.title
        val tvContent = findViewById<TextView>(R.id.apavcd_tv_content)
        tvContent.text = entity.content
        val tvWatchNum = findViewById<TextView>(R.id.apavcd_tv_watch_num)
        tvWatchNum.text = "${entity.play_number}人观看"
        initVideo(entity)
        val tvVipPrice = findViewById<RTextView>(R.id.apavcd_tv_vip_price)
        tvVipPrice.text = "开通会员¥${entity.vip_price}"
        // is_vip == 1 hides the VIP price button and makes the pay button charge vip_price.
        val vip = apiUser.is_vip == 1
        findViewById<RTextView>(R.id.apavcd_tv_vip_price).visibility = if (vip) View.GONE else View.VISIBLE
        val tvPrice = findViewById<TextView>(R.id.apavcd_tv_price)
        tvPrice.text = "价格：¥${entity.price}"

        // Free or already ordered hides the bottom bar: a price of 0 converts to 0.0 and matches;
        // a null price skips the conversion and leaves is_order to decide.
        if ((entity.price != null && entity.price.toDouble() == 0.0) || entity.is_order == 1) {
            findViewById<RLinearLayout>(R.id.apavcd_ll_bottom).visibility = View.GONE
        } else {
            findViewById<RLinearLayout>(R.id.apavcd_ll_bottom).visibility = View.VISIBLE
        }

        findViewById<RTextView>(R.id.apavcd_tv_pay).setOnClickListener {
            // apiUser is captured here, so payment uses the VIP flag present when the detail was
            // loaded.
            buy(entity, apiUser.is_vip == 1)
        }

        findViewById<RTextView>(R.id.apavcd_tv_vip_price).setOnClickListener {
            // Only is_vip == 0 opens the membership screen; any other value does nothing.
            if (apiUser.is_vip == 0) {
                BeVIPActivity.goIntent(mContext)
            }
        }
    }

    fun initListener(entity: ApiEducationCourse) {
        findViewById<RelativeLayout>(R.id.apavcd_rl_play).setOnClickListener {
            // Same playable rule as the bottom bar: when it holds, the cover overlay is hidden and
            // playback starts; otherwise the overlay stays and a "please pay first" toast is
            // shown.
            if ((entity.price != null && entity.price.toDouble() == 0.0) || entity.is_order == 1) {
                findViewById<RelativeLayout>(R.id.apavcd_rl_play).visibility = View.GONE
                findViewById<SampleControlVideo>(R.id.apavcd_scv_video).startPlayLogic()
            } else {
                findViewById<RelativeLayout>(R.id.apavcd_rl_play).visibility = View.VISIBLE
                getMPackBaseActivity().showToast("请先支付")
            }
        }
    }

    fun getDetail(id: String) {
        val map = HashMap<String, Any>()
        map["teaching_id"] = id
        // Each call, on first load and after every payment event, rebuilds all views and listeners
        // from the returned course through onFinalSuccess.
        AppServiceWrapper.photoService.getCourseDetail(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiEducationCourse>(this, this, null) {
                override fun onFinalSuccess(data: ApiEducationCourse) {
                    initView(data)
                    initListener(data)
                }
            })
    }

    fun buy(entity: ApiEducationCourse, isVIp: Boolean) {
        val info = OrderInfo()
        // aid and genre go into order_info as JSON; if toJson yields null, no order request is
        // sent.
        info.aid = entity.aid.toString()
        info.genre = entity.genre.toString()
        val s = GsonUtilsWrapper.toJson(info)
        if (s != null) {
            val map = HashMap<String, Any>()
            map["order_type"] = 13
            // With price 100 and vip_price 80, a VIP sends "80" and anyone else "100"; this same
            // string is later passed on to PayOrderActivity.
            map["payable_money"] = (if (isVIp) entity.vip_price else entity.price).toString()
            map["order_info"] = s
            AppServiceWrapper.payService.makeOrder(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiOrderReslut>(getMPackBaseActivity(), getMPackBaseActivity()) {
                    override fun onFinalSuccess(data: ApiOrderReslut) {
                        // Opens payment for the returned order_sn, with the amount read back from
                        // the request map.
                        PayOrderActivity.goIntent(mContext, data.order_sn, map["payable_money"].toString(), true)
                    }
                })
        }

    }

    /**
     * 记录暂停
     */
    var isPause: Boolean = false
    /**
     * 是否已开始播放
     */
    var isPlay: Boolean = false
    var voicePlaying: Boolean = false
    /**
     * Recreated by each initVideo call and shared with the rotation, fullscreen and lock handlers.
     */
    var orientationUtils: OrientationUtils? = null

    private var gsyVideoOption: GSYVideoOptionBuilder? = null

    override fun onPause() {
        // The player is paused before the base pause; isPause then stops onConfigurationChanged
        // from forcing fullscreen while the screen is in the background.
        findViewById<SampleControlVideo>(R.id.apavcd_scv_video).currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        // Resumes the player and clears isPause, so rotation can switch to fullscreen again.
        findViewById<SampleControlVideo>(R.id.apavcd_scv_video).currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the manager's previous listener back and clears the stored one, then releases all
        // players and the orientation listener.
        findViewById<SampleControlVideo>(R.id.apavcd_scv_video).gsyVideoManager.setListener(findViewById<SampleControlVideo>(R.id.apavcd_scv_video).gsyVideoManager.lastListener())
        findViewById<SampleControlVideo>(R.id.apavcd_scv_video).gsyVideoManager.setLastListener(null)
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null)
            orientationUtils!!.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Only runs after onPrepared has set isPlay and while the screen is not paused; it
            // uses the orientationUtils made in initVideo.
            findViewById<SampleControlVideo>(R.id.apavcd_scv_video).onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    private fun initVideo(data: ApiEducationCourse) {
        val atlas = data.atlas//一定要有一个播放地址，否则播放不了
        // 截取到 .mp4 为止；没有 .mp4 时使用完整地址
        val mp4Index = atlas.indexOf(".mp4")
        // For example, "v/a.mp4?t=1" becomes "v/a.mp4", since the cut ends right after the first
        // ".mp4".
        val videoUrl = if (mp4Index >= 0) atlas.substring(0, mp4Index + ".mp4".length) else atlas
        //设置旋转
        orientationUtils?.releaseListener()
        // The earlier instance is released first because a payment refresh runs initVideo again;
        // the new one is tied to the player view.
        orientationUtils = OrientationUtils(this, findViewById<SampleControlVideo>(R.id.apavcd_scv_video))
        //关闭自动旋转
        orientationUtils!!.isEnable = false


        val imageView = ImageView(this)

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Placeholder thumbnail shown in the player until playback replaces it.
        imageView.setImageDrawable(resources.getDrawable(R.drawable.wrapper_image_placeholder))

        gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption!!
            .setThumbImageView(imageView)
            .setIsTouchWiget(false)
            .setRotateViewAuto(true)
            .setNeedShowWifiTip(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)//全屏显示也竖屏显示
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .setVideoTitle(data.title)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    // isPlay becomes true only once a source is prepared, and nothing in this
                    // class sets it back to false.
                    isPlay = true
                    findViewById<SampleControlVideo>(R.id.apavcd_scv_video).hideNetTip()
                }

                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String, vararg objects: Any) {
                    super<GSYSampleCallBack>.onClickStartError(url, *objects)
                    // After a failed start, orientation handling is switched off again.
                    orientationUtils!!.isEnable = false
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super<GSYSampleCallBack>.onQuitFullscreen(url, *objects)
                    if (orientationUtils != null) {
                        // Leaving fullscreen returns the orientation to portrait.
                        orientationUtils!!.backToProtVideo()
                    }
                }
            })
            .setLockClickListener { view, lock ->
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils!!.isEnable = !lock
                }
            }
            .build(findViewById<SampleControlVideo>(R.id.apavcd_scv_video))


        // Rotates through orientationUtils first, then opens window fullscreen; the
        // orientationUtils that initVideo just set is used without a null check.
        findViewById<SampleControlVideo>(R.id.apavcd_scv_video).fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils!!.resolveByClick()

            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            findViewById<SampleControlVideo>(R.id.apavcd_scv_video).startWindowFullscreen(mContext, true, true)
        }

        // The player's own back button behaves like the system back action.
        findViewById<SampleControlVideo>(R.id.apavcd_scv_video).backButton.setOnClickListener { onBackPressed() }
    }
}
