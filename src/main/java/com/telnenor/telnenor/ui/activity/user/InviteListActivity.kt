/*
 * Shows the current user's invite list as one unpaged list and adds a share action to the title
 * bar. The template base drives the flow: onRealLoadData fetches the list and hands it to the
 * adapter, which binds each row through convertItem using itemLayoutId. onInit adds the bar icon
 * after the base setup.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateListActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.user.ApiInvite
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.dialog.InviteDialog
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RImageView

class InviteListActivity : TemplateListActivity<ApiInvite>() {
    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, InviteListActivity::class.java))
        }
    }

    /**
     * Binds one invite row: the creation time and nickname go straight into text views, and
     * GlideWrapper loads the head image URL into the round image view.
     */
    override fun convertItem(helper: BaseViewHolder, item: ApiInvite) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.auiail_tv_time).text = item.create_time
            findViewById<TextView>(R.id.auiail_tv_nikeName).text = item.nickName
            GlideWrapper.loadImage(
                findViewById<RImageView>(R.id.auiail_riv_head) as View,
                mContext,
                item.head_img
            )
        }
    }

    override fun itemLayoutId() = R.layout.app_user_item_activity_invite_list

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }

    override fun onRealLoadData() {
        super.onRealLoadData()
        // The whole list comes from a single call and goes to loadSinglePageData in one step, so
        // no later pages are requested. The observer also receives this activity as its third
        // argument.
        AppServiceWrapper.getUserService().myInviteList()
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object :
                ApiSafeSimpleObserverWrapper<List<ApiInvite>>(mPackBaseActivity, mPackBaseActivity, this) {
                override fun onFinalSuccess(data: List<ApiInvite>) {
                    mMBaseQuickAdapter.loadSinglePageData(data)
                }
            })
    }

    private fun initView() {
        // The right bar icon is made visible and given the share drawable; each tap creates and
        // shows a new InviteDialog.
        barRightIcon.apply {
            visibility = View.VISIBLE
            setImageDrawable(getKDrawable(R.drawable.app_user_share))
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    InviteDialog(mContext).show()
                }
            })
        }

    }

    override fun barTitle(): String = "我的推荐"
}
