/*
 * Shared string constants; DOT is a middle dot with a space on each side.
 */
package com.telnenor.motor_wrapper.config

object GlobalConstant {
  const val DOT = " · "
}
