/*
 * Shows the photos for one date and one chaseid on two tabbed pages, each page a
 * PhotoDayZhuijiaoFragment for one range. goIntent puts the title, id and date into three string
 * extras, and getIntentExtras reads them back into the fields. onInit then builds the pager from
 * those fields, and barTitle uses the title.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.photo.PhotoDayZhuijiaoFragment
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.simple.SimpleFragmentPagerAdapter

/**
 * description :查看追交照片
 */
class ZhuijiaoMonthPhotoActivity : TemplateBarActivity() {
    var title: String? = null
    var chaseid: String? = null
    var date: String? = null

    override fun getIntentExtras(intent: Intent) {
        // Each extra is required. A missing key throws ParamsException instead of leaving the
        // field null, so once this method returns all three fields hold the passed strings.
        title = intent.getStringExtra("KEY_VALUES1") ?: throw ParamsException()
        chaseid = intent.getStringExtra("KEY_VALUES2") ?: throw ParamsException()
        date = intent.getStringExtra("KEY_VALUES3") ?: throw ParamsException()
    }

    companion object {
        /**
         * The keys must match the ones read in getIntentExtras: title goes under KEY_VALUES1,
         * chaseeid under KEY_VALUES2 and date under KEY_VALUES3.
         */
        fun goIntent(context: Context, title: String,chaseeid:String,date:String) {
            val intent = Intent(context, ZhuijiaoMonthPhotoActivity::class.java)
            intent.putExtra("KEY_VALUES1", title)
            intent.putExtra("KEY_VALUES2", chaseeid)
            intent.putExtra("KEY_VALUES3", date)
            context.startActivity(intent)
        }
    }
    override fun barTitle(): String {
        // If title has not been set yet, toString() returns the text "null" rather than throwing.
        return title.toString()
    }

    override fun addBodyView(): Any {
        return R.layout.app_photo_activity_zhuijiao_month_photo
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {
        val monthPagerInfo = ArrayList<Fragment>()
        // The first argument is the start of the range named by the matching tab label: 0 goes
        // with "0~12" and 12 goes with "12~24".
        monthPagerInfo.add(PhotoDayZhuijiaoFragment.newInstance(0, date.toString(),chaseid.toString())) // 0~12
        monthPagerInfo.add(PhotoDayZhuijiaoFragment.newInstance(12, date.toString(),chaseid.toString())) // 12~24


        // The adapter pairs titles with fragments by index, so this list must keep the same order
        // and size as monthPagerInfo.
        val pagerTitle: List<String> by lazy {
            listOf("0~12", "12~24")
        }

        findViewById<ViewPager>(R.id.apazmp_vp_viewpager).adapter =
            SimpleFragmentPagerAdapter(
                supportFragmentManager,
                monthPagerInfo,
                pagerTitle
            )
        // SlidingTabLayout takes its tabs from the pager's adapter, so this call must come after
        // the adapter is set above.
        findViewById<SlidingTabLayout>(R.id.apazmp_stl_tabLayout).setViewPager(
            findViewById<ViewPager>(
                R.id.apazmp_vp_viewpager
            )
        )

    }

}
