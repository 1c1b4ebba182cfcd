/*
 * A screen where the user files an after-sale request for one order item, passed in as JSON, with
 * an optional description-backed set of photos. At start it fills a summary row and two selector
 * widgets, binds a three-column photo grid and fetches the cancel reasons that fill the reason
 * dialog. The two dialogs record the chosen positions in mIndex and mIndex2, which postData later
 * turns into request fields. On submit, photos with a path are uploaded first and their ids are
 * joined into one string, then postData validates the text, builds the parameter map, sends it,
 * posts a SynOrderEvent and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.BottomConfirmDialog
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.shop.ApiCancelReason
import com.telnenor.telnenor.model.event.SynOrderEvent
import com.telnenor.telnenor.model.local.shop.LocalCommentMix
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.adapter.ImageAdapter
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.model.ImageBean
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.greenrobot.eventbus.EventBus
import java.io.File

class OrderAfterSaleActivity : TemplateBarActivity() {
    companion object {
        /**
         * The model crosses the Intent as a JSON string under "KEY_MODEL_JSON", the same key
         * getIntentExtras reads back.
         */
        fun goIntent(context: Context, localCommentMix: LocalCommentMix) {
            val intent = Intent(context, OrderAfterSaleActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", GsonUtilsWrapper.toJson(localCommentMix))
            context.startActivity(intent)
        }
    }

    /**
     * Set only in getIntentExtras, so initView and postData fail if they run before it.
     */
    lateinit var mLocalCommentMix: LocalCommentMix

    override fun addBodyView(): Any {
        return R.layout.app_shop_activity_order_after_sale
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing extra and a null parse result both throw ParamsException, so the screen never
        // runs with an unset model.
        mLocalCommentMix = GsonUtilsWrapper.fromJson(intent.getStringExtra("KEY_MODEL_JSON")
            ?: throw ParamsException(), LocalCommentMix::class.java)
            ?: throw  ParamsException()
    }

    /**
     * Built lazily from the two lists below, so onActivityResult changes those same list objects
     * in place and then notifies the adapter instead of handing it new lists.
     */
    val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(
            mShopImageBeans, mContext, mShopSelectImageList
        )
    }

    /**
     * Grid entries, possibly ending with a pathless "add" bean; the submit handler uploads only
     * beans with a path.
     */
    val mShopImageBeans: MutableList<ImageBean> = mutableListOf()

    /**
     * The picker's last full selection; it is replaced as a whole on each result.
     */
    var mShopSelectImageList: MutableList<LocalMedia> = mutableListOf()

    val apiCancelReasonList: ArrayList<ApiCancelReason> by lazy {
        arrayListOf<ApiCancelReason>()
    }

    /**
     * Created with no items; loadData supplies the reason texts, so before that request succeeds
     * the dialog has nothing to pick.
     */
    val listDialog: BottomConfirmDialog by lazy {
        BottomConfirmDialog(
            mContext, listOf<String>(),
            onItemClick = object : BottomConfirmDialog.OnItemClick {
                override fun onClick(postion: Int, name: String, dialog: BottomConfirmDialog) {
                    dialog.dismiss()
                    renderIndex(postion)
                }
            })
    }

    /**
     * Positions here feed mIndex2, which postData maps to refund_type.
     */
    val listDialog2: BottomConfirmDialog by lazy {
        BottomConfirmDialog(
            mContext, listOf<String>("退货", "退货退款"),
            onItemClick = object : BottomConfirmDialog.OnItemClick {
                override fun onClick(postion: Int, name: String, dialog: BottomConfirmDialog) {
                    dialog.dismiss()
                    renderIndex2(postion, name)
                }
            })
    }

    /**
     * Index into apiCancelReasonList; postData reads it through getMIndex.
     */
    private var mIndex: Int = 0
    fun getMIndex(): Int {
        return mIndex
    }

    fun setMIndex(index: Int) {
        mIndex = index
    }

    /**
     * Stores the position before the empty check, so a pick is kept even while no reasons have
     * loaded.
     */
    fun renderIndex(postion: Int) {
        mIndex = postion
        // Without this guard an empty list would make the lookup below throw; the widget then
        // keeps the default text from initView.
        if (apiCancelReasonList.isEmpty()) {
            return
        }
        findViewById<CommonItemWidget>(R.id.asaoas_ciw_sellReason).getRightTextView()
            .setText(apiCancelReasonList[postion].reason)
    }

    private var mIndex2: Int = 0
    fun getMIndex2(): Int {
        return mIndex2
    }

    fun setMIndex2(index2: Int) {
        mIndex2 = index2
    }

    /**
     * Only records the position and shows the chosen name; the mapping to a request value happens
     * in postData.
     */
    @SuppressLint("SetTextI18n")
    fun renderIndex2(postion: Int, name: String) {
        mIndex2 = postion
        findViewById<CommonItemWidget>(R.id.asaoas_ciw_sellType).getRightTextView()
            .setText(name)
    }

    /**
     * The views get their default texts in initView before loadData, whose success then overwrites
     * the reason text.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()
        initListener()
        loadData()
    }

    private fun loadData() {
        AppServiceWrapper.shopService
            .cancelReason()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiCancelReason>>(
                mPackBaseActivity, mPackBaseActivity
            ) {
                // Reasons are appended, not replaced, so a second successful load would duplicate
                // them.
                override fun onFinalSuccess(data: List<ApiCancelReason>) {
                    apiCancelReasonList.addAll(data)
                    listDialog.loadData(data.map { it.reason })
                    // Selects and shows the first reason; with an empty response renderIndex
                    // returns early and refund_reason is later sent as "".
                    renderIndex(0)
                }
            })
    }


    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.asaoas_rv_recycle).run {
            // Three photo cells per row.
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = imageAdapter
        }
    }

    private fun initView() {
        // Inflated with no parent and then appended to the item container, so the summary row
        // exists only once per call.
        val view: View = layoutInflater
            .inflate(R.layout.app_shop_item_item_fragment_order_detail, null)
        view.findViewById<RImageView>(R.id.asiifod_riv_cover).apply {
            GlideWrapper.loadImage(this, mContext, mLocalCommentMix.cover)
        }
        view.findViewById<TextView>(R.id.asiifod_tv_name)
            .setText(mLocalCommentMix.name)

        // The category line is always blank here.
        view.findViewById<TextView>(R.id.asiifod_tv_category)
            .setText( "")

        view.findViewById<TextView>(R.id.asiifod_tv_originPrice)
            .setText("￥${mLocalCommentMix.price}")

        view.findViewById<TextView>(R.id.asiifod_tv_amount)
            .setText("x${mLocalCommentMix.num}")


        findViewById<LinearLayout>(R.id.asaoas_ll_itemContainer)
            .addView(view)

        // Shows "退货" by default, matching mIndex2 starting at 0.
        findViewById<CommonItemWidget>(R.id.asaoas_ciw_sellType).initCommonView2(
            "售后类型", "退货", View.OnClickListener {
                listDialog2.show()
            }, false, true
        )

        // The default reason text is shown only until loadData picks reason 0.
        findViewById<CommonItemWidget>(R.id.asaoas_ciw_sellReason).initCommonView2(
            "退款原因", "不想要了", View.OnClickListener {
                listDialog.show()
            }, false, true
        )
    }


    private fun initListener() {
        findViewById<RTextView>(R.id.asaoas_rtv_summit).run {
            setOnClickListener {
                // Beans with a null or empty path are skipped, so an "add" bean without a path is
                // never uploaded.
                val beanList = mShopImageBeans.filter {
                    !it.path.isNullOrEmpty()
                }

                // With no photos the request goes out at once and without refund_picture.
                if (beanList.isEmpty()) {
                    postData(null)
                    return@setOnClickListener
                }

                showToast("正在上传图片...")
                // After an upload the returned ids are joined with commas, so ids 5 and 8 become
                // "5,8".
                FileService.uploadImageFilesObservable(mContext,
                    beanList.map { File(it.path) }, true
                ).compose(RxWrapper.rxObSchedulerHelper())
                    .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                        mPackBaseActivity, mPackBaseActivity
                    ) {
                        override fun onFinalSuccess(data: List<ApiFileImage>) {
                            showToast("正在上传售后信息...")
                            postData(data.map {
                                it.id
                            }.joinToString(","))
                        }
                    })
            }
        }
    }

    /**
     * thumb is the comma-joined image id string, or null when there are no photos.
     */
    fun postData(thumb: String?) {
        val t = findViewById<REditText>(R.id.asaoas_et_content).text.toString()
        val trim = t.trim()
        // Length is measured after trimming, so "  a  " counts as 1 and is rejected while 2 to 256
        // characters pass.
        if (trim.length < 2 || trim.length > 256) {
            showToast("请输入评价文字，文字限制：2~256个字")
            return
        }

        val map = hashMapOf<String, Any>()
        map["order_sn"] = mLocalCommentMix.orderSn
        map["goods_id"] = mLocalCommentMix.goodId
        map["sku_id"] = mLocalCommentMix.skuId
        // A null price or count is sent as an empty string rather than left out.
        map["goods_money"] = mLocalCommentMix.price ?: ""
        map["num"] = mLocalCommentMix.num ?: ""
        map["refund_content"] = trim
        // Keeps only the element at mIndex; if that index is out of range the result is empty and
        // "" is sent.
        map["refund_reason"] = apiCancelReasonList.filterIndexed { index, _ ->
            index == getMIndex()
        }.firstOrNull()?.reason ?: ""
        // Position 0 of listDialog2 ("退货") maps to 1, and any other position to 2. mIndex2 starts
        // at 0, so an untouched selector sends 1, matching the "退货" it displays.
        map["refund_type"] = if (getMIndex2() == 0) 1 else 2
        // refund_picture is added only when photos were uploaded.
        if (thumb != null) {
            map["refund_picture"] = thumb
        }
        AppServiceWrapper.shopService
            .refundApply(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {
                    post("操作成功！")

                    // Lets other subscribers refresh their order data before this screen finishes.
                    EventBus.getDefault().post(SynOrderEvent())

                    finish()
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing result leaves the grid as it was.
        if (data == null) {
            return
        }

        when (resultCode) {
            RESULT_OK -> {
            }
            else -> {
                return
            }
        }

        // Only CHOOSE_MORE results are used; other request codes are read here and then ignored.
        val selectList = PictureSelector.obtainMultipleResult(data)
        when (requestCode) {
            // Picking 4 photos gives 4 beans plus one "add" slot, 5 cells; picking 9 gives 9 cells
            // and no slot.
            imageAdapter.CHOOSE_MORE -> {
                mShopSelectImageList.clear()
                mShopSelectImageList.addAll(selectList)
                mShopImageBeans.apply {
                    // The picker returns the whole selection, so the beans are rebuilt from it.
                    // The empty "add" slot is put back only while fewer than 9 beans remain.
                    clear()
                    addAll(ImagePickUtil.getImageBeanList(selectList))
                    if (mShopImageBeans.size < 9) {
                        add(ImageBean())
                    }
                }
                // A full refresh, since the whole list was rebuilt.
                imageAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }


    }

    /**
     * The title shown in the template bar.
     */
    override fun barTitle(): String {
        return "申请售后"
    }
}
