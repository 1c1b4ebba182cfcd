/*
 * Event carrying an unread message count as a data class value.
 */
package com.telnenor.motor_wrapper.model.event

data class ImUnReadEvent(val unReadNum: Int)
