package com.telnenor.telnenor.im

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.tencent.imsdk.v2.LocalIMStore
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What the IM tests share: a fresh IM cloud, the seeded rider signed in, other riders made on the server. */
object ImTestSupport {
    val store: Store get() = AppTestSupport.server.store

    /** Signs in as the seeded rider (user 1), with what earlier tests left in the IM cloud read. */
    fun signIn() {
        AppTestSupport.loginAs(AppTestSupport.RIDER_MOBILE, AppTestSupport.RIDER_PASSWORD)
        val im = LocalIMStore.getInstance()
        im.getConversations("1").forEach { im.markRead("1", it.id, it.group) }
        AppTestSupport.settle(50)
    }

    /** A new rider on the server; gives the id (the IM user id). */
    fun newRider(nickname: String, level: Int = 1): String {
        val id = store.newId()
        val user = mutableMapOf<String, Any>(
            "id" to id, "mobile" to "170" + id.toString().padStart(8, '0'), "user_nickname" to nickname,
            "user_name" to "rider$id", "head_img" to "", "sex" to 1, "user_level" to level, "identity_name" to "骑士",
            "create_time" to "2026-01-01 10:00:00"
        )
        store.insert("users", user)
        return id.toString()
    }

    /** The signed-in rider follows the user, through the app's service. */
    fun follow(userId: String) {
        val answer = AppServiceWrapper.communityService.follow(hashMapOf<String, Any>("user_id" to userId)).blockingFirst()
        assertTrue(answer.msg, answer.isSuccess())
    }

    /** A chat group the signed-in rider starts with the riders, through the app's service; gives its id. */
    fun newChatGroup(name: String, vararg riders: String): String {
        val answer = AppServiceWrapper.imService.createGroupList(
            hashMapOf<String, Any>("name" to name, "thumb" to 0, "user_ids" to riders.joinToString(","))
        ).blockingFirst()
        assertTrue(answer.msg, answer.isSuccess())
        return answer.data.group_id
    }

    /** Runs an app call that starts a screen (e.g. its goIntent) and shows the screen it starts. */
    fun <T : Activity> open(start: (Context) -> Unit): T {
        var started: Intent? = null
        start(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(intent: Intent) {
                started = intent
            }
        })
        val intent = started ?: throw AssertionError("no screen started")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Types text into a chat's input row and taps send. */
    fun send(chat: Activity, text: String) {
        input(chat).setText(text)
        clickText(chat.findViewById<View>(R.id.aifc_cl_chatWidget), "发送")
    }

    /** The text box of a chat's input row. */
    fun input(chat: Activity): EditText =
        all(chat.findViewById<ChatLayout>(R.id.aifc_cl_chatWidget).inputLayout).filterIsInstance<EditText>().single()

    /** The select mark of the list row that shows text. */
    fun selectMarkOf(root: View, text: String): View {
        var row: View = find(root, text) ?: throw AssertionError("no \"$text\" in\n" + AppTestSupport.dump(root))
        while (row.findViewById<View>(R.id.micc_iv_select) == null) row = row.parent as View
        return row.findViewById(R.id.micc_iv_select)
    }

    fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    fun clickText(root: View, text: String) = AppTestSupport.clickText(root, text)

    fun find(root: View, text: String): TextView? = AppTestSupport.find(root, text)
}
