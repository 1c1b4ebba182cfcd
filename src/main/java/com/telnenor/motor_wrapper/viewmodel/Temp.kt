/*
 * Declares an empty class in the viewmodel package, with no members.
 */
package com.telnenor.motor_wrapper.viewmodel

class Temp
