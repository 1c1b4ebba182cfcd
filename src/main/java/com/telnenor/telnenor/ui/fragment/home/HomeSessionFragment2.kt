/*
 * Embeds the TIM UIKit conversation list in this fragment and opens a chat when a conversation is
 * tapped. onInit sets up the ConversationLayout with its defaults, hides its title bar, and
 * registers a click listener that passes the tapped ConversationInfo to ChatActivity.goIntent.
 */
package com.telnenor.telnenor.ui.fragment.home

import android.view.View
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class HomeSessionFragment2 : PackCommonBaseFragment() {

    companion object {
        fun newInstance(): HomeSessionFragment2 {
            return HomeSessionFragment2()
        }
    }

    override fun layoutId(): Int {
        return R.layout.app_main_fragment_session1
    }

    override fun onInit() {


        // Each step looks the view up again by the same id, so all three act on one
        // ConversationLayout; initDefault runs first.
        mRootView.findViewById<ConversationLayout>(R.id.amfs_cl_im).initDefault()
        //去除显示TitleBar
        mRootView.findViewById<ConversationLayout>(R.id.amfs_cl_im).titleBar.visibility = View.GONE

        mRootView.findViewById<ConversationLayout>(R.id.amfs_cl_im).conversationList.setOnItemClickListener(object: ConversationListLayout.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int, messageInfo: ConversationInfo?) {

                // The !! throws a NullPointerException if the click arrives without a
                // ConversationInfo.
                ChatActivity.goIntent(mContext, messageInfo!!)

            }

        })


    }
}
