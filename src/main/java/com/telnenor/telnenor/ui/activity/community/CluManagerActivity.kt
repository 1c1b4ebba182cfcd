/*
 * Runs the management screen for a club or group chat identified by the group id passed in the
 * intent. Group info is fetched first and stored in mApiImGroup, and only its success callback
 * loads the member grid and fills in the settings rows, because both depend on the group's type
 * and the user's role. Editing the name sends updateGroupInfo with the new name and then posts an
 * EventBus MessageEvent. A new avatar goes from selectPicture to onActivityResult, then
 * uploadByCompress, then updateGroupInfo with the uploaded file id. The bottom button either
 * dissolves the group or leaves it, depending on whether role equals 2.
 */
package com.telnenor.telnenor.ui.activity.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.config.MessageEvent
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiFileImage
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.repository.net.service.FileService
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterInputDialog
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.config.ARouterManager
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.model.local.router.RouterType
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.MainActivity
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity
import com.telnenor.telnenor.utils.image.ImagePickUtil
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.PagerHelper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import io.reactivex.Observable

import java.io.File

import org.greenrobot.eventbus.EventBus

class CluManagerActivity : TemplateBarActivity() {
    /**
     * Read from the "KEY_MODEL_JSON" extra in getIntentExtras. It is sent as group_id with the
     * group info, member list, exit and update requests.
     */
    lateinit var groupId: String//群号
    var groupName: String? = null
    /**
     * Assigned only in getGroupInfo's success callback. Reading it before then throws
     * UninitializedPropertyAccessException, which is why the dissolve button checks isInitialized.
     */
    lateinit var mApiImGroup: ApiImGroup

    companion object {
        /**
         * The extra keys written here must match the ones getIntentExtras reads. chatName may be
         * null.
         */
        fun goIntent(context: Context, groupID: String, chatName: String? = null) {
            val intent = Intent(context, CluManagerActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", groupID)
            intent.putExtra("KEY_VALUES1", chatName)
            context.startActivity(intent)
        }
    }

    // 选中的图片
    var uploadAvatarPath: String? = null

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing group id throws ParamsException instead of leaving the lateinit groupId unset.
        groupId = intent.getStringExtra("KEY_MODEL_JSON") ?: throw ParamsException()
        groupName = intent.getStringExtra("KEY_VALUES1")
    }

    override fun barTitle() = "俱乐部管理"
    override fun addBodyView() = R.layout.app_community_activity_club_manager

    /**
     * getGroupInfo returns before its response arrives, so the adapter and the listeners are set
     * up while mApiImGroup is still uninitialised.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        getGroupInfo()
        initAdapter()
        initListener()
    }

    private fun loadDatas() {
        // The request starts from PagerHelper's page map and adds group_id to it.
        val params = PagerHelper.newInstants().pageMap
        params["group_id"] = groupId
        AppServiceWrapper.imService.getGroupUserList(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(this, this) {
                override fun onFinalSuccess(data: List<ApiClubUser>) {
                    // A placeholder entry with a drawId is the "add member" tile (members from the
                    // server carry type 1 themselves, so type can't mark it). It shows
                    // add_group_member, and only when type > 1 or role > 0. It is appended last,
                    // so it sits after all members in the grid.
                    val user = ApiClubUser()
                    user.drawId = R.drawable.add_group_member
                    // For example, type 1 with role 0 gets no tile, while type 2 with role 0, or
                    // type 1 with role 1, gets one.
                    if (mApiImGroup.type > 1 || mApiImGroup.role > 0) {
                        (data as ArrayList).add(user)
                    }
                    // The whole list, including any add tile, is handed to the adapter as one
                    // page.
                    mAdapter.loadSinglePageData(data)
                }
            })
    }

    //获取群信息
    private fun getGroupInfo() {
        val params = mutableMapOf(
            "group_id" to groupId
        )
        AppServiceWrapper.imService.getGroupInfo(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<ApiImGroup>(this, this) {
                // This is the only place the group model is set. If the request fails, the member
                // grid stays empty and the rows keep their layout defaults.
                override fun onFinalSuccess(data: ApiImGroup) {
                    mApiImGroup = data
                    // loadDatas must run after the assignment, because it reads type and role to
                    // decide on the add tile.
                    loadDatas()
                    initView()
                }
            })
    }

    /**
     * The feedback body is the group name, a literal "+", then the user's text. For example, name
     * "Riders" and text "spam" give "Riders+spam". A null name would appear as "null" through the
     * string template.
     */
    internal fun getReport(content: String) {
        val params = mutableMapOf(
            "type" to "聊天举报",
            "body" to "${mApiImGroup.name}"+"+"+content)
        AppServiceWrapper.userService.submitFeedback(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this) {
                override fun onFinalSuccess(data: Any) {
                    showToast("举报成功")
                }
            })
    }

    private fun initAdapter() {
        val recyclerView = findViewById<RecyclerView>(R.id.acacm_rv_recycleView)
        // Five columns, so the member avatars and the add tile wrap every five cells.
        recyclerView.layoutManager = GridLayoutManager(mContext, 5)

        //设置为间距
        val itemDecorationWrapper = MotorFlexibleDividerDecorationWrapper(
            mContext, mPackBaseActivity.getKColor(R.color.motor_lbk_transparent), 4f
        )
        recyclerView.addItemDecoration(itemDecorationWrapper)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mAdapter.data.size
                // Only the placeholder reacts to taps. Member cells do nothing here.
                if (mAdapter.data[position].drawId != 0) {
                    MyFriendsActivity.goIntent(recyclerView.context, groupId, 1)
                }
            }
        })
    }

    /**
     * Runs only after group info arrives, so every read of mApiImGroup here is safe.
     */
    private fun initView() {
        // The right bar icon shares the group through ARouterManager with GROUP_TYPE.
        getBarRightIcon().apply {
            visibility = View.VISIBLE
            setImageDrawable(getKDrawable(R.drawable.wrapper_common_share))
            setOnClickListener {
                ARouterManager.realShareWrapper(
                    mPackBaseActivity, groupId, RouterType.GROUP_TYPE
                )
            }
        }
        findViewById<CommonItemWidget>(R.id.group_name).run {
            initCommonView2("群昵称", mApiImGroup.name, {
                val nameDialog = CenterInputDialog(mContext)
                // The dialog is prefilled with the current name.
                nameDialog.showContent("修改群昵称", "请输入群昵称", mApiImGroup.name)
                nameDialog.okView()
                    .setOnClickListener {
                        // Empty input shows a toast and keeps the dialog open.
                        if (TextUtils.isEmpty(nameDialog.getContent())) {
                            showToast("请输入群昵称")
                            return@setOnClickListener
                        }
                        nameDialog.dismiss()
                        // The thumb argument 0 is ignored here, because a name update sends only
                        // group_id and name.
                        updateGroupInfo(true, 0, nameDialog.getContent())
                    }
                nameDialog.show()
            }, divider = true)
        }

        findViewById<CommonItemWidget>(R.id.acacm_ciw_item1).run {
            // The row shows the member count from the group info, for example "12人", and opens
            // member audit with the whole group model.
            initCommonView2(
                "成员管理",
                "${mApiImGroup.users}人",
                {
                    ClubMemberAuditActivity.goIntent(mContext, mApiImGroup)
                },
                divider = true
            )
        }

        // A role of 1 or more counts as a manager. For example, role 0 shows "相册" and role 2 shows
        // "相册管理".
        val titleName = if (mApiImGroup.role >= 1) "相册管理" else "相册"

        findViewById<CommonItemWidget>(R.id.acacm_ciw_item2).run {
            initCommonView2(
                titleName,
                "${mApiImGroup.album}张",
                {
                    ClubAlbumActivity.goIntent(mContext, mApiImGroup)
                },
                divider = true
            )
        }

        findViewById<CommonItemWidget>(R.id.acacm_ciw_item3).run {
            initCommonView2("投诉", "", {
                // Unlike the name dialog, this one gets no title or prefill, and empty input is
                // silently ignored while the dialog stays open.
                val reportDialog = CenterInputDialog(mContext)
                reportDialog.okView().setOnClickListener {
                    if (TextUtils.isEmpty(reportDialog.getContent())) {
                        return@setOnClickListener
                    }
                    reportDialog.dismiss()
                    getReport(reportDialog.getContent())
                }
                reportDialog.show()
            }, divider = true)
        }

        // type greater than 1 is treated as a group chat: the title changes and the album row is
        // hidden. type 1 or less is treated as a club.
        if (mApiImGroup.type > 1) {
            getBarTitle().text = "群管理"
            findViewById<LinearLayout>(R.id.ll_acacm_ciw_item2).visibility = View.GONE
            if (mApiImGroup.role == 2) {
                findViewById<RTextView>(R.id.acacm_rtv_dissolve).text = "解散群"
            }else{
                findViewById<RTextView>(R.id.acacm_rtv_dissolve).text = "退出群"
            }
        } else {
            if (mApiImGroup.role == 2) {
                // A role-2 user on a club gets the dissolve text, but the button is then hidden,
                // so they see neither dissolve nor exit here.
                findViewById<RTextView>(R.id.acacm_rtv_dissolve).text = "解散俱乐部"
                findViewById<RTextView>(R.id.acacm_rtv_dissolve).visibility = View.GONE
            }else{
                findViewById<RTextView>(R.id.acacm_rtv_dissolve).text = "退出俱乐部"
            }
        }
        // The same role threshold as titleName: below 1 hides member management, and 1 or more
        // reveals the avatar frame and the name row.
        if (mApiImGroup.role < 1) {
            //没有管理权限 隐藏成员管理
             findViewById<LinearLayout>(R.id.ll_acacm_ciw_item1).visibility= View.GONE
        }else{
            //有管理权限
            findViewById<FrameLayout>(R.id.fl_head).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_group_name).visibility = View.VISIBLE
        }

        // The current server thumb is shown first. A picked image later replaces uploadAvatarPath
        // with a local path.
        uploadAvatarPath = mApiImGroup.thumb
        val userImg = findViewById<RImageView>(R.id.auaui_riv_head)
        GlideWrapper.loadImage(userImg, mContext, uploadAvatarPath)
    }

    private fun initListener() {
        findViewById<RTextView>(R.id.acacm_rtv_dissolve).setOnClickListener {
            // Taps before group info has loaded are ignored.
            if (!::mApiImGroup.isInitialized) return@setOnClickListener
            val templateDialog = CenterTemplateDialog(mContext)
            // The prompt follows the same type and role split as initView: dissolve wording for
            // role 2, exit wording otherwise, and group or club wording by type.
            templateDialog.initCommonView(
                if (mApiImGroup.type > 1) {
                    if (mApiImGroup.role == 2) "确认解散群吗？" else "确认退出群吗？"
                }else{
                    if (mApiImGroup.role == 2) "确认解散俱乐部吗？" else "确认退出俱乐部吗？"
                },
                okOnClick = View.OnClickListener {
                    // Role 2 dissolves the group. Any other role removes only the current user.
                    if (mApiImGroup.role == 2) {
                        dissolveGroup()

                    } else {
                        exitGroup()
                    }
                }
            )
            templateDialog.show()
        }

        // Tapping the head image starts the picker. Its result comes back through
        // onActivityResult.
        findViewById<RImageView>(R.id.auaui_riv_head).setOnClickListener {
            selectPicture()
        }
    }

    //退出俱乐部
    internal fun exitGroup() {
        val globalConfig = GlobalConfig.getLocalUserInfo()
        // If no local user info or user id is available, an empty string is sent as user_id.
        val userId = globalConfig?.apiUserDetail?.user_id
        val map = mutableMapOf<String, Any>(
            "group_id" to groupId,
            "user_id" to (userId ?: "")
        )
        AppServiceWrapper.imService.deleteGroupMember(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {
                    post(if (mApiImGroup.type > 1) "已退出群！" else "已退出俱乐部！")
                    // After a successful exit, the screen goes to MainActivity.
                    MainActivity.goIntent(mContext)
                }
            })
    }

    //解散俱乐部
    internal fun dissolveGroup() {
        // Unlike the other requests, deletion is keyed by the model's aid converted to a string,
        // not by groupId.
        AppServiceWrapper.imService.delGroup(mApiImGroup.aid.toString())
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {
                    post(if (mApiImGroup.type > 1) "群已解散！" else "俱乐部已解散！")
                    MainActivity.goIntent(mContext)
                }
            })
    }

    //修改群信息
    internal fun updateGroupInfo(isName: Boolean, thumb: Int, name: String) {
        // Each call sends exactly one change, either the name or the thumb, never both.
        var params: Map<String, Any>
        if (isName) {
             params = mutableMapOf(
                "group_id" to groupId,
                "name" to name
            )
        }else{
            params = mutableMapOf(
            "group_id" to groupId,
            "thumb" to thumb
        )
        }
        AppServiceWrapper.imService.updateGroupInfo(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {
                    post("修改成功")
                    // Only a name change updates the local model, the row text and the app through
                    // an EventBus MessageEvent of type 1 carrying the new name. The thumb was
                    // already stored locally in uploadByCompress before this request.
                    if (isName){
                        mApiImGroup.name = name
                        var messageEvent = MessageEvent()
                        messageEvent.type = 1
                        messageEvent.content = name
                        EventBus.getDefault().post(messageEvent)
                        findViewById<CommonItemWidget>(R.id.group_name).getRightTextView().text = name
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results for PictureConfig.CHOOSE_REQUEST with data and RESULT_OK are
        // handled. A cancelled pick changes nothing.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val selectList = ArrayList<LocalMedia>()
                selectList.addAll(PictureSelector.obtainMultipleResult(data))
                if (!selectList.isEmpty()) {
                    val compressPaths = ImagePickUtil.getImageBeanList(selectList)
                    // Only the first selected image is used. It is previewed from its local path
                    // before the upload finishes.
                    uploadAvatarPath = compressPaths[0].path
                    val userImg = findViewById<RImageView>(R.id.auaui_riv_head)
                    GlideWrapper.loadImage(userImg, mContext, uploadAvatarPath)
                    uploadByCompress()
                }
            }
        }
    }

    /**
     * 选择图片
     */
    fun selectPicture() {
        // The picker's result is handled in onActivityResult.
        ImagePickUtil.selectImg(mContext)
    }

    /**
     * 上传头像
     */
    fun uploadHeadImg() {
        rootContainer
        uploadByCompress()
    }

    //上传选中的图片并设为群头像
    private fun uploadByCompress() {
        // The single selected path is wrapped in a one-element list for the upload call.
        val filesPath = listOf(File(uploadAvatarPath))
        Log.d(getTAG(), "头像路径: $uploadAvatarPath")
        // The upload observable arrives through the callback, so the request is subscribed to only
        // when FileService invokes filesObservable.
        FileService.uploadImageFilesObservableByPermissions(
            mContext,
            filesPath,
            object : FileService.Companion.PermissionsCallBack {
                override fun filesObservable(
                    uploadImageFilesObservable: Observable<ApiBase<List<ApiFileImage>>>
                ) {
                    uploadImageFilesObservable
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object :
                            ApiSafeSimpleObserverWrapper<List<ApiFileImage>>(
                                mPackBaseActivity, mPackBaseActivity
                            ) {
                            override fun onFinalSuccess(data: List<ApiFileImage>) {
                                Log.d(getTAG(), "onFinalSuccess: $data")
                                // The first returned image is used: its path becomes the local
                                // thumb and its id is sent to updateGroupInfo.
                                mApiImGroup.thumb = data[0].path
                                updateGroupInfo(false, data[0].id, "")
                            }
                        })
                }
            }
        )
    }

    /**
     * Created lazily on first access, which happens in initAdapter, once mContext is available.
     */
    val mAdapter: BaseQuickAdapterWrapper<ApiClubUser, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapterWrapper<ApiClubUser, BaseViewHolder>(
                mContext,
                R.layout.app_community_item_activity_club_manager
            ) {
            override fun convert(holder: BaseViewHolder, item: ApiClubUser) {
                val itemView = holder.itemView
                // Three cell kinds: the add tile (with a drawId), a nickname-less entry drawn with
                // app_add_circle, and a real member. The nickname text is reset in every branch
                // because RecyclerView reuses cell views.
                if (item.drawId != 0) {
                    itemView.findViewById<RImageView>(R.id.aciacm_riv_head)
                        .setImageResource(item.drawId)
                    itemView.findViewById<TextView>(R.id.aciamc_tv_nickName).text = ""
                } else if (item.user_nickname == null) {
                    val img_user = itemView.findViewById<RImageView>(R.id.aciacm_riv_head)
                    GlideWrapper.loadImage(
                        img_user,
                        mContext,
                        getKDrawable(R.drawable.app_add_circle)
                    )
                    itemView.findViewById<TextView>(R.id.aciamc_tv_nickName).text = ""
                } else {
                    val img_user = itemView.findViewById<RImageView>(R.id.aciacm_riv_head)
                    GlideWrapper.loadImage(img_user, mContext, item.head_img)
                    itemView.findViewById<TextView>(R.id.aciamc_tv_nickName).text =
                        item.user_nickname
                }
            }
        }
    }
}
