/*
 * Shows one kind of identity verification, selected by an integer type passed in the intent: a
 * colored header, the user's profile and real-name status, a grid of perks and a numbered question
 * list. onInit reads the type, paints the views from GlobalConfig.apiUserDetail, wires the clicks,
 * attaches both adapters and starts two network requests that fill the shared lists. EventBus
 * events repaint the status rows when user info changes and close the screen once verification
 * finishes. The submit button blocks entry unless the real-name status allows it, then routes by
 * type to one of three follow-up screens.
 */
package com.telnenor.telnenor.ui.activity.motorchoose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnenor.motor_wrapper.config.GlobalConfig
import com.telnenor.motor_wrapper.model.event.EventAppUserinfoUpdate
import com.telnenor.motor_wrapper.repository.net.ApiSafeSimpleObserverWrapper
import com.telnenor.motor_wrapper.ui.activity.TemplateBarActivity
import com.telnenor.telnenor.R
import com.telnenor.telnenor.model.api.choose.ApiVerifyQuestion
import com.telnenor.telnenor.model.api.choose.ApiVerifyRight
import com.telnenor.telnenor.model.event.VerifyEvent
import com.telnenor.telnenor.repository.net.AppServiceWrapper
import com.telnenor.telnenor.ui.activity.user.RealVerifyActivity
import com.telnenor.telnenor.ui.activity.user.UserInfoActivity
import com.pack.pack_wrapper.utils.ViewUtils
import com.pack.pack_wrapper.wrapper.glide.GlideWrapper
import com.pack.pack_wrapper.wrapper.rxjava.RxWrapper
import com.ruffian.library.widget.RTextView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyMotorActivity : TemplateBarActivity() {
    override fun barEnable() = false

    override fun barTitle() = ""

    override fun bindEventBus() = true

    /**
     * findViewById runs on each call, so the container is only found once the body layout from
     * addBodyView has been inflated.
     */
    override fun statusBarImageEnable() = Pair(true, findViewById<LinearLayout>(R.id.amavm_ll_container))

    /**
     * Filled only by loadData; rightAdapter shares this same list instance, so appending here and
     * notifying is enough to show new rows.
     */
    val rightData = mutableListOf<ApiVerifyRight>()

    val rightAdapter = object : BaseQuickAdapter<ApiVerifyRight, BaseViewHolder>(R.layout.app_choose_item_verify_right, rightData) {
        override fun convert(holder: BaseViewHolder, item: ApiVerifyRight) {
            holder.itemView.findViewById<ImageView>(R.id.acivr_pic).run {
                GlideWrapper.loadImage(this, mContext, item.image)
            }

            holder.itemView.findViewById<TextView>(R.id.acivr_name).run {
                text = item.name
            }
        }
    }

    /**
     * Shares this list instance with questionAdapter in the same way rightData does with
     * rightAdapter.
     */
    val questionData = mutableListOf<ApiVerifyQuestion>()

    val questionAdapter = object : BaseQuickAdapter<ApiVerifyQuestion, BaseViewHolder>(R.layout.app_choose_item_verify_question, questionData) {
        override fun convert(holder: BaseViewHolder, item: ApiVerifyQuestion) {
            holder.itemView.findViewById<RTextView>(R.id.acivq_tv_num).run {
                // The label counts from one, so adapter position 0 shows "Q1" and position 2 shows
                // "Q3".
                text = "Q${holder.adapterPosition + 1}"
            }

            holder.itemView.findViewById<TextView>(R.id.acivq_question).run {
                text = item.title
            }

            holder.itemView.findViewById<TextView>(R.id.acivq_answer).run {
                text = item.content
            }

            // Uses the same 0/1/2/else color mapping that initView applies to the submit button,
            // so each question badge matches the header color.
            holder.itemView.findViewById<RTextView>(R.id.acivq_tv_num).helper?.run {
                when (type) {
                    0 -> setBackgroundColorNormal(getKColor(R.color.motor_verify_driver_oringe))
                    1 -> setBackgroundColorNormal(getKColor(R.color.motor_verify_motor_blue))
                    2 -> setBackgroundColorNormal(getKColor(R.color.motor_verify_photography_purple))
                    else -> setBackgroundColorNormal(getKColor(R.color.motor_verify_board_pink))
                }
            }
        }
    }

    /**
     * Overwritten in getIntentExtras before onInit runs. 0, 1 and 2 pick distinct colors and
     * targets, and every other value falls into the else branches.
     */
    var type = 1

    companion object {
        /**
         * The key is written as the KEY_ID extra that getIntentExtras reads back into type.
         */
        fun goIntent(context: Context, key: Int) {
            Intent(context, VerifyMotorActivity::class.java).run {
                putExtra("KEY_ID", key)
                context.startActivity(this)
            }
        }
    }

    /**
     * An intent without KEY_ID yields 0, which gives the orange header and routes submit to
     * VerifyDriverActivity.
     */
    override fun getIntentExtras(intent: Intent) {
        type = intent.getIntExtra("KEY_ID", 0)
    }

    override fun addBodyView(): Any {
        return R.layout.app_motor_activity_verify_motor
    }

    /**
     * Reruns only initView, so the status labels refresh, but the status captured by initListener
     * stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiUserUpdateEvent(eventAppUserinfoUpdate: EventAppUserinfoUpdate) {
        initView()
    }

    /**
     * A VerifyEvent closes this screen regardless of which verification type it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyevent(event: VerifyEvent) {
        finish()
    }

    /**
     * initView and initListener read type, so getIntentExtras must have run first. loadData also
     * sends type to the server.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        initView()
        initListener()
        initRecyclerview()
        loadData()
    }

    fun initView() {
        val helper = findViewById<RTextView>(R.id.amavm_rtv_summit).helper
        // Chooses the header drawable and the submit color together, so one type always pairs one
        // drawable with one color.
        when (type) {
            0 -> {
                findViewById<RelativeLayout>(R.id.amavm_rl_top).run {
                    background = ResourceUtils.getDrawable(R.drawable.app_verify_oringe)
                }
                helper?.setBackgroundColorNormal(getKColor(R.color.motor_verify_driver_oringe))
            }
            1 -> {
                findViewById<RelativeLayout>(R.id.amavm_rl_top).run {
                    background = ResourceUtils.getDrawable(R.drawable.app_verifycar_top)
                }
                helper?.setBackgroundColorNormal(getKColor(R.color.motor_verify_motor_blue))
            }
            2 -> {
                findViewById<RelativeLayout>(R.id.amavm_rl_top).run {
                    background = ResourceUtils.getDrawable(R.drawable.app_verify_purple_top)
                }
                helper?.setBackgroundColorNormal(getKColor(R.color.motor_verify_photography_purple))
            }
            else -> {
                findViewById<RelativeLayout>(R.id.amavm_rl_top).run {
                    background = ResourceUtils.getDrawable(R.drawable.app_verify_pink_top)
                }
                helper?.setBackgroundColorNormal(getKColor(R.color.motor_verify_board_pink))
            }

        }

        //用户头像
        val apiUserDetail = GlobalConfig.apiUserDetail

        // A null user detail counts as blank, so it shows the not-uploaded label in the secondary
        // color.
        if (apiUserDetail?.head_img.isNullOrBlank()) {
            findViewById<TextView>(R.id.amavm_avatar_state).run {
                text = "未上传"
            }
            findViewById<TextView>(R.id.amavm_avatar_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_second))
            }
        } else {
            findViewById<TextView>(R.id.amavm_avatar_state).run {
                text = "已上传"
            }
            findViewById<TextView>(R.id.amavm_avatar_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_green_deep))
            }
        }

        //电话状态
        if (apiUserDetail?.mobile.isNullOrBlank()) {
            findViewById<TextView>(R.id.amavm_phone_state).run {
                text = "未绑定"
            }
            findViewById<TextView>(R.id.amavm_phone_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_second))
            }
        } else {
            findViewById<TextView>(R.id.amavm_phone_state).run {
                text = "已绑定"
            }
            findViewById<TextView>(R.id.amavm_phone_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_green_deep))
            }
        }

        //性别
        if (apiUserDetail?.sex == 0) {
            // Only a sex value of exactly 0 counts as unset. A null user detail fails this check
            // and shows the chosen label.
            findViewById<TextView>(R.id.amavm_gender_state).run {
                text = "未选择"
            }
            findViewById<TextView>(R.id.amavm_gender_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_second))
            }
        } else {
            findViewById<TextView>(R.id.amavm_gender_state).run {
                text = "已选择"
            }
            findViewById<TextView>(R.id.amavm_gender_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_green_deep))
            }
        }

        //定位
        if (apiUserDetail?.address.isNullOrBlank()) {
            findViewById<TextView>(R.id.amavm_locaiton_state).run {
                text = "未选择"
            }
            findViewById<TextView>(R.id.amavm_locaiton_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_second))
            }
        } else {
            findViewById<TextView>(R.id.amavm_locaiton_state).run {
                text = "已选择"
            }
            findViewById<TextView>(R.id.amavm_locaiton_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_green_deep))
            }
        }

        // Status 1 is verified and 99 is never verified. In the else branch, 0 means under review
        // and any other value, null included, shows the re-verify label. With a null user detail,
        // status is null and the else branch shows re-verify.
        if (apiUserDetail?.realVerifyStatu?.status == 1) {
            findViewById<TextView>(R.id.amavm_real_verify_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_green_deep))
            }
            findViewById<TextView>(R.id.amavm_real_verify_state).run {
                text = "已认证"
            }
        } else if (apiUserDetail?.realVerifyStatu?.status == 99) {
            findViewById<TextView>(R.id.amavm_real_verify_state).run {
                setTextColor(getKColor(R.color.motor_lbk_txt_second))
            }
            findViewById<TextView>(R.id.amavm_real_verify_state).run {
                text = "未认证"
            }
        } else {
            if (apiUserDetail?.realVerifyStatu?.status != 0) {
                findViewById<TextView>(R.id.amavm_real_verify_state).run {
                    setTextColor(getKColor(R.color.motor_lbk_txt_second))
                }
                findViewById<TextView>(R.id.amavm_real_verify_state).run {
                    text = "需重新认证"
                }
            } else {
                findViewById<TextView>(R.id.amavm_real_verify_state).run {
                    setTextColor(getKColor(R.color.motor_lbk_txt_second))
                }
                findViewById<TextView>(R.id.amavm_real_verify_state).run {
                    text = "审核中"
                }
            }

        }


    }

    fun initListener() {
        // Both the user detail and its status are read once here. The submit check below uses this
        // snapshot, not live data.
        val apiUserDetail = GlobalConfig.apiUserDetail
        //实名认证状态
        val status = apiUserDetail?.realVerifyStatu?.status

        findViewById<ImageView>(R.id.amavm_iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.amavm_real_verify_state).setOnClickListener {
            RealVerifyActivity.goIntent(mContext)
        }

        // Only statuses 0, 99 and 2 are stopped with a toast. Status 1, null or any other value
        // goes on to the type-specific screen.
        findViewById<RTextView>(R.id.amavm_rtv_summit).setOnClickListener {
            if (status == 0) {
                showToast("实名认证还在审核中，暂时不能认证该身份")
            } else if (status == 99) {
                showToast("实名认证未认证，暂时不能认证该身份")
            } else if (status == 2) {
                showToast("实名认证被拒绝，需重新实名认证，暂时不能认证该身份")
            } else {
                // Types 0 and 3 share VerifyDriverActivity, which receives the type. Type 1 opens
                // the motor-photo screen, and every other type, 2 included, opens the photographer
                // screen.
                if (type == 0 || type == 3) {
                    VerifyDriverActivity.goIntent(mContext, type)
                } else if (type == 1) {
                    VerifyMotorPhotoActivity.goIntent(mContext)
                } else {
                    VerifyPhotographerActivity.goIntent(mContext)
                }
            }
        }

        // All four profile status labels open UserInfoActivity. After an edit there, an
        // EventAppUserinfoUpdate would repaint them through initView.
        ViewUtils.viewsOnClick(
            View.OnClickListener {
                UserInfoActivity.goIntent(mContext)
            },
            findViewById<TextView>(R.id.amavm_avatar_state),
            findViewById<TextView>(R.id.amavm_phone_state),
            findViewById<TextView>(R.id.amavm_gender_state),
            findViewById<TextView>(R.id.amavm_locaiton_state)

        )
    }

    fun initRecyclerview() {
        // Four perk cells per row, so eight perks fill two rows.
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.amavm_rv_verify_right).run {
            layoutManager = gridLayoutManager
            adapter = rightAdapter
        }

        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.amavm_rv_verify_question).run {
            this.layoutManager = layoutManager
            this.adapter = questionAdapter
        }
    }

    fun loadData() {
        // The same single-entry map is sent to both requests, so perks and questions always match
        // the current type.
        val params = hashMapOf<String, Any>(
            "type" to type
        )

        // Each request is independent, and neither clears its list first. Calling loadData twice
        // would append a second copy of each list.
        AppServiceWrapper.motorChooseService.getInterest(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiVerifyRight>>(this, this, null) {
                override fun onFinalSuccess(data: List<ApiVerifyRight>) {
                    // Appends into the list the adapter already holds, then notifies it to redraw
                    // in full.
                    rightData.addAll(data)
                    rightAdapter.notifyDataSetChanged()
                }
            })

        // Its result fills the question list the same way the perks request fills the grid, with
        // no ordering between the two responses.
        AppServiceWrapper.motorChooseService.getQuestion(params)
            .compose(RxWrapper.rxObSchedulerHelper())
            .subscribe(object : ApiSafeSimpleObserverWrapper<List<ApiVerifyQuestion>>(this, this, null) {
                override fun onFinalSuccess(data: List<ApiVerifyQuestion>) {
                    questionData.addAll(data)
                    questionAdapter.notifyDataSetChanged()
                }
            })
    }


}
