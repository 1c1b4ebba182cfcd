/*
 * Listens for connectivity broadcasts and, for each one, logs the current network type and
 * connection state, then calls AppLifeCallbackImpl.ins.onAppNetChange. The companion keeps one
 * shared receiver instance, so register and unregister act on the same object, and unregister
 * should follow a matching register.
 */
package com.telnenor.motor_wrapper.config

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.pack.pack_wrapper.config.XLog

class NetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action that reaches this receiver is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            XLog.d("NetBroadcastReceiver", "NetBroadcastReceiver changed${NetworkUtils.getNetworkType()},${NetworkUtils.isConnected()}")
            AppLifeCallbackImpl.ins.onAppNetChange()
        }
    }

    companion object {
        private val netBroadcastReceiver: NetBroadcastReceiver by lazy {
            NetBroadcastReceiver()
        }

        fun registerNetBroadcastReceiver() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // Registers on the context returned by Utils.getApp(), so the receiver is not bound to
            // a single Activity.
            Utils.getApp().registerReceiver(netBroadcastReceiver, intentFilter)
        }

        fun unregisterNetBroadcastReceiver() {
            Utils.getApp().unregisterReceiver(netBroadcastReceiver)
        }
    }
}
