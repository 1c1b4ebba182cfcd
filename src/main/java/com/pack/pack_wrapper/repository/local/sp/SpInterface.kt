/*
 * Names the preference store that AbsSpInterface opens on every read and write.
 */
package com.pack.pack_wrapper.repository.local.sp

interface SpInterface {
    fun getSpName(): String
}
