/*
 * Hosts the zxing CaptureFragment in aoaq_fl_qrContainer and turns its analysis callback into this
 * activity's result. Success and failure both return RESULT_OK, and the caller tells them apart by
 * the result_type extra. A failed scan carries an empty text.
 */
package com.telnenor.telnenor.ui.activity.other

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 * Scans a QR code and returns the decoded text to the caller (request code 1, extras
 * result_type and result_string), where QrViewModel.handleQrResult reads it.
 */
class QrActivity : TemplateBarActivity() {

    companion object {
        /**
         * The caller must match this code in its onActivityResult to pick up the scan.
         */
        const val REQUEST_CODE = 1

        fun goIntent(activity: Activity) {
            activity.startActivityForResult(Intent(activity, QrActivity::class.java), REQUEST_CODE)
        }
    }

    override fun addBodyView() = R.layout.app_other_activity_qr

    override fun barTitle() = "扫一扫"

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        val captureFragment = CaptureFragment()
        captureFragment.analyzeCallback = object : CodeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
                // A null decode becomes an empty string, so the text extra is always set.
                finishWithResult(CodeUtils.RESULT_SUCCESS, result ?: "")
            }

            override fun onAnalyzeFailed() {
                finishWithResult(CodeUtils.RESULT_FAILED, "")
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.aoaq_fl_qrContainer, captureFragment).commit()
    }

    private fun finishWithResult(type: Int, text: String) {
        val bundle = Bundle()
        bundle.putInt(CodeUtils.RESULT_TYPE, type)
        bundle.putString(CodeUtils.RESULT_STRING, text)
        // RESULT_OK is set even for a failed scan. Leaving with back instead ends with the default
        // canceled result and no data.
        setResult(RESULT_OK, Intent().putExtras(bundle))
        finish()
    }
}
