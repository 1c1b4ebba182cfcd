package com.telnenor.telnenor.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import benben.server.Store
import com.pack.pack_wrapper.ui.fragment.PackTemplateListFragment
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.user.UserCenterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * Test data of the order and wallet tests: a rider of their own (signed in as the app does), goods
 * of a store, and orders put into the server's shared "orders" table as the shop's order creation
 * would leave them. Also the way into the screens: the user center, as the app reaches it.
 */
object ShopTestData {
    val store: Store get() = AppTestSupport.server.store

    private val random = Random()
    /** sha-256 of "123456", the password of every rider made here. */
    private const val PASSWORD_HASH = "8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92"

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    /** A new rider with money in the wallet, signed in; the user's record. */
    fun newRider(money: String = "0.00", nickname: String = "测试骑手"): MutableMap<String, Any> {
        val mobile = "136" + String.format("%08d", random.nextInt(100_000_000))
        val user = linkedMapOf<String, Any>(
            "mobile" to mobile, "password" to PASSWORD_HASH, "user_nickname" to nickname, "user_name" to "u$mobile",
            "head_img" to "", "sex" to 1, "user_level" to 1, "identity_name" to "", "user_money" to money,
            "pay_pass" to 0, "invite_code" to "T" + mobile.takeLast(4), "create_time" to now()
        )
        store.insert("users", user)
        AppTestSupport.loginAs(mobile, "123456")
        return user
    }

    fun id(row: Map<String, Any>): Int = Store.id(row)

    /** Goods of a store of their own (in a category no catalogue screen lists). */
    fun newGoods(name: String, price: String, storeName: String = "测试车品店"): MutableMap<String, Any> {
        val storeId = store.newId()
        store.insert("stores", linkedMapOf<String, Any>("id" to storeId, "store_id" to storeId, "store_name" to storeName, "store_logo" to ""))
        return store.insert("goods", linkedMapOf<String, Any>(
            "name" to name, "thumb" to "", "shop_price" to price, "market_price" to price, "store_id" to storeId,
            "store_name" to storeName, "cid" to 99999, "stock" to 10
        ))
    }

    /** An order of the user in state status, of one goods line, as the shop's order creation keeps it. */
    fun newOrder(
        user: Map<String, Any>, status: Int, goods: Map<String, Any> = newGoods("防摔骑行手套", "99.00"), num: Int = 1,
        type: Int = 3, extra: Map<String, Any> = emptyMap()
    ): MutableMap<String, Any> {
        val price = goods["shop_price"].toString().toDouble()
        val order = linkedMapOf<String, Any>(
            "user_id" to id(user), "order_sn" to "SN" + System.nanoTime(), "status" to status, "order_type" to type,
            "store_id" to goods["store_id"]!!,
            "goods" to mutableListOf<Any>(linkedMapOf<String, Any>(
                "goods_id" to id(goods), "sku_id" to 0, "goods_name" to goods["name"]!!, "goods_thumb" to "",
                "sku_name" to "XL 黑色", "shop_price" to goods["shop_price"]!!, "num" to num
            )),
            "order_money" to String.format("%.2f", price * num), "coupon_money" to "0.00", "express_price" to "10.00",
            "payable_money" to String.format("%.2f", price * num + 10),
            "address" to linkedMapOf<String, Any>("name" to "王骑手", "mobile" to "13911112222", "province" to "浙江省",
                "city" to "杭州市", "county" to "西湖区", "address" to "文三路100号"),
            "remark" to "请尽快发货", "create_time" to now()
        )
        if (status >= 1) order["pay_time"] = now()
        if (status >= 1) order["pay_type"] = "balance"
        order.putAll(extra)
        return store.insert("orders", order)
    }

    fun orderBySn(sn: Any?): Map<String, Any> = store.where("orders") { it["order_sn"] == sn }.single()

    /** The user center, as the main screen opens it for a signed-in rider. */
    fun userCenter(): UserCenterActivity = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()

    /**
     * The activity the app started last, created and shown as Android would; the ones started before it
     * (e.g. the main screen after signing in) are passed over.
     */
    fun <T : Activity> next(from: Activity): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started from ${from.javaClass.simpleName}")
        while (shadowOf(from).nextStartedActivity != null) Unit
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Taps a view of the activity and returns the screen it opens. */
    fun <T : Activity> open(from: Activity, view: View): T {
        view.performClick()
        AppTestSupport.settle(50)
        return next(from)
    }

    /** AppTestSupport.waitUntil, telling the last toast when it times out. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            AppTestSupport.waitUntil(what = what, condition = condition)
        } catch (e: AssertionError) {
            throw AssertionError(e.message + " (last toast: " + AppTestSupport.toast() + ")")
        }
    }

    fun <T : Activity> openFromUserCenter(id: Int): T {
        val center = userCenter()
        return open(center, center.findViewById(id))
    }

    /** The list fragment of the activity's pager that is on screen and holds type's rows. */
    inline fun <reified F : PackTemplateListFragment<*>> fragment(activity: FragmentActivity, crossinline which: (F) -> Boolean = { true }): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().first { which(it) }

    /** The view id of row position of a list (laid out first). */
    fun rowView(list: RecyclerView, position: Int, id: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val holder = list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("no row $position")
        return if (id == 0) holder.itemView else holder.itemView.findViewById(id)
    }

    val ALL_ORDERS = R.id.auauc_tv_allOrder
}
