/*
 * Opens a PictureSelector gallery screen from an Activity and turns the media it returns into
 * ImageBean paths. selectImg launches the picker with forResult, so the result arrives later in
 * the caller's onActivityResult. There, getImageBeansWrapper checks the request and result codes
 * and passes the selected media to getImageBeanList, which builds one ImageBean per item.
 */
package com.telnenor.telnenor.utils.image

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.telnenor.R
import com.telnenor.telnenor.utils.image.model.ImageBean

object ImagePickUtil {
    fun selectImg(
        mContext: Context, mSelectList: MutableList<LocalMedia> =
            mutableListOf(), maxNum: Int = 1, mType: Int = PictureMimeType.ofImage(),
        enableCrop: Boolean = true, compress: Boolean = true, requestCode: Int = PictureConfig.CHOOSE_REQUEST
    ) {
        // A maxNum of exactly 1 picks single mode; any other value, including 0 or a negative,
        // picks multiple mode.
        val selectMode =
            if (maxNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE

        // The cast throws ClassCastException when mContext is not an Activity, for example an
        // application context.
        PictureSelector.create(mContext as Activity)
            .openGallery(mType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style)//主题样式设置
            .maxSelectNum(maxNum)// 最大图片选择数量
            .imageEngine(GlideEngine.createGlideEngine())
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(selectMode) //  单选或者多选-
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(enableCrop)// 是否裁剪
            .compress(compress)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(160, 160)// glide 加载图片大小
            .hideBottomControls(false)//是否隐藏uCrop工具栏
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .compressFocusAlpha(true)//压缩时是否开启像素采样
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)//  是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(false)// 是否开启点击声音
            .selectionMedia(mSelectList)// 传入已选图片
            .minimumCompressSize(100)// 图片大小小于100kb 不压缩
            .forResult(requestCode)//结果回调onActivityResult code

    }

    /**
     * Returns null for a rejected request code, for any result other than RESULT_OK, or for an
     * empty selection, so callers get either null or a non-empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun getImageBeansWrapper(
        data: Intent?,
        resultCode: Int = Activity.RESULT_OK,
        requestCode: Int? = PictureConfig.CHOOSE_REQUEST
    ): List<ImageBean>? {
        // A null requestCode skips this check. Otherwise only CHOOSE_REQUEST gets through, so a selection
        // started with another code in selectImg is read only when null is passed here.
        if (requestCode != null) {
            if (requestCode != PictureConfig.CHOOSE_REQUEST) {
                return null
            }
        }
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        // This unchecked cast is what the suppression above covers.
        val selectMedias = PictureSelector.obtainMultipleResult(data) as List<LocalMedia>

        val imageBeans = getImageBeanList(selectMedias)

        return if (imageBeans.isEmpty()) {
            null
        } else {
            imageBeans
        }

    }

    /**
     * Each item gets exactly one path, preferring compressed, then cropped, then original. A media
     * that was both cropped and compressed yields compressPath, because isCompressed is tested
     * first. An empty input returns a new empty list, not null.
     */
    fun getImageBeanList(selectMedias: List<LocalMedia>): List<ImageBean> {
        if (selectMedias.isEmpty()) {
            return mutableListOf()
        }
        val imageBeanList = mutableListOf<ImageBean>()
        for (i in selectMedias) {
            val mImageBean = ImageBean()
            mImageBean.path = when {
                i.isCompressed -> {
                    i.compressPath
                }

                i.isCut -> {
                    i.cutPath
                }

                else -> {
                    i.path
                }
            }
            imageBeanList.add(mImageBean)
        }
        return imageBeanList
    }
}
