package com.pack.pack_import.component.subutils

import android.icu.text.Transliterator

/**
 * Chinese characters to pinyin, e.g. for ASCII-only request headers.
 */
object PinyinUtils {
    private val hanToLatin by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /** "中国移动" gives "zhongguoyidong"; other characters are kept; null in, null out. */
    fun ccs2Pinyin(ccs: CharSequence?): String? {
        ccs ?: return null
        return hanToLatin.transliterate(ccs.toString()).replace(" ", "")
    }
}
