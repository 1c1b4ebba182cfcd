/*
 * Shows a group's members, lets the user tick some of them, and removes the ticked members with
 * one server request. initView reads the group id and binds the adapter to friendData. loadData
 * then appends the fetched members to that same list and refreshes it. The bar's right text
 * gathers the ids of the selected entries for deleteGroupMember. When the removal succeeds, that
 * method sets RESULT_OK and closes the screen.
 */
package com.telnenor.telnenor.ui.activity.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.adapter.GroupMemberAdapter
import com.telnenor.telnenor.model.api.community.ApiClubUser
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.fragment.im.GroupInfoFragment
import com.pack.pack_wrapper.wrapper.rxjava.IDisposable
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.pack.pack_wrapper.wrapper.smartshow.ILoading
import kotlinx.android.synthetic.main.app_user_activity_my_friends.*
import me.yokeyword.indexablerv.IndexableAdapter

class GroupMemberManagerActivity : TemplateBarActivity() {


    companion object{

        /**
         * Opens this screen from the fragment, so the result is delivered to that fragment under
         * the given request code.
         */
        fun goIntent(context: GroupInfoFragment, groupId:String , code: Int) {
            val intent = Intent(context.context, GroupMemberManagerActivity::class.java).apply {
                putExtra("groupId" , groupId)
            }
            context.startActivityForResult(intent, code)
        }


    }




    /**
     * Set in initView from the "groupId" extra; loadData and deleteGroupMember both read it.
     */
    lateinit var groupId : String





    /**
     * Shared list: the adapter holds this same instance, loadData appends to it, and the remove
     * action reads each entry's selected flag.
     */
    val  friendData = mutableListOf<ApiClubUser>()


    var adapter: GroupMemberAdapter? = null





    override fun addBodyView() = R.layout.app_user_activity_my_friends
    override fun barTitle() = "成员管理"



    /**
     * initView must run before loadData because it sets groupId and creates the adapter that
     * loadData's callback refreshes.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        loadData()
    }



    @SuppressLint("CheckResult")
    fun initView() {

        groupId = "${intent.getStringExtra("groupId")}"
        barRightText.visibility = View.VISIBLE
        barRightText.text = "移除成员"
        barRightText.setTextColor(ContextCompat.getColor(this,R.color.app_color_999999))
        // Collects the user_id of each selected member as a string; for example, selected ids 12
        // and 40 give ["12", "40"].
        barRightText.setOnClickListener {

            val list = kotlin.collections.ArrayList<String>()
            friendData.forEach {
                if(it.selected){
                    list.add(it.user_id.toString())
                }
            }

            deleteGroupMember(list)
            // This refresh runs at once, not when the request returns.
            adapter?.notifyDataSetChanged()
        }

        auamf_il_friend.setLayoutManager(LinearLayoutManager(mContext))
        adapter = GroupMemberAdapter(mContext, friendData)
        auamf_il_friend.setOverlayStyle_MaterialDesign(Color.parseColor("#88000000"))
        auamf_il_friend.setOverlayStyle_Center()
        auamf_il_friend.setStickyEnable(false)
        auamf_il_friend.showAllLetter(false)
        auamf_il_friend.setAdapter(adapter!!)
        adapter?.setDatas(friendData)




        adapter?.setOnItemContentClickListener(IndexableAdapter.OnItemContentClickListener { view, originalPosition, currentPosition, entity -> })


    }




    /**
     * 移除成员
     */
    private fun deleteGroupMember(maps: MutableList<String>) {
        // nothing selected, so there are no ids to send
        if (maps.isEmpty()) return
        // The request is sent only when the adapter's canSelect is true; otherwise the selection
        // is ignored.
        if (adapter?.canSelect == true) {
            // One request removes all selected members.

                    val strBuffer = StringBuffer()

                    maps.forEach {
                        strBuffer.append(it).append(",")
                    }



                   // Ids are joined with commas and the last comma is cut off, so ["12", "40"]
                   // becomes "12,40"; the empty check above keeps length-1 from going negative.
                   val map = mutableMapOf<String , Any>("group_id" to "$groupId" , "user_id" to strBuffer.substring(0 , strBuffer.length-1))


                    AppServiceWrapper.imService.deleteGroupMember(map)
                        .compose(RxWrapper.rxObSchedulerHelper())
                        .subscribe(object : ApiSafeSimpleObserverWrapper<Any>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading){
                            // Only success is overridden, so only a successful removal reports
                            // RESULT_OK and closes the screen.
                            override fun onFinalSuccess(data: Any){
                                    setResult(Activity.RESULT_OK)
                                    finish()
                            }

                        })




        }
    }







    /**
     * Requests page 1 of members with status 1 for this group; each call appends to friendData
     * rather than replacing it.
     */
    fun loadData() {

        val map = hashMapOf<String, Any>()
        map["page"] = 1
        map["group_id"] = "$groupId"
        map["status"] = 1
        AppServiceWrapper.imService.getGroupUserList(map)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiClubUser>>(mPackBaseActivity as IDisposable, mPackBaseActivity as ILoading){
                override fun onFinalSuccess(data: List<ApiClubUser>) {
                    friendData.addAll(data)
                    adapter?.notifyDataSetChanged()
                }
            })

    }







}
