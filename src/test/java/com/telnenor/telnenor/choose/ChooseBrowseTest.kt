package com.telnenor.telnenor.choose

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.telnenor.motor_wrapper.ui.widget.SearchViewWidget
import com.telnenor.telnenor.AppTestSupport
import com.telnenor.telnenor.AppTestSupport.texts
import com.telnenor.telnenor.R
import com.telnenor.telnenor.choose.ChooseTestSupport.clickText
import com.telnenor.telnenor.choose.ChooseTestSupport.waitFor
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.motorchoose.BrandDetailActivity
import com.telnenor.telnenor.ui.activity.motorchoose.CarDetailActivity
import me.yokeyword.indexablerv.IndexableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The choose tab of the main screen: brands by letter, a brand's models, a model's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ChooseBrowseTest {

    private fun openChooseTab(): Pair<MainActivity, IndexableLayout> {
        ChooseTestSupport.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<CommonTabLayout>(R.id.amam_cctl_bottomTab).currentTab = 3 // 选车
        val brands = main.findViewById<IndexableLayout>(R.id.amfc_il_car_listt)
        waitFor("the brands") { texts(brands).contains("雅马哈") }
        return main to brands
    }

    @Test
    fun brandsByLetterThenABrandsModelsThenAModelsDetail() {
        val (main, brands) = openChooseTab()
        assertEquals(listOf("A", "阿普利亚", "B", "宝马", "本田", "D", "杜卡迪", "Y", "雅马哈"), texts(brands))

        clickText(brands, "雅马哈")
        val brand = AppTestSupport.nextActivity<BrandDetailActivity>(main)
        waitFor("the models") { texts(brand.window.decorView).contains("雅马哈MT-09") }
        val shown = texts(brand.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("日本品牌，YZF-R 系列跑车闻名。", "雅马哈YZF-R15", "2.98万 ~ 3.28万", "9.98万 ~ 9.98万")))
        // the "new" badge shows on the new model only
        val newBadges = mutableListOf<Int>()
        fun walk(v: View) {
            if (v.id == R.id.amib_iv_car_new) newBadges.add(v.visibility)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(brand.window.decorView)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), newBadges)

        clickText(brand.window.decorView, "雅马哈YZF-R15")
        val detail = AppTestSupport.nextActivity<CarDetailActivity>(brand)
        val introduce = detail.findViewById<TextView>(R.id.acacdd_tv_car_introduce)
        waitFor("the detail") { introduce.text.isNotEmpty() }
        assertEquals("155cc 单缸水冷入门跑车。", introduce.text.toString())
        assertEquals("2.98万 ~ 3.28万", detail.findViewById<TextView>(R.id.acacdd_tv_car_price).text.toString())
        val page = shadowOf(detail.findViewById<WebView>(R.id.acacdd_wv_content)).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("<td>赛道版</td><td>3.28</td>") && page.contains("<table border=1"))
    }

    @Test
    fun searchMatchesNameOrPinyinAndAnEmptySearchShowsAllAgain() {
        val (main, brands) = openChooseTab()
        val edit = main.findViewById<SearchViewWidget>(R.id.amfc_svw_search).getSearchEdit()
        fun search(text: String): List<String> {
            edit.setText(text)
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            AppTestSupport.settle(100)
            return texts(brands)
        }
        assertEquals(listOf("Y", "雅马哈"), search("yama"))
        assertEquals(listOf("B", "宝马"), search("宝"))
        assertEquals(emptyList<String>(), search("铃木"))
        assertEquals(9, search("").size)
    }
}
