/*
 * Declares an empty placeholder class with no members.
 */
package com.telnenor.telnenor.ui.widget

class Temp
