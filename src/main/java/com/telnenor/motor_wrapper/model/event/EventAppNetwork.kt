/*
 * Event constructed from a connection flag and a network type.
 */
package com.telnenor.motor_wrapper.model.event

import com.blankj.utilcode.util.NetworkUtils

class EventAppNetwork(
    connected: Boolean,
    networkType: NetworkUtils.NetworkType
){
}
