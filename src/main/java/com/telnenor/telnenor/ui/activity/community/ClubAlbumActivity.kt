/*
 * Shows one club's photo album as a paged list, and lets members with a high enough role change
 * the sort order, upload photos and delete them. The group arrives as JSON in the launching intent
 * and is parsed into mApiImGroup, whose aid and role drive every request and which controls are
 * visible. onRealLoadData fetches a page filtered by group and order, and convertItem binds each
 * photo's cover, delete button and preview tap. An upload runs through selectPicture,
 * onActivityResult and postFile: the files are uploaded, their ids are attached to the album, and
 * the list is refreshed. The sort dialog and the loader share mSortByNew, and each change is
 * followed by refreshWidget.autoRefresh.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.dialog.BottomConfirmDialog
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiClubPhoto
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.telnenor.telnenor.utils.image.model.ImageBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.utils.GsonUtilsWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

import io.reactivex.Observable

import java.io.File

//俱乐部相册 列表页面
class ClubAlbumActivity : TemplateListActivity<ApiClubPhoto>() {
    companion object {
        /**
         * The group is serialized to a JSON string under "KEY_MODEL_JSON", the same key
         * getIntentExtras reads back.
         */
        fun goIntent(context: Context, apiImGroup: ApiImGroup) {
            val intent = Intent(context, ClubAlbumActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", GsonUtilsWrapper.toJson(apiImGroup))
            context.startActivity(intent)
        }
    }

    /**
     * Set only in getIntentExtras; initView, the loader and every click handler read its aid or
     * role, so reading it before parsing throws.
     */
    lateinit var mApiImGroup: ApiImGroup
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing extra fails at once with ParamsException instead of leaving the group unset.
        val model = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        // The anonymous TypeToken subclass captures the concrete type for Gson to deserialize
        // into.
        val type = object : TypeToken<ApiImGroup>() {}.type
        mApiImGroup = GsonUtilsWrapper.fromJsonByType(model, type) ?: throw ParamsException()
    }


    /**
     * Binds one album photo: it loads the cover image, sets up the delete control for managers and
     * opens the preview on tap.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiClubPhoto) {
        val itemView = helper.itemView
        val view = itemView.findViewById<RImageView>(R.id.aciacd_riv_cover)
        GlideWrapper.loadImage(view, mContext, item.picture)

        // A URL is appended only while this list and the adapter data differ in size. The preview
        // below refills it from the adapter data before indexing it by adapter position.
        if (pictures.size != mMBaseQuickAdapter.data.size) {
            pictures.add(item.picture)
        }

        // Delete needs role above 1, while the bar buttons need only 1 or more, so a role of 1 can
        // sort and upload but sees no delete icon.
        itemView.findViewById<ImageView>(R.id.aciacd_iv_close).visibility =
            if (mApiImGroup.role > 1) View.VISIBLE else View.GONE

        itemView.findViewById<ImageView>(R.id.aciacd_iv_close).setOnClickListener {
            //移除
            val dialog = CenterTemplateDialog(mContext)
            // The confirm callback is the sixth argument. Dismissing the dialog or pressing the
            // other button sends no request.
            dialog.initCommonView(
                "确认删除该作品？",
                null,
                null,
                null,
                null, View.OnClickListener {
                    dialog.dismiss()
                    // The request names both the group and the photo's own aid.
                    val params = hashMapOf<String, Any>()
                    params["group_id"] = mApiImGroup.aid
                    params["aid"] = item.aid
                    AppServiceWrapper.getCommunityService().delGroupAlbum(params)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object :
                            ApiSafeSimpleObserverWrapper<Any>(this, this) {
                            override fun onFinalSuccess(data: Any) {
                                mPackBaseActivity.post("操作成功")
                                // Refreshing reloads the list, so the removed photo drops out of
                                // the adapter and out of pictures.
                                refreshWidget.autoRefresh()
                            }
                        })
                }, false
            ).show()

        }

        // Tapping opens the full-size preview at this photo.
        itemView.setOnClickListener {
            //查看大图
            pictures.clear()
            mMBaseQuickAdapter.data.mapTo(pictures) { it.picture }
            // The list was just rebuilt in adapter order, so the adapter position indexes the same
            // photo in pictures.
            loadMoreImagePreview(helper.adapterPosition, pictures)
        }
    }


    override fun generateItemDecoration(): RecyclerView.ItemDecoration? {
        return MotorFlexibleDividerDecorationWrapper(
            context = mContext,
            mDividerColor = mPackBaseActivity.getKColor(R.color.motor_lbk_transparent),
            mDividerHeightDp = 4f
        )
    }

    /**
     * The page helper's map already carries the paging values. This call adds the group filter and
     * the sort order to it.
     */
    override fun onRealLoadData() {
        super.onRealLoadData()
        val params = mPageHelper.pageMap
        params["group_id"] = mApiImGroup.aid
        // With mSortByNew true (the default, or option 0 in the dialog) the order is "new";
        // otherwise it is "old".
        params["order"] = if (mSortByNew) "new" else "old"
        AppServiceWrapper
            .getCommunityService().getGroupAlbum(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubPhoto>>(
                disposable = this,
                loading = this,
                refresh = this
            ) {
                override fun onFinalSuccess(data: List<ApiClubPhoto>) {
                    // The current page number goes along with the data, so the adapter can tell a
                    // first page from a later one.
                    mMBaseQuickAdapter.loadMulitPageData(
                        data,
                        mPageHelper.currPage()
                    )
                    if (mMBaseQuickAdapter.data.isEmpty()) {
                        // An empty list switches to a single-column linear layout. A non-empty
                        // list uses a 3-column grid.
                        recycleView.layoutManager = LinearLayoutManager(mContext)
                    } else if (recycleView.layoutManager !is GridLayoutManager) {
                        // A grid is installed only when one isn't already set, so loading later
                        // pages keeps the existing manager.
                        recycleView.layoutManager = GridLayoutManager(mContext, 3)
                    }
                }
            })
    }

    /**
     * Photo URLs for the full-size preview, refilled from the adapter's data when a photo is tapped.
     */
    val pictures = ArrayList<String>()

    override fun itemLayoutId(): Int {
        return R.layout.app_community_item_activity_club_detail
    }

    override fun loadMoreEnable(): Boolean {
        return true
    }

    override fun barTitle(): String? {
        return "俱乐部相册管理"
    }

    /**
     * initView reads mApiImGroup, so it relies on the intent extras having been parsed before
     * onInit.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()
    }

    private fun initView() {
        // A role below 1 hides both bar buttons. A role of 1 or more shows the sort button and the
        // upload button.
        if (mApiImGroup.role < 1) { // 部长以上 表示能管理
            getBarRightIcon().visibility = View.GONE
            getBarRightIcon2().visibility = View.GONE
        } else {
            getBarRightIcon().apply {
                visibility = View.VISIBLE
                setImageDrawable(getKDrawable(R.drawable.app_common_more))
                setOnClickListener {
                    // 弹出排序方式
                    mSortBottomConfirmDialog.show()
                }
            }
            getBarRightIcon2().apply {
                visibility = View.VISIBLE
                setImageDrawable(getKDrawable(R.drawable.app_common_upload))
                setOnClickListener {
                    // 上传相片
                    selectPicture()
                }
            }
        }
    }

    //排序方式
    val mSortBottomConfirmDialog by lazy {
        // Built lazily, on the first tap of the sort button. The item positions match the listed
        // labels: 0 is newest first, 1 is newest last.
        BottomConfirmDialog(
            mContext,
            listOf("最新上传在前", "最新上传在后"),
            "",
            object : BottomConfirmDialog.OnItemClick {
                override fun onClick(
                    postion: Int,
                    name: String,
                    dialog: BottomConfirmDialog
                ) {
                    dialog.dismiss()
                    // Any position other than 0 sets the order to "old".
                    mSortByNew = postion == 0
                    // The refresh reloads the list with the new order.
                    refreshWidget.autoRefresh()
                }
            }
        )
    }
    /**
     * Starts true, so the first load sorts newest first.
     */
    var mSortByNew = true

    private fun initAdapter() {
    }


    fun selectPicture() {
        // Allows up to nine images. The picker result comes back through onActivityResult.
        ImagePickUtil.selectImg(mContext, maxNum = 9)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //一般来说，上传图片可能是选择多张，也可以是选择单张
        //这个根据调用时传递的参数，决定选择图片的结果，本处仅供参考
        val imagesBeans: List<ImageBean>? =
            ImagePickUtil.getImageBeansWrapper(data, resultCode, requestCode)
        if (imagesBeans != null) {
            // Any exception raised while building the files or starting the upload is printed and
            // swallowed, so the screen stays open.
            try {
                val files = imagesBeans.map {
                    File(it.path)
                }
                postFile(files)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun postFile(files: List<File>) {
        Log.d(TAG, "postFile: ${files}")
        // The upload runs through a permission-gated wrapper. The request Observable is handed to
        // the callback, which subscribes to it.
        FileService.uploadImageFilesObservableByPermissions(
            mContext,
            files,
            object : FileService.Companion.PermissionsCallBack {
                override fun filesObservable(uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>) {
                    uploadImageFilesObservable
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                            this@ClubAlbumActivity,
                            this@ClubAlbumActivity
                        ) {
                            override fun onFinalSuccess(data: List<ApiFileImage>) {
                                Log.d(TAG, "onFinalSuccess: ${data}")
                                val params = hashMapOf<String, Any>()
                                params["group_id"] = mApiImGroup.aid
                                // The uploaded file ids are joined with commas; for example, ids
                                // 12 and 15 become "12,15".
                                params["pictures"] = data.map { it.id }.joinToString(",")
                                // Attaching the photos to the album is a second request, made only
                                // after the file upload succeeds. A successful attach refreshes
                                // the list.
                                AppServiceWrapper
                                    .getCommunityService().uploadGroupAlbum(params)
                                    .compose(RxWrapper.rxObSchedulerHelper())
                                    .subscribe(
                                        object : ApiSafeSimpleObserverWrapper<Any>(
                                            this@ClubAlbumActivity,
                                            this@ClubAlbumActivity
                                        ) {
                                            override fun onFinalSuccess(data: Any) {
                                                mPackBaseActivity.post("操作成功")
                                                refreshWidget.autoRefresh()
                                            }
                                        }
                                    )
                            }
                        })
                }
            }
        )
    }
}
