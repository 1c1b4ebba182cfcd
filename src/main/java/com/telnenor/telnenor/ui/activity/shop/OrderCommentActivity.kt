/*
 * Lets the user review one ordered item by showing its cover and name, collecting picked images,
 * and posting a star rating, text and optional image ids. The LocalCommentMix arrives as JSON
 * through goIntent and is parsed in getIntentExtras before onInit builds the views. On submit,
 * picked image files are uploaded first, and the returned ids feed postData; with no images,
 * postData runs directly. Picks return through onActivityResult, which rebuilds the list the
 * adapter shows, and a successful post broadcasts SynOrderEvent and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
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

import java.io.File

import kotlinx.android.synthetic.main.app_shop_activity_order_comment.*

import org.greenrobot.eventbus.EventBus

//商品评价
class OrderCommentActivity : TemplateBarActivity() {

    companion object {
        fun goIntent(context: Context, localCommentMix: LocalCommentMix) {
            val intent = Intent(context, OrderCommentActivity::class.java)
            // The model travels as a JSON string under KEY_MODEL_JSON and is read back by
            // getIntentExtras.
            intent.putExtra("KEY_MODEL_JSON", GsonUtilsWrapper.toJson(localCommentMix))
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in getIntentExtras, so reading it before that call throws.
     */
    lateinit var mLocalCommentMix: LocalCommentMix

    //商品发表相关的
    val mShopImageBeans: MutableList<ImageBean> = mutableListOf()
    var mShopSelectImageList: MutableList<LocalMedia> = mutableListOf()
    /**
     * Created lazily on first use in initAdapter, and given the same two list objects that
     * onActivityResult later edits in place.
     */
    val imageAdapter by lazy { ImageAdapter(mShopImageBeans, mContext, mShopSelectImageList) }

    override fun addBodyView(): Any = R.layout.app_shop_activity_order_comment

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing extra or a JSON string that parses to null both end in ParamsException.
        val stringExtra = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        mLocalCommentMix = GsonUtilsWrapper.fromJson(stringExtra, LocalCommentMix::class.java) ?: throw ParamsException()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()
        initListener()
    }

    //region UI处理
    private fun initView() {
        GlideWrapper.loadImage(asaoc_riv_cover, mContext, mLocalCommentMix.cover)
        asaoc_tv_name.text = mLocalCommentMix.name
    }

    private fun initAdapter() {
        // The three-column grid lays the image cells out three to a row.
        asaoc_rv_recycleView.layoutManager = GridLayoutManager(mContext, 3)//创建布局管理
        asaoc_rv_recycleView.adapter = imageAdapter //设置适配器
    }

    private fun initListener() {
        asaoc_rtv_summit.setOnClickListener {
            val listFile = mutableListOf<File>()
            // Beans whose path is null or empty are skipped, so only beans with a real path are
            // uploaded.
            mShopImageBeans.forEach { bean ->
                if (!bean.path.isNullOrEmpty()) {
                    listFile.add(File(bean.path!!))
                }
            }

            // With no files, the thumb field is left out of the request.
            if (listFile.isEmpty()) {
                postData(null)
            } else {
                showToast("正在上传图片...")
                FileService.uploadImageFilesObservable(mContext, listFile, true)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(mPackBaseActivity, mPackBaseActivity) {
                            override fun onFinalSuccess(data: List<ApiFileImage>) {
                                showToast("正在发表评论...")
                                // Each returned id becomes text, so ids 5 and 7 give the thumb
                                // value "5,7".
                                postData(data.joinToString(",") { item -> item.id.toString() })
                            }
                        })
            }
        }
    }

    //endregion

    //region 逻辑处理

    /**
     * 提交数据
     */
    private fun postData(thumb: String?) {
        // When images exist, this check runs only after their upload has finished.
        val input = asaoc_et_content.text.toString().trim()

        // Length is measured after trimming, so " a " becomes "a" with length 1 and is rejected,
        // while 256 characters pass.
        if (input.length < 2 || input.length > 256) {
            showToast("请输入评价文字，文字限制：2~256个字")
            return
        }

        val map = hashMapOf<String, Any>()
        map["order_sn"] = mLocalCommentMix.orderSn//订单号
        map["goods_id"] = mLocalCommentMix.goodId//商品id
        map["sku_id"] = mLocalCommentMix.skuId//商品sku详情id
        // The star rating is the rating bar's progress value.
        map["star"] = asaoc_arb_star.progress//星级
        map["content"] = input//文字评论
        if (thumb != null) {
            map["thumb"] = thumb//已上传图片的id，逗号分隔
        }
        map["type"] = if (asaoc_cb_anonymous.isChecked) {
            1//评价方式，0公开 1匿名
        } else {
            0
        }

        AppServiceWrapper.getShopService()
                .shopComment(map)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                    override fun onFinalSuccess(data: Any) {
                        post("评论发表成功")
                        //刷新订单列表
                        EventBus.getDefault().post(SynOrderEvent())
                        // The screen closes only on success, so on failure the user stays with
                        // their input.
                        finish()
                    }
                })
    }
    //endregion

    //region onActivityResult处理

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is ignored whatever the result code.
        if (data == null) return
        if (resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            when (requestCode) {
                // Only results whose request code matches the adapter's CHOOSE_MORE are handled.
                imageAdapter.CHOOSE_MORE -> {
                    // The old selection is replaced, not merged, so the picker result is the full
                    // new set.
                    mShopSelectImageList.clear()
                    mShopSelectImageList.addAll(selectList)
                    // The beans are rebuilt from the new selection, dropping the old images and
                    // the add-icon placeholder.
                    mShopImageBeans.clear()
                    mShopImageBeans.addAll(ImagePickUtil.getImageBeanList(selectList))
                    // With 4 picks, a fifth empty bean is appended; with 9 picks, none is added.
                    if (mShopImageBeans.size < 9) {//添加完之后，如果没有到达9张，则要加一张“添加图标”
                        mShopImageBeans.add(ImageBean())
                    }

                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    //endregion 处理


    override fun barTitle(): String? = "商品评价"
}
