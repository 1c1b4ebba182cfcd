/*
 * Dialog template that, during construction, inflates the subclass's layoutId as content and sizes
 * the window to full width and content height, placed by setGravity, which defaults to the bottom.
 */
package com.pack.pack_wrapper.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

abstract class TemplateDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int ?= null
) : PackBaseDialog(
    context,
    themeResId
){

    /**
     * Runs inside construction, so layoutId and setGravity overrides must not depend on the
     * subclass's own properties.
     */
    init {
        init()
    }

    private fun init(){
        setContentView(layoutId())
        setWindowLayout()
    }

    abstract fun layoutId():Int

    open fun setWindowLayout(){
        val window = window
        // Without a window the layout attributes are left unchanged.
        window?.run {
            with(attributes){
                this.gravity = setGravity()
                this.width = WindowManager.LayoutParams.MATCH_PARENT
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    open fun setGravity() = Gravity.BOTTOM


}
