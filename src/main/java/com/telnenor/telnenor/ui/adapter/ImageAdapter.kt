/*
 * Shows a grid of picked images in which an entry with an empty path acts as the add button.
 * Tapping that entry opens the image picker, tapping an http image opens a preview, and the delete
 * icon removes an entry. imageBeans holds the list passed in as the adapter's data, and changes to
 * it are shown after notifyDataSetChanged.
 */
package com.telnenor.telnenor.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.ui.activity.MotorBaseActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.model.ImageBean
import com.pack.pack_wrapper.wrapper.ResourcesUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper

class ImageAdapter : BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * IMAGE by default; the four-argument constructor overrides it.
     */
    var type = IMAGE

    /**
     * Passed to the picker as its request code.
     */
    val CHOOSE_MORE = 1011

    private var mContext: Context

    var imageBeans: MutableList<ImageBean>?

    var localMedia: List<LocalMedia>

    constructor(
        data: MutableList<ImageBean>?,
        context: Context,
        type: Int,
        localMedia: ArrayList<LocalMedia>
    ) : super(R.layout.app_item_image_edit, data) {
        mContext = context
        imageBeans = data
        this.type = type
        this.localMedia = localMedia
    }

    constructor(
        data: MutableList<ImageBean>?,
        context: Context,
        localMedia: List<LocalMedia>
    ) : super(R.layout.app_item_image_edit, data) {
        mContext = context
        imageBeans = data
        this.localMedia = localMedia
        // Requires a non-null list. An empty list gets a single placeholder, so the grid starts
        // with an add slot.
        if (data!!.isEmpty()) imageBeans!!.add(ImageBean())
    }


    override fun convert(baseViewHolder: BaseViewHolder, imageBean: ImageBean) {


        // Captured at bind time and used by both click listeners. After a delete,
        // notifyDataSetChanged rebinds every row, so the captured positions are refreshed.
        val curPos = baseViewHolder.adapterPosition

        val ivPic = baseViewHolder.getView<ImageView>(R.id.iv_pic)

        val ivDelete = baseViewHolder.getView<ImageView>(R.id.iv_delete)

        //是否是空图片
        if (TextUtils.isEmpty(imageBean.path)) {
            ivPic.setImageDrawable(ResourcesUtilsWrapper.getDrawable(R.drawable.motor_common_file_add))
            ivDelete.visibility = View.INVISIBLE
        } else {
            GlideWrapper.loadImage(ivPic, mContext, imageBean.path)
            ivDelete.visibility = View.VISIBLE
        }

        ivDelete.setOnClickListener {
            imageBeans!!.removeAt(curPos)

            // Restores the add slot when a full grid drops to eight. With nine images, deleting
            // one leaves index 7 holding a path, so a placeholder is appended. If a placeholder
            // was already last, index 7 is that placeholder and nothing is added.
            if (imageBeans!!.size == 8) {
                if (!TextUtils.isEmpty(imageBeans!![7].path)) {
                    imageBeans!!.add(ImageBean())
                }
            }
            notifyDataSetChanged()
        }

        ivPic.setOnClickListener {
            if (TextUtils.isEmpty(imageBean.path)) {
                // The placeholder's position limits how many images can be picked. For example, a
                // placeholder at position 3 allows up to 6 more.
                ImagePickUtil.selectImg(
                    mContext,
                    localMedia.toMutableList(),
                    9 - curPos,
                    requestCode = CHOOSE_MORE
                )
            }
            else {
                val url = imageBean.path
                // Only paths starting with http are previewed, and the preview needs mContext to
                // be a MotorBaseActivity.
                if(url.startsWith("http")){
                    (mContext as MotorBaseActivity).loadImagePreview(imageBean.path)
                }

            }
        }
    }

    companion object {
        const val IMAGE = 1

        const val VIDEO = 2
    }
}
