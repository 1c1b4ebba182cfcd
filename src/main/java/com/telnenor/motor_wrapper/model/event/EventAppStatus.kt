/*
 * Event constructed with a flag telling whether the app is in the foreground.
 */
package com.telnenor.motor_wrapper.model.event

class EventAppStatus(
    onForeground: Boolean
) {
}
