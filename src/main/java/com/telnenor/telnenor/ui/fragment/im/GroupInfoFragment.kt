/*
 * Shows the kit's group-info layout for the group id passed in the fragment arguments, with its
 * title bar, group ID and icon hidden. Its router sends member listing to a
 * GroupMemberManagerFragment pushed into this fragment's container. Adding members goes to
 * MyFriendsActivity, and removing members opens GroupMemberManagerActivity for a result. onInit
 * sets the group and router first, then hides the views.
 */
package com.telnenor.telnenor.ui.fragment.im

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.activity.im.GroupMemberManagerActivity
import com.telnenor.telnenor.ui.activity.user.MyFriendsActivity
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberManagerFragment
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter
import kotlinx.android.synthetic.main.group_info_fragment.view.*

class GroupInfoFragment : PackCommonBaseFragment() {

    override fun onInit() {
        initView()
        initCustomer()
    }

    private fun initCustomer() {
        mRootView.group_info_layout.titleBar.visibility = View.GONE
        mRootView.group_info_layout.mGroupIDView.visibility = View.GONE
        mRootView.group_info_layout.mGroupIcon.visibility = View.GONE
    }

    private fun initView() {
        // Requires a "group_id" argument; arguments!! throws if the fragment has no arguments.
        mRootView.group_info_layout.setGroupId(arguments!!.getString("group_id"))
        mRootView.group_info_layout.setRouter(object : IGroupMemberRouter {
            override fun forwardListMember(info: GroupInfo) {
                val fragment = GroupMemberManagerFragment()
                val bundle = Bundle()
                // The group info travels as a Serializable under the "groupInfo" key.
                bundle.putSerializable("groupInfo", info)
                fragment.arguments = bundle
                // With hide=false this fragment is replaced rather than overlaid; the back stack
                // entry lets Back return here.
                forward(fragment, false)
            }

            override fun forwardAddMember(info: GroupInfo) {
                MyFriendsActivity.goIntent(mRootView.context,info.id,1)

            }

            override fun forwardDeleteMember(info: GroupInfo) {
                val intent = Intent(mRootView.context, GroupMemberManagerActivity::class.java)
                intent.putExtra("groupId", info.id)
                // Request code 2000; the onActivityResult below only calls the superclass.
                startActivityForResult(intent, 2000)
            }

        })
    }

    fun forward(fragment: Fragment?, hide: Boolean) {
        // Uses this fragment's own id as the container, so the new fragment goes into the same
        // container and the back stack entry has no name.
        forward(id, fragment, null, hide)
    }

    fun forward(viewId: Int, fragment: Fragment?, name: String?, hide: Boolean) {
        // When the fragment has no fragment manager, nothing happens.
        val transaction = fragmentManager?.beginTransaction()
        if (transaction != null) {
            // Hiding keeps this fragment alive beneath the added one, while replace removes it
            // from the container.
            if (hide) {
                transaction.hide(this)
                transaction.add(viewId, fragment!!)
            } else {
                transaction.replace(viewId, fragment!!)
            }
            transaction.addToBackStack(name)
            // Commits even after state has been saved, in which case the transaction can be lost
            // when the state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    fun backward() {
        // Pops the most recent back stack entry, undoing the last forward.
        fragmentManager?.popBackStack()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun layoutId(): Int = R.layout.group_info_fragment
}
