/*
 * Returns a random Int from min to max, both inclusive.
 */
package com.pack.pack_wrapper.utils

import java.util.Random

object RandomUtils {
    /**
     * min - max 之间随机
     */
    fun getRandomNum(min: Int, max: Int): Int = Random().nextInt(max - min + 1) + min



}
