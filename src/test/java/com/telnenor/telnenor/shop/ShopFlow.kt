package com.telnenor.telnenor.shop

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import benben.server.Store
import com.pack.pack_wrapper.wrapper.tablayout.CustomCommonTabLayout
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.shop.ShopDetailActivity
import com.telnenor.telnenor.ui.fragment.main.MainShopFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The shop tests' way in and their data: a rider of their own (signed in as the app does), with an
 * address, money and a pay password as a test needs; the main screen's shop tab; taps on list rows
 * and dialogs.
 */
object ShopFlow {
    val store: Store get() = AppTestSupport.server.store

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** A new rider, signed in: money in the wallet, a pay password (hashed as the server keeps it) if given. */
    fun newRider(money: String = "0.00", payPassword: String? = null): MutableMap<String, Any> {
        val mobile = "137" + String.format("%08d", store.newId())
        val user = linkedMapOf<String, Any>(
            "mobile" to mobile, "password" to hash("123456"), "user_nickname" to "骑手" + mobile.takeLast(4),
            "user_name" to "u$mobile", "head_img" to "", "sex" to 1, "user_level" to 1, "identity_name" to "",
            "user_money" to money, "pay_pass" to if (payPassword == null) 0 else 1, "invite_code" to "S" + mobile.takeLast(4),
            "create_time" to now()
        )
        if (payPassword != null) user["pay_password"] = hash(payPassword)
        store.insert("users", user)
        AppTestSupport.loginAs(mobile, "123456")
        // the sign-in starts the main screen; the tests open the screens they need themselves
        forgetStarted()
        return user
    }

    fun id(row: Map<String, Any>): Int = Store.id(row)

    /** An address of the user (the shared table's form). */
    fun newAddress(user: Map<String, Any>, name: String, street: String, default: Boolean = true): MutableMap<String, Any> =
        store.insert("addresses", linkedMapOf<String, Any>(
            "user_id" to id(user), "name" to name, "mobile" to "13911112222", "province" to "浙江省", "city" to "杭州市",
            "county" to "西湖区", "address" to street, "is_default" to if (default) 1 else 0
        ))

    /** Goods of the test (a name of its own, so a search by it finds only what the test made). */
    fun newGoods(name: String, price: String, sales: Int = 0, storeId: Int = 1, cid: Int = 13, stock: Int = 20, freight: String = "0.00"): MutableMap<String, Any> =
        store.insert("goods", linkedMapOf<String, Any>(
            "store_id" to storeId, "cid" to cid, "name" to name, "keywords" to "", "description" to "$name 的介绍", "body" to "<p>$name</p>",
            "thumb" to "", "market_price" to price, "shop_price" to price, "member_price" to price, "freight_price" to freight,
            "stock" to stock, "sales_sum" to sales, "is_sale" to 1
        ))

    /** A seckill (type 1) or group-buy (2) activity of the goods in the two-hour slot running now. */
    fun newActivityNow(goods: Map<String, Any>, type: Int, price: String): MutableMap<String, Any> {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 2 * 2
        return store.insert("shop_activities", linkedMapOf<String, Any>(
            "type" to type, "goods_id" to id(goods), "activity_price" to price, "start_hour" to hour, "end_hour" to hour + 2,
            "have_sum" to 40, "sales_sum" to 10, "join_number" to 0
        ))
    }

    /** The main screen with its shop tab chosen, as a rider taps it; the tab's fragment after its lists loaded. */
    fun shopTab(): Pair<MainActivity, MainShopFragment> {
        val main = mainScreen()
        main.findViewById<CustomCommonTabLayout>(R.id.amam_cctl_bottomTab).currentTab = 4
        AppTestSupport.settle(100)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainShopFragment>().single()
        AppTestSupport.waitUntil(what = "the shop home's lists") { fragment.mMBaseQuickAdapter.data.isNotEmpty() }
        return main to fragment
    }

    /** Forgets the screens started so far, so what a test waits for is what its taps start. */
    fun forgetStarted() {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** The main screen, as a signed-in rider has it: the screen the shop's pages are started from. */
    fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { forgetStarted() }

    /** The goods' detail page, opened as its callers open it (its goIntent), after its detail loaded. */
    fun detail(goodsId: Int, type: ShopType, from: Activity = mainScreen()): ShopDetailActivity {
        ShopDetailActivity.goIntent(from, goodsId, type)
        val detail = AppTestSupport.nextActivity<ShopDetailActivity>(from)
        AppTestSupport.waitUntil(what = "the goods detail") { detail.mApiShopGoodsDetail != null }
        AppTestSupport.settle(50)
        return detail
    }

    /** The texts of the whole screen. */
    fun screenTexts(activity: Activity): List<String> = AppTestSupport.texts(activity.window.decorView)

    /** The view id of row position of a list (laid out first); 0 gives the row itself. */
    fun rowView(list: RecyclerView, position: Int, id: Int = 0): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        val holder = list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("no row $position")
        return if (id == 0) holder.itemView else holder.itemView.findViewById(id)
    }

    /** The texts a list shows, its rows laid out first. */
    fun listTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return AppTestSupport.texts(list)
    }

    /** Taps the view and returns the screen it opens, created as Android would. */
    fun <T : Activity> open(from: Activity, view: View): T {
        view.performClick()
        AppTestSupport.settle(50)
        return AppTestSupport.nextActivity(from)
    }

    /** Confirms the centre dialog shown last. */
    fun confirm() {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")
        (dialog as CenterTemplateDialog).okView().performClick()
        AppTestSupport.settle(50)
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")

    @Suppress("UNCHECKED_CAST")
    fun ordersOf(user: Map<String, Any>): List<Map<String, Any>> = store.where("orders") { Store.eq(it["user_id"], id(user)) }

    fun cartOf(user: Map<String, Any>): List<Map<String, Any>> = store.where("carts") { Store.eq(it["user_id"], id(user)) }
}
