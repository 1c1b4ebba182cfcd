/*
 * Checks the group-buy order list and a group-buy order's detail against groups and orders put
 * straight into the test server. group makes a pdd_groups row that began an hour ago and ends
 * endsIn seconds from now, with limit as the group size, and groupOrder makes a type 5 order tied
 * to that group. groupOrdersByState builds one group per outcome and checks which tab lists each
 * order and the status each row shows. The detail test lets the countdown tick before reading the
 * remaining time and the missing-member text.
 */
package com.telnenor.telnenor.order

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.order.ShopTestData.waitUntil
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.PddType
import com.telnenor.telnenor.order.ShopTestData.id
import com.telnenor.telnenor.order.ShopTestData.newGoods
import com.telnenor.telnenor.order.ShopTestData.newOrder
import com.telnenor.telnenor.order.ShopTestData.newRider
import com.telnenor.telnenor.order.ShopTestData.rowView
import com.telnenor.telnenor.order.ShopTestData.store
import com.telnenor.telnenor.ui.activity.shop.MyPddListActivity
import com.telnenor.telnenor.ui.activity.shop.PddDetailActivity
import com.telnenor.telnenor.ui.fragment.shop.MyPddListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Group-buy orders: the list by the group's state, and one order's detail with the group's countdown. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyTest {

    /**
     * Times are Unix seconds: an endsIn of 3600 ends in an hour and -60 ended a minute ago; the
     * activity price copies the goods' shop price.
     */
    private fun group(goods: Map<String, Any>, limit: Int, endsIn: Long) = store.insert("pdd_groups", linkedMapOf<String, Any>(
        "goods_id" to id(goods), "sku_id" to 0, "activity_id" to 7, "name" to goods["name"]!!, "activity_price" to goods["shop_price"]!!,
        "limit" to limit, "store_id" to goods["store_id"]!!, "start_time" to System.currentTimeMillis() / 1000 - 3600,
        "end_time" to System.currentTimeMillis() / 1000 + endsIn, "create_time" to System.currentTimeMillis() / 1000 - 3600
    ))

    private fun groupOrder(user: Map<String, Any>, status: Int, goods: Map<String, Any>, group: Map<String, Any>) =
        newOrder(user, status, goods = goods, type = 5, extra = mapOf("group_id" to id(group)))

    @Test
    fun groupOrdersByState() {
        val other = newRider(nickname = "拼友")
        val rider = newRider()
        val goods = newGoods("拼团手机支架", "39.90")
        // going: one order in a group of three with time left, expected under 拼团中.
        val going = groupOrder(rider, 1, goods, group(goods, 3, 3600))
        val fullGroup = group(goods, 2, 3600)
        // full: this order and the other rider's below fill the limit of two, expected under 拼团成功.
        val full = groupOrder(rider, 1, goods, fullGroup)
        groupOrder(other, 1, goods, fullGroup)
        // failed: one order of two in a group that has already ended, expected under 拼团失败.
        val failed = groupOrder(rider, 1, goods, group(goods, 2, -60))
        // cancelled: status -1, shown as 取消 and expected only on the 全部 tab.
        val cancelled = groupOrder(rider, -1, goods, group(goods, 2, 3600))
        // The plain order must appear on none of the group-buy tabs.
        newOrder(rider, 1) // not a group buy

        val center = ShopTestData.userCenter()
        val list: MyPddListActivity = ShopTestData.open(center, center.findViewById(R.id.auauc_rfl_pddContainer))
        assertEquals(listOf("全部", "拼团中", "拼团成功", "拼团失败"), (0 until 4).map { list.tabLayout.getTitleView(it).text.toString() })
        // Each PddType page is expected to list exactly these orders: going under UNPAY_TYPE, full
        // under UNSEND_TYPE and failed under UNRECEIVE_TYPE.
        val expected = mapOf(PddType.ALL_TYPE to listOf(cancelled, failed, full, going), PddType.UNPAY_TYPE to listOf(going),
            PddType.UNSEND_TYPE to listOf(full), PddType.UNRECEIVE_TYPE to listOf(failed))
        for ((type, orders) in expected) {
            (list.viewPage as ViewPager).currentItem = type.index
            AppTestSupport.settle(100)
            val page = ShopTestData.fragment<MyPddListFragment>(list) { it.mOrderType == type }
            // Compared as sets of order_sn, so the server's order does not matter; the wait also
            // covers each page's own load.
            waitUntil(what = type.title) { page.mMBaseQuickAdapter.data.map { it.order_sn }.toSet() == orders.map { it["order_sn"] }.toSet() }
        }
        (list.viewPage as ViewPager).currentItem = PddType.ALL_TYPE.index // the pager keeps only the pages next to the current one
        AppTestSupport.settle(100)
        val all = ShopTestData.fragment<MyPddListFragment>(list) { it.mOrderType == PddType.ALL_TYPE }
        // Keyed by order_sn, so every order's status name is checked on the one 全部 page.
        val shown = all.mMBaseQuickAdapter.data.associate { it.order_sn to it.statusName() }
        assertEquals(mapOf(going["order_sn"] to "拼团中", full["order_sn"] to "拼团成功", failed["order_sn"] to "拼团失败", cancelled["order_sn"] to "取消"), shown)
        val row = rowView(all.recycleView, all.mMBaseQuickAdapter.data.indexOfFirst { it.order_sn == going["order_sn"] }, 0)
        // The going order's row shows its number, status, goods name, price, quantity x1 and both
        // its buttons.
        assertTrue(texts(row).containsAll(listOf("订单编号：${going["order_sn"]}", "拼团中", "拼团手机支架", "39.90", "x1", "查看详情", "去支付")))
    }

    @Test
    fun detailOfAGroupBuyWithItsCountdown() {
        val other = newRider(nickname = "拼友")
        val rider = newRider()
        val goods = newGoods("拼团尾箱", "199.00")
        val group = group(goods, 3, 2 * 3600)
        groupOrder(other, 1, goods, group)
        // The rider's order has status 0; the detail is expected to show 去支付 and hide the first
        // button.
        val order = groupOrder(rider, 0, goods, group)

        val center = ShopTestData.userCenter()
        val list: MyPddListActivity = ShopTestData.open(center, center.findViewById(R.id.auauc_rfl_pddContainer))
        val all = ShopTestData.fragment<MyPddListFragment>(list) { it.mOrderType == PddType.ALL_TYPE }
        waitUntil(what = "the order") { all.mMBaseQuickAdapter.data.size == 1 }
        rowView(all.recycleView, 0, 0).performClick()
        val detail = ShopTestData.next<PddDetailActivity>(list)
        waitUntil(what = "the detail") { detail.findViewById<TextView>(R.id.asapd_tv_statusName).text.toString() == "拼团中" }
        // The wait lets the countdown tick before reading; a group set to end two hours after
        // creation leaves a time starting with 01:59.
        AppTestSupport.settle(1200)
        println(AppTestSupport.dump(detail.window.decorView))
        assertEquals("还少2人拼团成功", detail.findViewById<TextView>(R.id.asapd_tv_limit).text.toString())
        val countdown = detail.findViewById<TextView>(R.id.asapd_tv_hint).text.toString()
        assertTrue(countdown, countdown.startsWith("剩余拼团时间：01:59:"))
        // The head row is expected to hold three children for this group of three.
        assertEquals(3, detail.findViewById<LinearLayout>(R.id.asapd_lll_headContiner).childCount)
        // The total of 209.00 is ten more than the goods price of 199.00.
        assertTrue(texts(detail.window.decorView).containsAll(listOf("王骑手 13911112222", "拼团尾箱", "合计：￥209.00", "去支付")))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.asapd_riv_btn1).visibility)
    }
}
