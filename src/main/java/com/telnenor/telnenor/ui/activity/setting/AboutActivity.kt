/*
 * Shows the installed app's version name and lets the user check for a newer version. On a tap,
 * checkVersion sends versionCheck to the user service and compares the local version code with the
 * server's version number. If the local version is equal or newer, a toast is shown. Otherwise a
 * CheckVersionRunnable is filled with the server's release notes, download URL, display name,
 * version and force flag, and is started on a new thread.
 */
package com.telnenor.telnenor.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.telnenor.motor_wrapper.model.ApiVersion
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView
import com.zjn.updateapputils.util.CheckVersionRunnable

/**
 * description :关于我们
 */
class AboutActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context) {
            Intent(context, AboutActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun addBodyView(): Any = R.layout.app_setting_activity_about

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {

        // This shows the installed package's version name, which is separate from the version code
        // compared in checkVersion.
        findViewById<TextView>(R.id.asaa_tv_version).text = "当前版本${AppUtils.getAppVersionName()}"
        findViewById<RTextView>(R.id.asaa_rtv_version_check).setOnClickListener {
            checkVersion()
        }
    }

    /**
     * The request and its callback are tied to this activity through the observer. Only
     * onFinalSuccess is handled here.
     */
    fun checkVersion() {
        val params = HashMap<String, Any>()
        params["type"] = ""
        AppServiceWrapper.getUserService().versionCheck(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object : ApiSafeSimpleObserverWrapper<ApiVersion>(this,this) {
                    override fun onFinalSuccess(versionBean: ApiVersion) {

                            // local version code compared against the server version
                            val nowv = AppUtils.getAppVersionCode()

                            if (nowv >= versionBean.version.toDouble()) {
                                showToast("已经是最新版本")
                            } else {
                                // The runnable is built from this activity, and each setter below
                                // passes it one field of the server response before it is started.
                                val checkUpadteapp = CheckVersionRunnable.from(this@AboutActivity)
                                checkUpadteapp.setUpdateMsg(
                                            versionBean.app_readme
                                )
                                checkUpadteapp.setDownLoadUrl(
                                            versionBean.is_update_apk
                                )
                                checkUpadteapp.setVersionShow(
                                            versionBean.version_name
                                )
                                checkUpadteapp.setServerVersion(
                                            versionBean.version
                                )
                                // Only a force value of "1" turns the flag on, and any other
                                // non-null value turns it off. When force is null the setter is
                                // skipped, so the runnable keeps whatever default it has.
                                if (versionBean.force!=null){
                                    checkUpadteapp.setHandleQzgx(versionBean.force.equals("1"))
                                }
                                // The update check runs on a newly created thread, not on the
                                // observer's callback thread.
                                Thread(checkUpadteapp).start()
                            }

                    }
                }
            )
    }

    override fun barTitle(): String {
        return "关于我们"
    }

}
