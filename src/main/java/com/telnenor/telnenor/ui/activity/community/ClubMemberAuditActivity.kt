/*
 * Shows a club's member management and member audit as two tabs, with a bar action that removes
 * members. goIntent serialises the ApiImGroup to JSON in an extra. getIntentExtras parses it back
 * onto the ClubMemberAuditVM obtained through getVM. The group must therefore be set on the view
 * model before onInit wires the remove button, which reads the group's aid.
 */
package com.telnenor.telnenor.ui.activity.community

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.gson.reflect.TypeToken
import com.telnenor.motor_wrapper.ui.activity.TemplateTabActivity
import com.telnenor.telnenor.model.api.im.ApiImGroup
import com.telnenor.telnenor.ui.fragment.community.GroupMemberAuditFragment
import com.telnenor.telnenor.ui.fragment.community.GroupMemberManagerFragment
import com.telnenor.telnenor.viewmodel.community.ClubMemberAuditVM
import com.pack.pack_wrapper.exception.ParamsException
import com.pack.pack_wrapper.ui.fragment.PackCommonBaseFragment
import com.pack.pack_wrapper.utils.GsonUtilsWrapper

/**
 * 成员审核
 */
class ClubMemberAuditActivity : TemplateTabActivity() {

    companion object {
        fun goIntent(context: Context, apiImGroup: ApiImGroup) {
            val intent = Intent(context, ClubMemberAuditActivity::class.java)
            intent.putExtra("KEY_MODEL_JSON", GsonUtilsWrapper.toJson(apiImGroup))
            context.startActivity(intent)
        }
    }

    val mVm by lazy { getVM(ClubMemberAuditVM::class.java) }

    /**
     * The fragment order must match titleList: index 0 is member management and index 1 is member
     * audit.
     */
    override fun fragmentList(): List<PackCommonBaseFragment> {
        return listOf(
            GroupMemberManagerFragment.newInstance(),
            GroupMemberAuditFragment.newInstance()
        )
    }

    override fun titleList(): List<String> {
        return listOf("成员管理", "成员审核")
    }

    override fun barTitle(): String = "成员审核"

    override fun getIntentExtras(intent: Intent) {
        super.getIntentExtras(intent)
        mVm.mApiImGroup =
            intent.getStringExtra("KEY_MODEL_JSON")?.let {
                GsonUtilsWrapper.fromJsonByType<ApiImGroup>(
                    it, object : TypeToken<ApiImGroup>() {}.type
                )
            }
                ?: throw ParamsException()
    }


    @SuppressLint("SetTextI18n")
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        barRightText.also {
            it.visibility = View.VISIBLE
            it.text = "移除成员"
            it.setOnClickListener {
                // mApiImGroup is read when the button is clicked, so the call uses whatever group
                // the view model holds at that moment.
                GroupMemberRemoveActivity.goIntent(mContext, mVm.mApiImGroup.aid)
            }
        }
    }
}
