/*
 * Declares an empty class with no members in the adapter package.
 */
package com.telnenor.motor_wrapper.ui.adapter

class Temp
