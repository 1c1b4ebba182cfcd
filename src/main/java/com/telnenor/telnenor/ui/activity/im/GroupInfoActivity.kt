/*
 * Shows group details by hosting a GroupInfoFragment in the bar template layout. The fragment
 * receives this activity's intent extras unchanged as its arguments.
 */
package com.telnenor.telnenor.ui.activity.im

import android.os.Bundle
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.ui.fragment.im.GroupInfoFragment

class GroupInfoActivity: TemplateBarActivity() {
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
    }
    private fun initView(){
        val mFragment = GroupInfoFragment()
        mFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.group_manager_base, mFragment).commitAllowingStateLoss()
    }

    override fun barTitle(): String? {
        return "群聊详情"
    }

    override fun addBodyView(): Any? {
        return R.layout.group_info_activity
    }

    override fun finish() {
        // Every finish, including back navigation, reports result code 1001 to a caller that
        // started this activity for a result.
        setResult(1001)
        super.finish()
    }
}
