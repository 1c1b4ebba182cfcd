/*
 * Declares an empty class Temp with no members.
 */
package com.telnenor.telnenor.ui.activity.other

class Temp
