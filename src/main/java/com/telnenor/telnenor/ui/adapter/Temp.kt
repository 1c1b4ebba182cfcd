/*
 * Declares an empty class, Temp, with no members or behavior.
 */
package com.telnenor.telnenor.ui.adapter

class Temp
