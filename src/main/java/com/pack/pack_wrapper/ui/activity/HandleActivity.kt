/*
 * Template activity: after the base setup, it reads the launch intent's extras and then calls
 * onInit, and any throwable from either step goes to handleThrowable, which defaults to the shared
 * UI exception handler.
 */
package com.pack.pack_wrapper.ui.activity

import android.content.Intent
import android.os.Bundle

abstract class HandleActivity : PackBaseActivity() {

    abstract fun onInit(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val intent = this.intent!!
            getIntentExtras(intent)
            onInit(savedInstanceState)
        } catch (e: Throwable) {
            handleThrowable(e)
        }
    }

    open fun getIntentExtras(intent: Intent) {
    }

    open fun handleThrowable(e: Throwable) {
        catchMainException(e)
    }
}
