/*
 * Builds a screen from one fixed layout that has a title bar on top and a body container below,
 * into which subclasses put their own content. onInit sets that layout, and initTemplateBarView
 * then shows or hides the bar, wires the back icon, sets the title, adds the body from addBodyView
 * and paints the root background. Every view property calls findViewById on each access, so they
 * work only after setContentView in onInit has run. The getX functions sit beside properties whose
 * getters are renamed with JvmName, so the two JVM signatures do not clash.
 */
package com.telnenor.motor_wrapper.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.telnenor.motor_wrapper.R
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

abstract class TemplateBarActivity: MotorBaseActivity() {

    /**
     * 添加界面子view
     * class types : [View] OR [Int]
     */
    abstract fun addBodyView(): Any?

    open fun barEnable() = true
    abstract fun barTitle():String?

    override fun onInit(savedInstanceState: Bundle?) {
        // This must come first, because every view property below looks its view up in this
        // layout.
        setContentView(R.layout.motor_activity_template_bar)
        initTemplateBarView()
    }

    fun initTemplateBarView() {
        // GONE rather than INVISIBLE, so a hidden bar takes no space and the body moves up.
        barContainer.visibility = if (barEnable()) View.VISIBLE else View.GONE
        barContainer.findViewById<ImageView>(R.id.mitb_iv_finish).setOnClickListener {
            handlerBackEvent()
        }
        barTitle.text = barTitle()
        // A View is appended to the body container, and an Int is taken as a layout id and
        // inflated straight into that container. Null or any other type throws, so addBodyView
        // must return one of the two.
        addBodyView().let {
            when (it) {
                is View -> findViewById<LinearLayout>(R.id.matb_ll_bodyContainer).addView(it)
                is Int -> LayoutInflater.from(getMContext()).inflate(it, findViewById<LinearLayout>(R.id.matb_ll_bodyContainer))
                else -> throw IllegalArgumentException("子view类型只能是：View、int")
            }
        }
        //设置背景色
        rootContainer.setBackgroundColor(rootContainerBgColor())
    }

    /**
     * This is read at the end of initTemplateBarView, after the body is added, and subclasses
     * override it to change the root background.
     */
    open fun rootContainerBgColor() = getKColor(R.color.motor_lbk_bg)

    val barContainer: View
        get() = findViewById(R.id.matb_ll_appBarContainer)
    val search: RLinearLayout
        get() = barContainer.findViewById(R.id.asfc_rll_searchContainer)
    val searchEdit: EditText
        get() = barContainer.findViewById(R.id.asfc_et_edit)
    fun getBarTitle() = barTitle

    @get:JvmName("barTitleValue")
    val barTitle: RTextView
        get() = barContainer.findViewById(R.id.mitb_tv_title)
    val barRightContainer: LinearLayout
        get() = barContainer.findViewById(R.id.mitb_ll_rightContainer)
    val barLeftIcon: ImageView
        get() = barContainer.findViewById(R.id.mitb_iv_finish)
    fun getBarRightIcon() = barRightIcon

    @get:JvmName("barRightIconValue")
    val barRightIcon: RImageView
        get() = barContainer.findViewById(R.id.mitb_iv_rightImage)
    fun getBarRightIcon2() = barRightIcon2

    @get:JvmName("barRightIcon2Value")
    val barRightIcon2: RImageView
        get() = barContainer.findViewById(R.id.mitb_iv_rightImage2)
    fun getBarRightText() = barRightText

    @get:JvmName("barRightTextValue")
    val barRightText: RTextView
        get() = barContainer.findViewById(R.id.mitb_tv_rightTxt)
    val barDivider: View
        get() = barContainer.findViewById(R.id.mitb_i_divider)
    fun getRootContainer() = rootContainer

    @get:JvmName("rootContainerValue")
    val rootContainer: LinearLayout
        get() = findViewById(R.id.matb_ll_container)
    val bodyContainer: LinearLayout
        get() = findViewById(R.id.matb_ll_bodyContainer)

}
