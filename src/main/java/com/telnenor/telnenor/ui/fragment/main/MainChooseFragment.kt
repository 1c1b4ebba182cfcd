/*
 * Shows a searchable, letter-indexed list of brands fetched from the motor-choose service and
 * opens a brand detail screen on tap. onInit builds the list view around carData before requesting
 * the data, so the adapter already exists when the response arrives and can be notified. The
 * response map is flattened into carData, and a copy goes to carOriginalData, which stays
 * unfiltered; search rebuilds carData from that copy. The adapter holds the same carData list, so
 * each change shows only after notifyDataSetChanged.
 */
package com.telnenor.telnenor.ui.fragment.main

import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.telnenor.motor_wrapper.model.ApiBrandEntity
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.adapter.CarAdapter
import com.telnenor.motor_wrapper.ui.widget.SearchViewWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.motorchoose.BrandDetailActivity
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import kotlinx.android.synthetic.main.app_main_fragment_choose.view.*

import me.yokeyword.indexablerv.IndexableAdapter

class MainChooseFragment : PackCommonBaseFragment() {

    companion object {

        fun newInstance() = MainChooseFragment()
    }

    override fun layoutId(): Int {
        return R.layout.app_main_fragment_choose
    }

    override fun onInit() {
        initView()
        loadData()
    }

    /**
     * Created in initView; the safe calls elsewhere do nothing while it is still null.
     */
    var adapter: CarAdapter? = null
    /**
     * When 1, the search row is hidden; the value is also handed to BrandDetailActivity on each
     * tap.
     */
    var type: Int = 0
    fun initView() {
        //输入框样式
        mRootView.amfc_svw_search.getSearchEdit().setHint("请输入品牌名称")
        if (type == 1) {
            mRootView.amfc_rl_search.visibility = View.GONE
        }
        //recyclerView
        mRootView.amfc_il_car_listt.setLayoutManager(LinearLayoutManager(mContext))
        // The adapter is given the carData list itself, so later clears and adds on carData are
        // what the list shows once it is notified.
        adapter = CarAdapter(mContext, carData)
        mRootView.amfc_il_car_listt.setOverlayStyle_MaterialDesign(Color.parseColor("#88000000"))
        mRootView.amfc_il_car_listt.setOverlayStyle_Center()
        mRootView.amfc_il_car_listt.setStickyEnable(false)
        mRootView.amfc_il_car_listt.showAllLetter(false)
        mRootView.amfc_il_car_listt.setAdapter(adapter)
        adapter?.setDatas(carData)
        //点击事件
        adapter?.setOnItemContentClickListener(object :
            IndexableAdapter.OnItemContentClickListener<ApiBrandEntity> {
            override fun onItemClick(
                v: View?,
                originalPosition: Int,
                currentPosition: Int,
                entity: ApiBrandEntity?
            ) {
                // The tapped entity is passed on as a JSON string; if serialization yields null,
                // no screen opens.
                GsonUtilsWrapper.toJson(entity)?.let {
                    BrandDetailActivity.goIntent(mContext, it, type)
                }
            }
        })
        //搜索
        mRootView.amfc_svw_search.getSearchEdit().setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action runs a filter; returning true consumes it,
                // while any other action returns false and keeps its default handling.
                if (actionId === EditorInfo.IME_ACTION_SEARCH) {
                    var searchContent =
                        this@MainChooseFragment.mRootView.amfc_svw_search.getSearchEdit().getText().toString()
                    search(searchContent)
                    return true
                }
                return false
            }
        })
    }

    //原始数据
    val carOriginalData: MutableList<ApiBrandEntity> = mutableListOf()
    /**
     * List the adapter displays, holding either all brands or the current matches.
     */
    val carData: MutableList<ApiBrandEntity> = mutableListOf()
    /**
     * Scratch list, cleared and refilled on each search.
     */
    val carSearchData: MutableList<ApiBrandEntity> = mutableListOf()

    //获取车型数据
    fun loadData() {
        var params = HashMap<String, Any>()
        params["is_type"] = 1
        AppServiceWrapper.getMotorChooseService()
            .getMotorBrandList(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Map<String, List<ApiBrandEntity>>>(
                mPackBaseActivity,
                mPackBaseActivity
            ) {
                override fun onFinalSuccess(data: Map<String, List<ApiBrandEntity>>) {
                    carData.clear()
                    carData.addAll(mapToList(data))
                    // carOriginalData keeps the full result so that a later search can filter it
                    // and an empty query can restore it.
                    carOriginalData.addAll(carData)
                    Log.d(TAG, "onFinalSuccess: " + carData.size)
                    adapter?.notifyDataSetChanged()
                }
            })
    }

    //map转list
    fun mapToList(map: Map<String, List<ApiBrandEntity>>): List<ApiBrandEntity> {
        val keyToValuesList: MutableList<ApiBrandEntity> = mutableListOf()
        // Keys are dropped and each value list is appended in the map's iteration order: {"A":
        // [a1, a2], "B": [b1]} gives [a1, a2, b1], and an empty map gives an empty list.
        for ((key, value) in map) {
            Log.d(TAG, "onFinalSuccess value: " + value)
            keyToValuesList.addAll(value)
            Log.d(TAG, "onFinalSuccess listdata: " + keyToValuesList.size)
        }
        return keyToValuesList
    }

    //搜索
    fun search(search: String) {
        carSearchData.clear()
        for (bean in carOriginalData) {
            // A brand matches on a case-sensitive substring test against either its name or its
            // pinyin; the query "ab" keeps a brand whose pinyin is "abc" but not one whose only
            // text is "ABC".
            if (bean.name.contains(search) || bean.pinyin.contains(search)) {
                carSearchData.add(bean)
            }
        }
        carData.clear()
        // An empty query restores the full list from carOriginalData.
        if (search.length == 0) {
            carData.addAll(carOriginalData)
        } else {
            carData.addAll(carSearchData)
        }
        adapter?.notifyDataSetChanged()


    }
}
