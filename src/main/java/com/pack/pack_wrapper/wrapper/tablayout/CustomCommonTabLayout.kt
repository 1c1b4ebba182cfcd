package com.pack.pack_wrapper.wrapper.tablayout

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.CommonTabLayout

/**
 * The app's bottom tab bar: FlycoTabLayout's CommonTabLayout, which switches the fragments of a
 * container as tabs are selected and shows unread badges.
 */
class CustomCommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CommonTabLayout(context, attrs, defStyleAttr)
