/*
 * Base Activity that adds a fixed status-bar colour, login checks backed by GlobalConfig, and an
 * image previewer. Both preview methods build a new TransferConfig and show it on one lazily
 * created Transferee. Its dismiss listener clears system UI flags and re-applies statusBar, so the
 * bar looks as it did before the preview.
 */
package com.telnenor.motor_wrapper.ui.activity

import android.content.Intent
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.telnenor.motor_wrapper.R
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.pack.pack_wrapper.config.PackConfig
import com.pack.pack_wrapper.ui.activity.HandleActivity
import com.vansz.universalimageloader.UniversalImageLoader

/**
 *  Activity 基类
 */
abstract class MotorBaseActivity : HandleActivity() {

    override fun statusBar() {
        statusBar(getKColor(R.color.motor_lbk_appBar), 0)
    }

    /**是否已登录**/
    fun isLogin() = GlobalConfig.isLogin()

    /**用户信息**/
    val apiUserDetail @JvmName("apiUserDetailValue") get() = GlobalConfig.getApiUserDetail()

    fun getApiUserDetail() = apiUserDetail

    /**未登录校验**/
    fun simpleCheckNoLogin(goLogin: Boolean = true, toastMsg: Boolean = true, finishThis: Boolean = true): Boolean {
        // Returns true when the user is not logged in, after doing whichever of toast, login
        // launch and finish were requested, so callers should stop on true. When the user is
        // logged in, it does nothing and returns false.
        if (isLogin().not()) {
            if (toastMsg) showToast("请先登录")
            if (goLogin) mContext.startActivity(Intent(mContext, PackConfig.configModel.loginActivity))
            if (finishThis) finish()
            return true
        }
        return false
    }

    open fun loadImagePreview(url: String) {
        val images = arrayListOf<String>()
        images.add(url)
        transfer.apply(
            TransferConfig.build()
                .setImageLoader(UniversalImageLoader.with(mContext)).setSourceUrlList(images).create()
        ).show()
    }

    /**
     * index selects which entry of urlList opens first.
     */
    open fun loadMoreImagePreview(index: Int, urlList: ArrayList<String>) {
        transfer.apply(
            TransferConfig.build()
                .setNowThumbnailIndex(index)//点击的位置
                .setImageLoader(UniversalImageLoader.with(mContext)).setSourceUrlList(urlList)
                .create()
        ).show()
    }

    val transfer by lazy {
        Transferee.getDefault(mContext).apply {
            setOnTransfereeStateChangeListener(object : Transferee.OnTransfereeStateChangeListener {
                override fun onShow() {}
                override fun onDismiss() {
                    // Setting 0 drops any system UI flags left by the viewer before statusBar()
                    // applies the colour again.
                    window.decorView.systemUiVisibility = 0//清除系统UI标志
                    statusBar()//重置状态栏
                }
            })
        }
    }

}
