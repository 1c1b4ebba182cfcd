/*
 * Declares an empty class in the utils package, with no members.
 */
package com.telnenor.motor_wrapper.utils

class Temp
