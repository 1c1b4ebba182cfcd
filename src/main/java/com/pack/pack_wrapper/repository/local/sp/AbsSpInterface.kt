/*
 * Stores objects as JSON strings in the SPUtils store named by the subclass's getSpName, so each
 * subclass has its own store.
 */
package com.pack.pack_wrapper.repository.local.sp

import com.blankj.utilcode.util.SPUtils
import com.pack.pack_wrapper.utils.GsonUtilsWrapper

abstract class AbsSpInterface : SpInterface {
    fun spIns(): SPUtils = SPUtils.getInstance(getSpName())

    fun <T> updateT(key: String, t: T?) {
        // A null value removes the key instead of storing anything.
        if (t == null) {
            spIns().remove(key)
        } else {
            spIns().put(key, GsonUtilsWrapper.toJson(t))
        }
    }

    fun <T> getT(key: String, clazz: Class<T>): T? {
        // Parses the stored JSON back into clazz, reversing updateT.
        spIns().getString(key)?.let {
            return GsonUtilsWrapper.fromJsonByType(it, clazz)
        }
        return null
    }
}
