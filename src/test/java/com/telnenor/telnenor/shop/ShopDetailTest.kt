/*
 * Tests the goods detail page of goods 1 for a fresh rider: what it shows, collecting it, and its
 * comments list. Each test opens the detail through ShopFlow.detail, which waits until the detail
 * has loaded. The server's collections table is then queried by user, type and goods id through
 * the collections helper. Type 1 rows record a collect, and the detail's own visit leaves a type 3
 * row.
 */
package com.telnenor.telnenor.shop

import android.view.View
import benben.server.Store
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.local.ShopType
import com.telnenor.telnenor.ui.activity.shop.ShopCommentListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Goods detail with its comments summary, collecting and uncollecting, and the goods' comments. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailTest {

    /**
     * Rows of the user with the given type whose collect_id is goods 1.
     */
    private fun collections(user: Map<String, Any>, type: Int) =
        ShopFlow.store.where("collections") { Store.eq(it["user_id"], ShopFlow.id(user)) && Store.eq(it["type"], type) && Store.eq(it["collect_id"], 1) }

    @Test
    fun detailShowsPricesStockCommentsStoreAndAddressAndIsRemembered() {
        val user = ShopFlow.newRider()
        ShopFlow.newAddress(user, "王骑手", "文三路100号")
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)

        val shown = ShopFlow.screenTexts(detail)
        // The expected stock is the sum over all of goods 1's sku rows, so the check follows
        // whatever stock the store was seeded with.
        val stock = ShopFlow.store.where("goods_skus") { Store.eq(it["goods_id"], 1) }.sumOf { (it["stock"] as Number).toInt() }
        for (text in listOf("奔奔AR-1全盔 四季通用", "原价￥599.00", "会员价￥559.00", "库存：$stock", "商品评价(2)",
                "做工扎实，镜片很清楚。", "匿名用户", "文三路100号", "奔奔官方旗舰店", "营业时间：09:00-21:00")) {
            assertTrue("$text in $shown", shown.contains(text))
        }
        // Only the start of the positive rate is fixed, so any digits after 100 are accepted.
        assertTrue(shown.toString(), shown.any { it.startsWith("好评率100") })
        // the visit is in the rider's footprint
        assertEquals(1, collections(user, 3).size)
    }

    @Test
    fun collectAndUncollectAfterConfirming() {
        val user = ShopFlow.newRider()
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)
        val collect = detail.findViewById<View>(R.id.asad_rtv_collect)

        collect.performClick()
        assertEquals("确认收藏吗？", ShopFlow.latestDialog().findViewById<android.widget.TextView>(R.id.mdct_tv_content).text.toString())
        ShopFlow.confirm()
        // Confirming reloads the detail, and is_collect turns 1 only after that reload. The settle
        // that follows lets the button's selected state catch up.
        AppTestSupport.waitUntil(what = "the detail reloaded as collected") { detail.mApiShopGoodsDetail?.is_collect == 1 }
        AppTestSupport.settle(50)
        assertTrue(collect.isSelected)
        assertEquals(1, collections(user, 1).size)
        // the reload shows each comment once
        assertEquals(1, ShopFlow.screenTexts(detail).count { it == "做工扎实，镜片很清楚。" })

        collect.performClick()
        assertEquals("确认取消收藏吗？", ShopFlow.latestDialog().findViewById<android.widget.TextView>(R.id.mdct_tv_content).text.toString())
        ShopFlow.confirm()
        AppTestSupport.waitUntil(what = "the detail reloaded as not collected") { detail.mApiShopGoodsDetail?.is_collect == 0 }
        // Uncollecting removes the type 1 row.
        assertEquals(0, collections(user, 1).size)
    }

    @Test
    fun goodsCommentsListShowsEveryComment() {
        ShopFlow.newRider()
        val detail = ShopFlow.detail(1, ShopType.VIP_TYPE)
        val comments: ShopCommentListActivity = ShopFlow.open(detail, detail.findViewById(R.id.asad_tv_commentRate))
        // The list shows both comments that the summary counted as 2, including the anonymous one.
        AppTestSupport.waitUntil(what = "the comments") { comments.mMBaseQuickAdapter.data.size == 2 }
        val shown = ShopFlow.listTexts(comments.recycleView)
        assertTrue(shown.toString(), shown.containsAll(listOf("摩友老王", "做工扎实，镜片很清楚。", "匿名用户", "白色好看，稍微有点重。", "2026-01-08 09:30:00")))
    }
}
