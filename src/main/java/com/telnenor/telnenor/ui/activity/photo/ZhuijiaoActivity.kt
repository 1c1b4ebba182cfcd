/*
 * Shows one chase type's photos for the current year as a list of months, each with a three-column
 * grid of day tiles. The type arrives as JSON in the launch intent and is parsed in
 * getIntentExtras. Its name titles the bar, and its aid and the current year form the request in
 * onRealLoadData, whose result fills the base list adapter. Each month row builds its own nested
 * adapter, and tapping a day opens the month photo list. The bar icon opens publishing, and with
 * the event bus enabled a PublishSyn event re-runs the load through auto refresh.
 */
package com.telnenor.telnenor.ui.activity.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiZhuiJiaoType
import com.telnenor.motor_wrapper.model.ApiZhuijiaoCityPhoto
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.PublishSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.community.PublishCommonActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.adapter.loadMulitPageData
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh
import com.ruffian.library.widget.RImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class ZhuijiaoActivity : TemplateListActivity<ApiZhuijiaoCityPhoto>() {


    //json
    var apiZhuiJiaoType: ApiZhuiJiaoType? = null

    companion object {
        /**
         * The json must be a serialized ApiZhuiJiaoType, stored under the same key that
         * getIntentExtras reads back.
         */
        fun goIntent(context: Context, json: String) {
            val intent = Intent(context, ZhuijiaoActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", json)
            context.startActivity(intent)
        }
    }

    override fun getIntentExtras(intent: Intent) {
        // A missing extra and a JSON string that Gson cannot turn into an object both end in
        // ParamsException.
        val jsonStr = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        val apiZhuijiaoCityPhoto =
            GsonUtilsWrapper.fromJson(jsonStr, ApiZhuiJiaoType::class.java) ?: throw ParamsException()
        this.apiZhuiJiaoType = apiZhuijiaoCityPhoto
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(item: PublishSyn) {
        // Runs on the main thread because it touches the refresh widget, whose auto refresh
        // re-runs the list load after a publish.
        refreshWidget.autoRefresh()
    }

    override fun bindEventBus(): Boolean {
        return true
    }

    //itemlayout
    override fun itemLayoutId(): Int {
        return R.layout.app_photo_item_month
    }

    override fun barTitle(): String {
        // Calling toString on a null name gives the text "null", not an empty title.
        return apiZhuiJiaoType?.name.toString()
    }

    override fun convertItem(helper: BaseViewHolder, item: ApiZhuijiaoCityPhoto) {
        helper.itemView.apply {
            val tvTitle = findViewById<TextView>(R.id.apim_tv_msg_title)
            tvTitle.text = item.month


            val rcySub = findViewById<RecyclerView>(R.id.apim_rcy_sub)
            // A fresh layout manager and adapter are set on every bind, so a recycled row never
            // keeps the previous month's days.
            rcySub.layoutManager = GridLayoutManager(mContext,3)
            val mSubAdatper = getSubAapter(item.list)
            rcySub.adapter = mSubAdatper

        }
    }


    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    fun initView() {
        barRightIcon.visibility = View.VISIBLE
        barRightIcon.setImageDrawable(getKDrawable(R.drawable.app_common_upload))
        barRightIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //goto发表
                PublishCommonActivity.goIntent(mContext, 3)
            }
        })
    }


    //sub
    fun getSubAapter(data: MutableList<ApiZhuijiaoCityPhoto.Monthsub>): BaseQuickAdapter<ApiZhuijiaoCityPhoto.Monthsub, BaseViewHolder> {
        val mSubAdatper = object :
            BaseQuickAdapter<ApiZhuijiaoCityPhoto.Monthsub, BaseViewHolder>(R.layout.app_photo_item_month_sub, data) {
            // Binds one day tile: its picture through Glide, its day label and its update count.
            override fun convert(holder: BaseViewHolder, item: ApiZhuijiaoCityPhoto.Monthsub) {
                holder.itemView.apply {
                    val ivBg = findViewById<RImageView>(R.id.apims_iv_bg)
                    GlideWrapper.loadImage(ivBg, mContext, item.picture)

                    val tvDay = findViewById<TextView>(R.id.apims_tv_day)
                    tvDay.text = item.day

                    val tvUpdateNum = findViewById<TextView>(R.id.apims_tv_update_num)
                    tvUpdateNum.text = "更新${item.count}张"

                    setOnClickListener(object : View.OnClickListener {
                        // The date is built from the month plus whatever follows the first dot in
                        // the day. For day "3.15" that is month + "-15". With no dot, indexOf
                        // gives -1, so substring(0) keeps the whole day.
                        override fun onClick(v: View?) {
                            //goto list
                            ZhuijiaoMonthPhotoActivity.goIntent(
                                mContext, apiZhuiJiaoType?.name.toString(),
                                apiZhuiJiaoType?.aid.toString(), item.month + "-" + item.day.substring(item.day
                                    .indexOf(".") + 1)
                            )
                        }
                    })
                }
            }
        }
        return mSubAdatper
    }

    //    item click
    override fun onItemClick(it: ApiZhuijiaoCityPhoto) {
    }


    //    init
    override fun onRealLoadData() {
        super.onRealLoadData()
        val map = HashMap<String, Any>()
        // The current year is requested, sent as a number rather than as text.
        map["year"] = Calendar.getInstance().get(Calendar.YEAR)
        // String concatenation turns the aid into text, so a null aid would be sent as "null".
        map["chase_id"] = "" + apiZhuiJiaoType?.aid

        val call = AppServiceWrapper.photoService.zhuijiaoCityPhoto(map)
        // The observer takes the host activity as the disposable and loading owner and this list
        // screen as the refresh target, so it can end the refresh state.
        call.compose(RxWrapper.rxObSchedulerHelper()).subscribe(
            object : ApiSafeSimpleObserverWrapper<List<ApiZhuijiaoCityPhoto>>(
                mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading, this as IRefresh
            ) {
                override fun onFinalSuccess(data: List<ApiZhuijiaoCityPhoto>) {
                    // The current page number from the page helper travels with the data, so the
                    // shared helper can decide how to place these rows.
                    mMBaseQuickAdapter.loadMulitPageData(
                        data,
                        mPageHelper.mCurrPage
                    )
                }
            })


    }


}
