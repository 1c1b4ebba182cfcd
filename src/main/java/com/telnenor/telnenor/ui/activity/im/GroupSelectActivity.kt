/*
 * Lets the user pick group members to mention and returns their name cards and account ids to the
 * caller. goIntent passes in a GroupInfo, and getIntentExtras refuses to start without it. init
 * hands the GroupInfo to the contact list, which loads members into mOriginList for search
 * filtering. Check-box changes add entries to mMembers or remove them. The bar's right text joins
 * those entries into two space-separated strings and returns them with result code 3. Tapping the
 * all-members item instead returns the at-all name and id at once.
 */
package com.telnenor.telnenor.ui.activity.im

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.app_im_activity_group_select.*

class GroupSelectActivity : TemplateBarActivity() {

    companion object {
        /**
         * When a fragment is given, it receives the result; otherwise the activity does. Only the
         * id and chat name are set on the GroupInfo sent as a Serializable extra.
         */
        fun goIntent(fragment: Fragment? = null, activity: AppCompatActivity, id: String, charName: String, requestCode: Int = 1) {
            val intent = Intent(activity, GroupSelectActivity::class.java).apply {
                val info = GroupInfo()
                info.id = id
                info.chatName = charName

                putExtra("groupInfo", info)
            }
            if (fragment != null)
                fragment.startActivityForResult(intent, requestCode)
            else
                activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var mGroupInfo: GroupInfo

    private val mMembers = ArrayList<GroupMemberInfo>()

    val mOriginList: ArrayList<ContactItemBean> by lazy { arrayListOf<ContactItemBean>() }

    // Throws ParamsException when the intent has no extras or no "groupInfo" entry, so later code
    // can read mGroupInfo without a null check.
    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        if (intent?.extras != null) {
            mGroupInfo = intent.extras!!.getSerializable("groupInfo") as GroupInfo?
                    ?: throw ParamsException()
        } else
            throw ParamsException()
    }

    override fun addBodyView() = R.layout.app_im_activity_group_select
    override fun barTitle() = "选择用户"

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        init()
        initListener()
    }

    private fun initListener() {
        // An empty query restores the full loaded list. Otherwise, only entries whose nickname or
        // remark contains the text, ignoring case, are shown; for example, "an" matches "Ann".
        RxWrapper.searchWrapper(this, aiags_et_edit, 1500, Consumer {
            if (it.isEmpty())
                aiags_clv_list.adapter.setDataSource(mOriginList)
            else
                aiags_clv_list.adapter.setDataSource(mOriginList.filter { s -> (s.nickname?.contains(it, true) == true) || (s.remark?.contains(it, true) == true) })
        })
    }

    /**
     * 获取选中成员昵称名片
     * @return 成员昵称名片
     */
    private fun getMembersNameCard(): String {
        if (mMembers.isEmpty()) {
            return ""
        }
        var atMemberNameCard = ""

        // Each name card is followed by a space, so members Ann and Bob give "Ann Bob " with a
        // trailing space.
        for (member in mMembers) {
            atMemberNameCard += member.nameCard + " "
        }
        return atMemberNameCard
    }

    /**
     * 获取选中成员用户ID
     * @return 成员用户ID
     */
    private fun getMembersUserId(): String {
        if (mMembers.isEmpty()) {
            return ""
        }
        var atMemberId = ""
        // Joined the same way as the name cards and over the same list, so ids line up with names
        // by position.
        for (member in mMembers) {
            atMemberId += member.account + " "
        }
        return atMemberId
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        mMembers.clear()
        barRightText.visibility = View.VISIBLE
        barRightText.text = "选择"
        barRightText.setOnClickListener {


            val intent = Intent()
            intent.putExtra("user_namecard_select", getMembersNameCard())
            intent.putExtra("user_id_select", getMembersUserId())
            // Both this path and the all-members tap use result code 3, and both set the same two
            // extras.
            setResult(3, intent)
            finish()
        }
        aiags_clv_list.setGroupInfo(mGroupInfo)
        aiags_clv_list.loadDataSource(5, ContactListView.OnLoadFinishListener {
            mOriginList.addAll(it)
        })
        aiags_clv_list.setOnItemClickListener(ContactListView.OnItemClickListener { position, item ->
            if (item.id == "所有人") {
                // Picking the all-members entry drops any single selections and returns the at-all
                // text with the special at-all id.
                mMembers.clear()
                val intent = Intent()
                intent.putExtra("user_namecard_select", getString(R.string.at_all))
                intent.putExtra("user_id_select", "__kImSDK_MesssageAtALL__")
                setResult(3, intent)
                finish()
            }
        })
        aiags_clv_list.setOnSelectChangeListener(ContactListView.OnSelectChangedListener { bean, ischeck ->
            if (ischeck) {
                val member = GroupMemberInfo()
                member.account = bean.id
                // Falls back to the account id when the nickname is empty, so an unnamed contact
                // still gets a name card.
                member.nameCard = if (TextUtils.isEmpty(bean.nickname)) bean.id else bean.nickname
                mMembers.add(member)
            } else {
                // Walks backwards so that removeAt does not shift entries still to be checked, and
                // removes every entry with this account, not only the first.
                var iterator = mMembers.size
                while (--iterator >= 0) {
                    if (mMembers[iterator].account == bean.id) {
                        mMembers.removeAt(iterator)
                    }
                }
            }

        })
    }


}
