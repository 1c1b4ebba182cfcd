/*
 * Edits whether the logged-in user is visible to people nearby. initView shows the cached
 * is_visible as "是" or "否" on a CommonItemWidget, and a click on it opens a two-option picker.
 * Picking an option writes the label into the widget's right text and calls changeState.
 * changeState sends the cached nickname, sex and feeling along with a flag read back from that
 * text. On success it replaces the temp token, reloads the user through
 * UserViewModel.updateFinalUserInfo, passes the result to UserViewModel.onUpdate and closes.
 */
package com.telnenor.telnenor.ui.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.ApiBase
import com.telnenor.motor_wrapper.model.ApiToken
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.motor_wrapper.ui.widget.CommonItemWidget
import com.telnenor.telnenor.R
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.viewmodel.user.UserViewModel
import com.pack.pack_wrapper.exception.NoLoginException
import com.pack.pack_wrapper.wrapper.picker.PickerCommonWrapper
import com.pack.pack_wrapper.wrapper.picker.OnSingleOptionsSelectListenerWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import io.reactivex.Observable
import java.util.HashMap

class SetPrivateActivity : TemplateBarActivity() {
    companion object {
        fun goIntent(context: Context) {
            context.startActivity(Intent(context, SetPrivateActivity::class.java))
        }
    }

    /**
     * Created on first access, which is the first click on the item, so mContext is already set.
     * Only the selected label string is used, not the index.
     */
    val mGenderPickerView: OptionsPickerView<String> by lazy {
        PickerCommonWrapper.getSinglePicker(mContext, listOf<String>("是", "否"), "选择是否可见", onSelectListener = object : OnSingleOptionsSelectListenerWrapper<String> {
            override fun onOptionsSelect(options1: String, index: Int) {
                // The widget's right text is the only record of the choice: changeState compares
                // it with "是", so the labels here and that comparison must match.
                findViewById<CommonItemWidget>(R.id.auasp_ciw_visible_nearby).getRightTextView().setText(options1)
                // Every selection sends a request at once; there is no separate confirm step.
                changeState()
            }
        })
    }

    override fun addBodyView(): Any {
        return R.layout.app_user_activity_set_private
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()

    }

    fun initView() {
        // When not logged in, this returns without wiring the click, so the picker can never open.
        if (!isLogin()) {
            return
        }
        val userDetail = GlobalConfig.getApiUserDetail()
                ?: throw NoLoginException("请先登录")
        // is_visible 1 shows "是" and any other value shows "否". changeState maps the label back
        // the other way.
        findViewById<CommonItemWidget>(R.id.auasp_ciw_visible_nearby).getRightTextView().setText(if (userDetail.is_visible == 1) "是" else "否")
        findViewById<CommonItemWidget>(R.id.auasp_ciw_visible_nearby).initCommonView2("附近的人可见", if (userDetail.is_visible == 1) "是" else "否",
                View.OnClickListener {
                    mGenderPickerView.show()
                }, true, true)
    }

    fun changeState() {
        // Reads the cached detail again instead of keeping the one from initView, so it uses
        // whatever is cached at the moment of selection.
        val userDetail = GlobalConfig.getApiUserDetail()
                ?: throw NoLoginException("请先登录")
        val map = HashMap<String, Any>()
        // Nickname and sex are copied from the cached detail, so the request carries the current
        // values next to the changed flag.
        map["user_nickname"] = userDetail.user_nickname
        map["sex"] = userDetail.sex
        // a user who never set it sends none (a null value would make the request fail)
        userDetail.oneself_feeling?.let { map["oneself_feeling"] = it }
        // Only the exact text "是" sends 1; any other text, including an empty one, sends 0.
        map["is_visible"] = if (findViewById<CommonItemWidget>(R.id.auasp_ciw_visible_nearby).getRightTextView().text == "是") 1 else 0

        AppServiceWrapper.getUserService()
                .uploadUserinfo(map)
                .flatMap {
                    // isSuccess is compared with true, so a null value counts as a failure and
                    // takes the else branch.
                    if (it.isSuccess == true) {
                        //把新的token替代temp
                        val newToken = ApiToken()
                        // The returned user_token, or an empty string if absent, becomes the new
                        // temp token. It is stored on the cached local info before
                        // updateFinalUserInfo produces the value that reaches onFinalSuccess. The
                        // user is unchanged, so the token keeps the logged-in user's id, which
                        // updateFinalUserInfo sends to fetch the detail.
                        newToken.id = GlobalConfig.getLocalUserInfo()?.apiToken?.id ?: 0
                        newToken.user_token = it.data?.userinfo?.user_token ?: ""
                        GlobalConfig.updateTempApiToken(newToken)
                        //修改后的用户信息
                        val cache = GlobalConfig.getLocalUserInfo()
                        // If no local info is cached, this call is skipped and only the temp token
                        // set above changes.
                        cache?.setApiToken(newToken)
                        UserViewModel.updateFinalUserInfo()
                    } else {
                        // A failed upload is not thrown. It becomes an ApiBase built by
                        // newErrorIns from the response and goes on to the observer.
                        Observable.just(ApiBase.newErrorIns(it))
                    }
                }
                .compose(RxWrapper.rxObSchedulerHelper())
                .subscribe(object : ApiSafeSimpleObserverWrapper<LocalUserInfo>(this, this) {
                    override fun onFinalSuccess(data: LocalUserInfo) {
                        Log.d(TAG, "onFinalSuccess: ")
                        post("修改成功")
                        // The refreshed LocalUserInfo from updateFinalUserInfo reaches
                        // UserViewModel here, after the token swap in flatMap has already
                        // happened.
                        UserViewModel.onUpdate(data)
                        finish()
                    }
                })

    }


    override fun barTitle(): String {
        return "隐私设置"
    }
}
