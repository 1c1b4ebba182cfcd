/*
 * Saves and reads the search history in the preferences store named "MotorShopSp", reached through
 * the shared lazy instance shopSp. Writing goes through updateT, and reading parses the stored
 * string back into a list with Gson.
 */
package com.telnenor.telnenor.repository.local.sp

import com.google.gson.reflect.TypeToken
import com.pack.pack_wrapper.repository.local.sp.AbsSpInterface
import com.pack.pack_wrapper.utils.GsonUtilsWrapper

class MotorShopSp : AbsSpInterface() {

    /**
     * Stores the whole list under one key, replacing any earlier history. Null removes the key.
     */
    fun updateSearchHistory(historyList: List<String>?) {
        updateT(SP_KEY_SEARCH_HISTORY,historyList)
    }

    fun getSearchHistoryList(): List<String>? {
        // A missing key gives null, and nothing is parsed.
        return spIns().getString(SP_KEY_SEARCH_HISTORY)?.run {
            // TypeToken keeps the generic List<String> type, which a plain class literal would
            // erase.
            val type = object : TypeToken<List<String>>() {}.type
            GsonUtilsWrapper.fromJsonByType<List<String>>(this, type)
        }
    }

    companion object {
        const val SP_KEY_SEARCH_HISTORY = "SP_KEY_SEARCH_HISTORY"
        val shopSp: MotorShopSp by lazy { MotorShopSp() }
    }

    override fun getSpName(): String {
        return "MotorShopSp"
    }

}
