/*
 * Adds nothing to BaseWidget; subclasses inherit its lazy activity lookup and EventBus
 * registration.
 */
package com.pack.pack_wrapper.ui.widget

import android.content.Context
import android.util.AttributeSet

abstract class HandlerBaseWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseWidget(context, attrs, defStyleAttr) {

}
