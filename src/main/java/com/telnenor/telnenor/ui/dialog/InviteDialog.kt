/*
 * A centered dialog shows the user's invite QR code and invite code, and shares the QR image.
 * Construction wires the share button and at once starts the network request. That request fills
 * the QR image view and the code text when it succeeds. The share button renders the current QR
 * image view to a file and passes the file to the system share helper. If it is tapped before the
 * image has loaded, it captures whatever the view shows at that moment.
 */
package com.telnenor.telnenor.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiMyInvite
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.ui.dialog.TemplateDialog
import com.pack.pack_wrapper.utils.ShareConfig
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

import java.io.File

/**
 * 邀请码生成对话框，涉及到分享
 */
class InviteDialog(context: Context) : TemplateDialog(context) {

    init {
        // Any exception while rendering or sharing is caught, so a failed share shows a message
        // instead of crashing the dialog.
        findViewById<RTextView>(R.id.audi_rtv_invite).setOnClickListener {
            try {
                var qrView = findViewById<ImageView>(R.id.audi_rtv_qr)
                var bitmapPath = ResourcesUtilsWrapper.view2FilePath(qrView)
                // A null path ends the click quietly, with no message and no share.
                if (bitmapPath == null) return@setOnClickListener
                ShareConfig.shareSystemImageOrTxt(mContext,File(bitmapPath))
            }catch (e:Exception){
                e.printStackTrace()
                mPackBaseActivity.postFail("分享失败，请稍后再试")
            }
        }
        // Runs during construction, so the request starts as soon as the dialog is built, before
        // it is shown.
        loadData()
    }

    private fun loadData(){
        AppServiceWrapper.userService.myCode()
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<ApiMyInvite>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: ApiMyInvite) {
                        // Loads the QR image from the returned URL into the same view the share
                        // button later captures.
                        GlideWrapper.loadImage(findViewById<ImageView>(R.id.audi_rtv_qr),mContext,data.qrcode)
                        // Prefixes the returned code with the label, e.g. code AB12 gives
                        // "推广码：AB12".
                        findViewById<TextView>(R.id.audi_rtv_inviteCode).text = "推广码：${data.code}"
                    }
                })
    }

    override fun layoutId(): Int {
        return R.layout.app_user_dialog_invite
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }
}
