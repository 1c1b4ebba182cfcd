/*
 * Shows a list of cities read from a JSON file bundled in the app's assets, on top of a generic
 * list screen template. The template calls onRealLoadData, which reads and parses the asset inside
 * an Rx Observable, sends the parsed result through the shared scheduler helper, and gives the
 * city list to the adapter as one page. convertItem binds each city's name into the row layout.
 */
package com.telnenor.telnenor.ui.activity.other

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.ResourceUtils
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiCity
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.widget.MotorDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import com.pack.pack_wrapper.wrapper.smartshow.IRefresh

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import kotlinx.android.synthetic.main.app_other_item_activity_city_list.view.*

class CityListActivity : TemplateListActivity<ApiCity>() {

    companion object {
        /**
         * Starts the screen with no extras, because the city list comes only from the bundled
         * asset.
         */
        fun goIntent(context: Context) {
            val intent = Intent(context, CityListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun generateItemDecoration(): RecyclerView.ItemDecoration {
        return MotorDividerDecorationWrapper()
    }

    override fun barTitle(): String {
        return "选择城市"
    }

    override fun itemLayoutId() = R.layout.app_other_item_activity_city_list

    override fun convertItem(helper: BaseViewHolder, item: ApiCity) {
        helper.itemView.aoiacl_tv_name.text = item.name
    }

    // The base load runs first, then the asset is read once per call. A missing asset or JSON that
    // fails to parse throws ParamsException inside the emitter, so the observer gets it as an
    // error instead of as data.
    override fun onRealLoadData() {
        super.onRealLoadData()
        //获取assets下面的字符串 -> 字符串转为对象 -> 更新数据
        Observable.create(ObservableOnSubscribe<ApiBase<List<ApiCity>>> { emitter ->
            val jsonString = ResourceUtils.readAssets2String("json/city.json")
                ?: throw ParamsException()
            // An anonymous TypeToken subclass keeps the full generic type ApiBase<List<ApiCity>>,
            // which Gson needs to build the nested list of cities.
            val type =
                object : TypeToken<ApiBase<List<ApiCity>>>() {}.type
            val apiModel: ApiBase<List<ApiCity>> = GsonUtilsWrapper.fromJsonByType(jsonString, type)
                ?: throw ParamsException()
            // Emits exactly one parsed model and then completes, so the subscriber gets a single
            // success callback.
            emitter.onNext(apiModel)
            emitter.onComplete()
        })
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiCity>>(this, this as ILoading, this as IRefresh) {
                // Receives the List<ApiCity> taken out of the ApiBase wrapper that the stream
                // emits.
                override fun onFinalSuccess(data: List<ApiCity>) {
                    // Loads the whole list as a single page, since there is no paging for a local
                    // file.
                    mMBaseQuickAdapter.loadSinglePageData(data)
                }
            })


    }
}
