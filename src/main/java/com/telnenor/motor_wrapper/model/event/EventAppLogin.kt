/*
 * Event holding the logged-in user's local info, which may be null.
 */
package com.telnenor.motor_wrapper.model.event

import com.telnenor.motor_wrapper.model.internal.LocalUserInfo

class EventAppLogin(
    val apiUserDetail: LocalUserInfo?
) {
}
