/*
 * Lists the members of one group page by page, lets the user tick members and removes all ticked
 * members in one request. The group id travels from goIntent to getIntentExtras under the "KEY_ID"
 * extra, and is then used both to load the list and to send the removal. Each row's checkbox shows
 * the model's selected flag: a click flips the flag and redraws that row. The confirm button
 * gathers the flagged items, asks for confirmation, and sends the delete call. On success it posts
 * EventClubSyn and closes the page.
 */
package com.telnenor.telnenor.ui.activity.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.motor_wrapper.ui.dialog.CenterTemplateDialog
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.model.event.EventClubSyn
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.adapter.BaseQuickAdapterWrapper
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView
import org.greenrobot.eventbus.EventBus

/**
 * 俱乐部或群--移除成员-页面
 */
class GroupMemberRemoveActivity : TemplateListActivity<ApiClubUser>() {
    //群/部 id
    lateinit var groupId: String

    companion object {
        /**
         * The extra key "KEY_ID" must match the one read in getIntentExtras, or the page throws
         * ParamsException on start.
         */
        fun goIntent(context: Context, groupID: String) {
            val intent = Intent(context, GroupMemberRemoveActivity::class.java)
            intent.putExtra("KEY_ID", groupID)
            context.startActivity(intent)
        }
    }


    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        // groupId is lateinit and is set here before onRealLoadData or the confirm click can use
        // it. A missing extra throws instead of leaving it unset.
        groupId = intent.getStringExtra("KEY_ID") ?: throw ParamsException()
    }

    override fun barTitle() = "选择成员"
    override fun itemLayoutId() =
        R.layout.app_community_item_activity_club_member_remove

    override fun loadMoreEnable(): Boolean {
        return true
    }

    /**
     * The checkbox is set from item.selected on every bind, so a reused row view never keeps a
     * tick that belongs to another member.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiClubUser) {
        helper.itemView.apply {
            val mCheckBox = findViewById<CheckBox>(R.id.aciacmr_cb_select)
            mCheckBox.isChecked = item.selected
            val mHeadImg = findViewById<RImageView>(R.id.aciacmr_riv_head)
            GlideWrapper.loadImage(mHeadImg, mContext, item.head_img)
            val mNickImg = findViewById<TextView>(R.id.aciacmr_rtv_nickName)
            mNickImg.text = item.user_nickname
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        barRightText.apply {
            visibility = View.VISIBLE
            text = "确认"
            setOnClickListener {
                // Selection is read from the adapter's data at click time, so only members on
                // pages already loaded can be part of it.
                val selectedList = mMBaseQuickAdapter.data.asIterable()
                    .filter { item ->
                        return@filter item.selected
                    }
                // With nothing ticked, the button does nothing and no dialog is shown.
                if (selectedList.isEmpty()) {
                    return@setOnClickListener
                }
                // The request is sent only from the dialog's OK action. For example, ticked users
                // with ids 5 and 9 are sent as user_id "5,9".
                CenterTemplateDialog.showCommonCenterTemplateDialog(
                    mContext, "确实移除这些成员？", okOnClick = {
                        val map = mutableMapOf(
                            "group_id" to groupId,
                            "user_id" to selectedList.joinToString(",") { apiUser ->
                                return@joinToString apiUser.user_id.toString()
                            }
                        )
                        AppServiceWrapper.getImService()
                            .deleteGroupMember(map)
                            .compose(RxWrapper.rxObSchedulerHelper())
                            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(
                                mPackBaseActivity,
                                mPackBaseActivity
                            ) {
                                // After a successful removal, EventClubSyn is posted on the
                                // default EventBus for its subscribers, and the page closes.
                                override fun onFinalSuccess(data: Any) {
                                    post("操作成功")
                                    EventBus.getDefault().post(EventClubSyn())
                                    finish()
                                }
                            })
                    })
            }

        }
        initAdapter()
    }


    private fun initAdapter() {
        // The checkbox must be registered as a child click view, or the listener below is not
        // called for taps on it.
        mMBaseQuickAdapter.addChildClickViewIds(com.cyrarel.benben.R.id.aciacmr_cb_select)
        mMBaseQuickAdapter.setOnItemChildClickListener { _, view, i ->
            val apiUser = mMBaseQuickAdapter.data[i]
            if (view.id == com.cyrarel.benben.R.id.aciacmr_cb_select) {
                // The flag is the source of truth: flip it, then notifyItemChanged(i) so
                // convertItem redraws the checkbox from it.
                apiUser.selected = !apiUser.selected
                mMBaseQuickAdapter.notifyItemChanged(i)
            }
        }
    }


    override fun onRealLoadData() {
        super.onRealLoadData()
        // pageMap belongs to the page helper and already holds its paging keys. group_id and
        // status are added to it on every load.
        val map = mPageHelper.pageMap.apply {
            put("group_id", groupId)
            put("status", "1")
        }
        AppServiceWrapper.getImService()
            .getGroupUserList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(
                mPackBaseActivity,
                mPackBaseActivity, this
            ) {
                override fun onFinalSuccess(data: List<ApiClubUser>) {
                    // Members whose canDel() is false are dropped before loading, so they can
                    // never be ticked. A page may therefore show fewer rows than the server
                    // returned.
                    BaseQuickAdapterWrapper.loadMulitPageData(mMBaseQuickAdapter,
                        data.filter { clubUser -> clubUser.canDel() }, mPageHelper.mCurrPage)
                }
            })
    }
}
