/*
 * Event constructed with updated local user info, which may be null.
 */
package com.telnenor.motor_wrapper.model.event

import com.telnenor.motor_wrapper.model.internal.LocalUserInfo

class EventAppUserinfoUpdate(
    apiUserDetail: LocalUserInfo?
) {
}
