/*
 * Adds app-wide events to AccountLifeCallback, so one implementer gets both account and app
 * events. attachBaseContext must return the Context that will be used.
 */
package com.pack.pack_wrapper.config

import android.app.Application
import android.content.Context
import android.content.res.Configuration

interface AppLifeCallback<T> : AccountLifeCallback<T> {
    fun attachBaseContext(base: Context): Context
    fun onCreate(application: Application)
    fun onAppDestroy()
    fun onAppNetChange()
    fun onConfigurationChanged(newConfig: Configuration)
    fun onForeground()
    fun onBackground()
}
