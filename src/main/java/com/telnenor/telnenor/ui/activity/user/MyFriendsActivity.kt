/*
 * Shows the user's friends in a letter-indexed list and, depending on an integer mode from the
 * launching intent, either starts a new group chat from chosen friends or invites chosen friends
 * into an existing group. The companion goIntent puts groupId and type into the intent,
 * getIntentExtras reads them, and onInit then builds the list in initView before fetching friends
 * in loadData. A single friendData list is shared by the adapter and every network callback, and
 * each callback changes it and then calls notifyDataSetChanged. Selection is stored in each
 * ApiFriend's selected flag, and the bar's right button turns the selected ids into a comma-joined
 * request.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiFriend
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.adapter.FriendAdapter
import com.telnenor.telnenor.model.GroupInfoBean
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.im.ChatActivity
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo

import java.util.HashMap

import me.yokeyword.indexablerv.IndexableAdapter
import me.yokeyword.indexablerv.IndexableLayout

class MyFriendsActivity : TemplateBarActivity() {

    /**
     * Set only in getIntentExtras, and reading it before then throws
     * UninitializedPropertyAccessException; it is sent as diff_group_id when loading friends and
     * as group_id when inviting.
     */
    lateinit var groupId: String

    /**
     * Mode 0 shows friends and creates a group, and mode 1 invites into groupId. Any other value
     * gets the third title and a non-selectable list, and its right button only refreshes the
     * list.
     */
    var type = 0

    override fun barTitle(): String {
        return when (type) {
            0 -> "我的好友"
            1 -> "邀请成员"
            else -> {
                "成员管理"
            }
        }
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_my_friends
    }

    /**
     * Runs before onInit, so barTitle already sees the mode; a missing groupId extra becomes the
     * text "null".
     */
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        type = intent.getIntExtra("type", 0)
        groupId = intent.getStringExtra("groupId").toString()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        loadData()
    }

    var adapter: FriendAdapter? = null

    val friendData = mutableListOf<ApiFriend>()

    fun initView() {

        // The right bar text acts as the action button; its label starts as the create-group
        // prompt in mode 0 and the confirm text otherwise.
        getBarRightText().visibility = View.VISIBLE

        if (type == 0) {
            getBarRightText().text = "发起群聊"
        } else {
            getBarRightText().text = "确定"
        }

        // In mode 0 the first press only turns selection on and the second press submits, while
        // mode 1 submits on the first press; the refresh afterwards redraws rows so a changed
        // canSelect takes effect.
        getBarRightText().setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (type == 0) {
                    createGroup()
                } else if (type == 1) {
                    inviteGroupMember()
                }

                adapter?.notifyDataSetChanged()
            }
        })


        findViewById<IndexableLayout>(R.id.auamf_il_friend).setLayoutManager(
            LinearLayoutManager(mContext)
        )

        // The adapter holds the same friendData list this activity fills later, and selection
        // starts enabled only in invite mode.
        adapter = FriendAdapter(mContext, friendData).apply {
            this.canSelect = type == 1
        }

        findViewById<IndexableLayout>(R.id.auamf_il_friend).setOverlayStyle_MaterialDesign(
            Color.parseColor(
                "#88000000"
            )
        )

        findViewById<IndexableLayout>(R.id.auamf_il_friend).setOverlayStyle_Center()
        findViewById<IndexableLayout>(R.id.auamf_il_friend).setStickyEnable(false)
        findViewById<IndexableLayout>(R.id.auamf_il_friend).showAllLetter(false)

        findViewById<IndexableLayout>(R.id.auamf_il_friend).setAdapter(adapter)
        // friendData is still empty at this point; loadData fills it asynchronously and then
        // refreshes the adapter.
        adapter?.setDatas(friendData)

        adapter?.run {
            // Row taps get an empty handler, so tapping a friend does nothing here.
            setOnItemContentClickListener(object :
                IndexableAdapter.OnItemContentClickListener<ApiFriend> {
                override fun onItemClick(
                    v: View?,
                    originalPosition: Int,
                    currentPosition: Int,
                    entity: ApiFriend?
                ) {
                }
            })
        }
    }


    /**
     * 邀请成员
     */
    private fun inviteGroupMember() {
        // If selection is off, nothing is sent.
        if (adapter?.canSelect == true) {

            val joinList =
                friendData.map {

                }.toList()

            // An empty selection is still sent: the joined id string then becomes "" (see
            // joinGroup).
            joinGroup(
                friendData.filter { it.selected }
                    .map { it.id.toString() }
                    .toMutableList()
            )
        }
    }


    /**
     * 创建群聊
     */
    private fun createGroup() {
        if (adapter?.canSelect == true) {

            val joinList =
                friendData.map {
                    val infos = friendData.filter {
                        it.selected
                    }.map {
                        V2TIMCreateGroupMemberInfo().apply {
                            userID = it.id.toString()
                        }
                    }.toList()
                    infos.toMutableList()
                }.toList()

            // The group name comes from the current user's name. A name longer than 7 characters
            // keeps its first 4 plus "...", so "abcdefghij" becomes "abcd...", "abcdefg" is kept
            // whole, and a missing user leaves only the suffix.
            createGroupList(
                friendData.filter { it.selected }
                    .map { it.id.toString() }
                    .toMutableList(),
                (GlobalConfig.apiUserDetail?.user_name ?: "").run {
                    if (this.length > 7) {
                        this.substring(0, 4) + "..."
                    } else {
                        this
                    }
                } + "的群组"
            )
        } else {
            // This runs on the first press in mode 0. It switches the list into selection mode and
            // relabels the button, so the next press takes the branch above.
            adapter?.canSelect = true
            getBarRightText().text = "确定"
        }
    }


    /**
     * 创建群组
     */
    private fun createGroupList(
        maps: MutableList<String>, mapName: String
    ) {
        // Ids are joined with a trailing comma, which the subSequence below trims. For example,
        // ["12","34"] becomes "12,34," with length 6, so subSequence(0,5) gives "12,34". An empty
        // list keeps length 0, and maxOf(-1,0) yields "".
        val buffer = StringBuffer()
        maps.forEach {
            buffer.append(it).append(",")
        }

        val map = mutableMapOf<String, Any>(
            "name" to mapName,
            "thumb" to 0,
            "user_ids" to buffer.toString()
                .subSequence(0, maxOf(buffer.length - 1, 0))
        )

        AppServiceWrapper
            .imService
            .createGroupList(
                map
            )
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(
                object :
                    ApiSafeSimpleObserverWrapper<GroupInfoBean>(
                        mPackBaseActivity,
                        mPackBaseActivity
                    ) {
                    // On success it opens the chat for the new group under the name built in
                    // createGroup, then finishes so Back does not return to this picker.
                    override fun onFinalSuccess(data: GroupInfoBean) {
                        ChatActivity.goIntent(mContext,
                            data.group_id,
                            mapName,
                            "",true
                        )


                        finish()
                    }
                }
            )
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Only the first page is requested.
        val map = hashMapOf<String, Any>()
        map["page"] = 1
        map["diff_group_id"] = groupId
        AppServiceWrapper
            .communityService
            .myFriend(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiFriend>>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: List<ApiFriend>) {
                    // Results are appended rather than replacing the list, so calling loadData
                    // twice would list each friend twice.
                    friendData.addAll(data)
                    adapter?.notifyDataSetChanged()
                }
            })

    }

    /**
     * 将成员加入群组
     * @param maps 要进群的成员
     */
    fun joinGroup(maps: List<String>) {
        val buffer = StringBuffer()
        maps.forEach {
            buffer.append(it).append(",")
        }
        val map = mutableMapOf<String, Any>()
        map["group_id"] = groupId
        // The ids are joined the same way as in createGroupList, so an empty selection sends ""
        // under user_id.
        map["user_id"] = buffer.toString().subSequence(0, maxOf(buffer.length - 1, 0))
        AppServiceWrapper
            .imService
            .joinGroup(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity, mPackBaseActivity) {
                override fun onFinalSuccess(data: Any) {
                    // The screen closes once the invite succeeds; the list is not updated first.
                    finish()
                }
            })
    }

    /**
     * 关注
     */
    fun follow(item: ApiFriend) {
        val map = HashMap<String, Any>()
        // The raw id is sent as is, while the group requests convert ids to strings.
        map["user_id"] = item.id
        AppServiceWrapper
            .communityService
            .follow(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<String>(this, this) {
                override fun onFinalSuccess(data: String) {
                    showToast("关注成功")
                    // Only redraws; friendData itself is not changed by a follow.
                    adapter?.notifyDataSetChanged()

                }
            })

    }

    /**
     * 取消关注
     */
    fun unfollow(item: ApiFriend) {
        val map = HashMap<String, Any>()
        map["user_id"] = item.id
        // Unlike follow, this call goes through imService.
        AppServiceWrapper
            .imService
            .unfollow(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(this, this) {
                override fun onFinalSuccess(data: Any) {
                    showToast("取消关注成功")
                    // remove drops the first element equal to item, so the row disappears without
                    // reloading from the server.
                    friendData.remove(item)
                    adapter?.notifyDataSetChanged()

                }
            })

    }


    /**
     * Opens a one-to-one chat keyed by the friend's id, titled with their nickname and passing
     * their avatar.
     */
    fun goChat(entity: ApiFriend) {
        ChatActivity.goIntent(mContext,
            entity.id.toString(),
            entity.user_nickname,
            entity.head_img
        )
    }

    companion object {
        /**
         * type picks the mode described on the type field, and groupId is delivered to
         * getIntentExtras.
         */
        fun goIntent(context: Context, groupId: String, type: Int) {
            val intent = Intent(context, MyFriendsActivity::class.java).apply {
                putExtra("groupId", groupId)
                putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }

}
