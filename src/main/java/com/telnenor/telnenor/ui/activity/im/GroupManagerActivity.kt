/*
 * Shows a group's members in a five-column grid and lets the user dissolve the group. goIntent
 * puts the group id under "KEY_ID", and getIntentExtras reads it into mAid. onInit builds the
 * summary rows, binds the adapter and the dissolve button, then requests the members. On success
 * the adapter gets the list, and the summary rows are rebuilt so the member count matches.
 * Dissolving goes through a confirmation dialog, calls delGroup with mAid, then opens
 * MainActivity.
 */
package com.telnenor.telnenor.ui.activity.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.motor_wrapper.ui.widget.MotorFlexibleDividerDecorationWrapper
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.MainActivity
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.adapter.PagerHelper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

/**
 * 群聊管理（已删除）
 */
@Deprecated("删除")
class GroupManagerActivity : TemplateBarActivity() {

    companion object {
        /**
         * Starts this screen with the group id stored under "KEY_ID", the key that getIntentExtras
         * reads back.
         */
        fun goIntent(context: Context, aId: String) {
            context.startActivity(Intent(context, GroupManagerActivity::class.java)
                    .apply {
                        putExtra("KEY_ID", aId)
                    })
        }
    }

    /**
     * Group id, set in getIntentExtras and used by both the member request and the delete request;
     * reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var mAid: String

    override fun addBodyView(): Any {
        return R.layout.app_im_activity_group_manager
    }

    override fun barTitle(): String {
        return "群管理"
    }

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // A missing id throws ParamsException rather than leaving mAid unset.
        mAid = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
    }

    /**
     * initView reads mAdapter.data, initAdapter attaches the adapter to the list, and loadDatas
     * sends mAid, so each step relies on state that is ready by then.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initAdapter()
        initListener()
        loadDatas()
    }

    private fun loadDatas() {
        // pageMap carries the pager's request parameters, and group_id is added so the query
        // returns only this group's members.
        val pageHelper = PagerHelper.newInstants()
        val pageMap = pageHelper.pageMap
        pageMap["group_id"] = mAid
        AppServiceWrapper.getImService()
                .getGroupUserList(pageMap)
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(this@GroupManagerActivity, this@GroupManagerActivity) {
                    // The whole result is loaded as one page, and initView runs again so the first
                    // row's count text follows the data, for example "12人" for 12 members.
                    override fun onFinalSuccess(data: List<ApiClubUser>) {
                        mAdapter.loadSinglePageData(data)
                        initView()
                    }

                })
    }

    /**
     * Created lazily on first access, which is the first initView call in onInit.
     */
    val mAdapter: BaseQuickAdapterWrapper<ApiClubUser, BaseViewHolder> by lazy {
        object : BaseQuickAdapterWrapper<ApiClubUser, BaseViewHolder>(mContext, R.layout.app_community_item_activity_club_manager) {
            override fun convert(holder: BaseViewHolder, item: ApiClubUser) {
                val itemView = holder.itemView
                // A member with no nickname is drawn with the add-circle drawable and an empty
                // name; any other member shows its head image and nickname.
                if (null == item.user_nickname) {
                    GlideWrapper.loadImage(itemView.findViewById(R.id.aciacm_riv_head), mContext, this@GroupManagerActivity.getKDrawable(R.drawable.app_add_circle))
                    itemView.findViewById<TextView>(R.id.aciamc_tv_nickName).text = ""
                } else {
                    GlideWrapper.loadImage(itemView.findViewById(R.id.aciacm_riv_head), mContext, item.head_img)
                    itemView.findViewById<TextView>(R.id.aciamc_tv_nickName).text = item.user_nickname
                }
            }
        }
    }

    private fun initAdapter() {
        with(findViewById<RecyclerView>(R.id.aiagm_rv_recycleView)) {
            // Five members per grid row.
            layoutManager = GridLayoutManager(mContext, 5)
            // Separates cells with a 4f divider in a transparent colour, so it acts only as
            // spacing.
            addItemDecoration(MotorFlexibleDividerDecorationWrapper(mContext, mPackBaseActivity.getKColor(R.color.motor_lbk_transparent), 4f))
            adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, _ ->
                mAdapter.data.size
            }
        }
    }

    private fun initView() {
        with(findViewById<CommonItemWidget>(R.id.aiagm_ciw_item1)) {
            // The value text is the current adapter size with "人" appended, so it reads "0人" until
            // members load.
            initCommonView2("群聊名称", mAdapter.data.size.toString() + "人", View.OnClickListener {
            }, divider = true)
        }
        with(findViewById<CommonItemWidget>(R.id.aiagm_ciw_item2)) {
            initCommonView2("人数上限", "", View.OnClickListener {
            }, divider = true)
        }
    }

    private fun initListener() {
        with(findViewById<RTextView>(R.id.aiagm_rtv_dissolve)) {
            setOnClickListener {
                //解散
                CenterTemplateDialog(mContext).initCommonView("确认删除并退出吗？", null, null, null, null, View.OnClickListener {

                    // Runs only when the user confirms the dialog; it deletes the group identified
                    // by mAid.
                    AppServiceWrapper.getImService()
                            .delGroup(mAid.toString())
                            .compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {

                                override fun onFinalSuccess(data: Any) {
                                    // On success it shows the message through post and then opens
                                    // MainActivity.
                                    post("已退出！")
                                    MainActivity.goIntent(mContext)
                                }
                            })
                }).show()
            }
        }
    }

}
