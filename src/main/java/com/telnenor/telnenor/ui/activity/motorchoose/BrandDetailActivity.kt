/*
 * Shows one brand's models as a paged list under a header with the brand's image and introduction,
 * and either returns a chosen model or opens its details. goIntent packs a key and the brand as
 * JSON into the intent, and getIntentExtras reads both back. brandEntity then feeds the title, the
 * header and the brand_id of every page request. Each request sends the current page number, and
 * its result goes to the adapter with that same page number. The key decides what a row tap does:
 * 1 posts the model and closes, any other value opens CarDetailActivity with the model serialized.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.model.ApiBrandEntity
import com.telnenor.motor_wrapper.model.ApiMotorEntity
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.event.CarChoosedEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.loadImage
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper

import kotlinx.android.synthetic.main.app_motor_item_brand.view.*
import kotlinx.android.synthetic.main.app_motor_item_brand_header.view.*

import org.greenrobot.eventbus.EventBus

class BrandDetailActivity : TemplateListActivity<ApiMotorEntity>() {

    private var brandEntity: ApiBrandEntity? = null
    /**
     * 1 selects pick-and-return mode in onItemClick; a missing extra reads as 0, which opens model
     * details instead.
     */
    var key: Int = 0

    companion object {
        fun goIntent(context: Context, brandJson: String, key: Int) {
            val i = Intent(context, BrandDetailActivity::class.java)
            i.putExtra("KEY_ID", key)
            i.putExtra("KEY_MODEL_JSON", brandJson)
            context.startActivity(i)
        }
    }

    override fun barTitle(): String = brandEntity?.name.toString()

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    override fun getIntentExtras(intent: Intent) {
        key = intent.getIntExtra("KEY_ID", 0)
        // A missing extra and JSON that does not parse both throw ParamsException, so brandEntity
        // is set whenever this returns.
        brandEntity = GsonUtilsWrapper.fromJson(
            intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException(),
            ApiBrandEntity::class.java
        ) ?: throw ParamsException()
    }

    override fun onItemClick(it: ApiMotorEntity) {
        if (key == 1) {
            // Posting the event and finishing here lets a listening ChooseCarActivity close too,
            // returning to whoever started the choice. The model's own id (aid) is sent, since the
            // verification submits it as car_id. A null aid throws here.
            EventBus.getDefault().post(CarChoosedEvent(it.name, it.aid!!))
            finish()
        } else {
            // The model is serialized again because CarDetailActivity reads it back from the
            // KEY_MODEL_JSON extra; if toJson yields null, nothing opens.
            GsonUtilsWrapper.toJson(it)?.let {
                CarDetailActivity.goIntent(mContext, it)
            }
        }
    }

    override fun itemLayoutId(): Int = R.layout.app_motor_item_brand

    override fun convertItem(helper: BaseViewHolder, item: ApiMotorEntity) {
        helper.itemView.run {
            amib_iv_car_icon.loadImage(mContext, item.images)
            // INVISIBLE keeps the badge's space, so rows without the badge keep the same layout as
            // new ones.
            amib_iv_car_new.visibility = if (item.is_new == 1) View.VISIBLE else View.INVISIBLE
            amib_iv_car_type_name.text = item.name
            amib_iv_car_price.text = item.price
        }

    }

    override fun loadMoreEnable(): Boolean = true

    fun initView() {
        // Passing the container as parent with attachToRoot false gives the header proper layout
        // params without attaching it; addContainerHead adds it.
        val header =
            LayoutInflater.from(mContext).inflate(
                R.layout.app_motor_item_brand_header,
                recycleViewContainer, false
            )

        header.amicc_iv_car_icon.loadImage(mContext, brandEntity?.images)
        header.amicc_iv_car_brand_introduce.text = brandEntity?.introduce

        addContainerHead(header)
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        val dtoMap: HashMap<String, Any> = hashMapOf<String, Any>().apply {
            put("page", mPageHelper.mCurrPage)
            put("brand_id", brandEntity?.aid.toString())
        }
        AppServiceWrapper.getMotorChooseService().getMotorBrandMotorList(dtoMap)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiMotorEntity>>(this, this, this) {
                override fun onFinalSuccess(data: List<ApiMotorEntity>) {
                    mMBaseQuickAdapter.loadMulitPageData(data, mPageHelper.mCurrPage)
                }
            })
    }
}
