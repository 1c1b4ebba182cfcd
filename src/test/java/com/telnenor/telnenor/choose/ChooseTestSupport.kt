package com.telnenor.telnenor.choose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import benben.server.Store
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.telnenor.AppTestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** What the choose-tab, verification and sign-up tests share. */
object ChooseTestSupport {
    val store: Store get() = AppTestSupport.server.store

    /** The seeded rider (user 1), signed in, with no verification, garage or sign-up records left from other tests. */
    fun signIn() {
        AppTestSupport.server
        for (table in listOf("verify_applications", "my_motors", "settle_applications")) {
            store.remove(table) { Store.eq(it["user_id"], 1) }
        }
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
    }

    /** The screen that start (a screen's own goIntent) opens, created and shown as Android would. */
    fun <T : Activity> open(start: (Context) -> Unit): T {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) continue // screens the app started before (the main screen after the login)
        // from the application context, Android starts a screen only in a new task
        start(object : ContextWrapper(app) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity started")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Runs the main looper with its clock moving (the lists' pull-to-refresh animates) until condition holds. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The rider's records of a table of the stand-in server. */
    fun mine(table: String): List<Map<String, Any?>> = store.where(table) { Store.eq(it["user_id"], 1) }

    /**
     * Answers the media picker the activity opened last with new small PNG files, as the picker
     * does when the user ticks them and confirms (the picker's result extra, read by
     * PictureSelector.obtainMultipleResult).
     */
    fun pickImages(activity: Activity, count: Int = 1) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker opened")
        shadowOf(activity).nextStartedActivity // the same start, off the list of started screens
        val media = ArrayList<LocalMedia>()
        repeat(count) {
            val file = File(activity.cacheDir, "pick-${store.newId()}.png")
            writePng(file)
            media.add(LocalMedia(file.path, file.path, "image/png", 0, file.name))
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("picture.result", media))
    }

    /** A 4x4 solid PNG. */
    private fun writePng(file: File) {
        val raw = ByteArrayOutputStream()
        repeat(4) { raw.write(0); repeat(4) { raw.write(0x33); raw.write(0x99); raw.write(0xcc) } }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }.toByteArray()
        DataOutputStream(file.outputStream()).use { out ->
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                out.writeInt(data.size)
                val body = type.toByteArray() + data
                out.write(body)
                out.writeInt(CRC32().apply { update(body) }.value.toInt())
            }
            chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(4); writeInt(4); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            chunk("IDAT", pixels)
            chunk("IEND", ByteArray(0))
        }
    }

    fun clickText(root: View, text: String) = AppTestSupport.clickText(root, text)

    fun find(root: View, text: String): TextView? = AppTestSupport.find(root, text)

    fun shows(activity: Activity, text: String) = find(activity.window.decorView, text) != null

    fun toast(): String? = AppTestSupport.toast()
}
