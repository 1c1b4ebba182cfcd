/*
 * Wraps blankj GsonUtils so that JSON parsing and serialization return null on null input. While
 * isSinglePoint is true, any exception is caught, printed and turned into a null result instead of
 * being thrown. With isSinglePoint false, exceptions propagate to the caller. The two-argument
 * overloads fix isSinglePoint at true, and the top-level functions forward to the object.
 */
package com.pack.pack_wrapper.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

object GsonUtilsWrapper {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>?, isSinglePoint: Boolean = true): T? {
        if (json == null) return null
        if (type == null) return null
        if (!isSinglePoint) return GsonUtils.fromJson(json, type)
        try {
            return GsonUtils.fromJson(json, type)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> fromJson(s: String?, c: Class<T>?) = fromJson<T>(s, c, true)

    @JvmStatic
    fun <T> fromJsonByType(json: String?, type: Type, isSinglePoint: Boolean = true): T? {
        if (json == null) return null
        if (!isSinglePoint) return GsonUtils.fromJson(json, type)
        try {
            return GsonUtils.fromJson(json, type)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> fromJsonByType(s: String?, type: Type) = fromJsonByType<T>(s, type, true)

    @JvmStatic
    fun toJson(obj: Any?, isSinglePoint: Boolean = true): String? {
        if (obj == null) return null
        if (!isSinglePoint) return GsonUtils.toJson(obj)
        try {
            return GsonUtils.toJson(obj)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
    @JvmStatic
    fun toJson(o: Any?) = toJson(o, true)


    fun map2ModelJson(map: Map<String, Any?>, isSinglePoint: Boolean = true): String? {
        // Unlike the other methods, this builds a fresh Gson on each call instead of using
        // GsonUtils. Complex-key serialization writes any nested map whose keys serialize to JSON
        // objects or arrays as an array of key-value pairs.
        if (!isSinglePoint) return GsonBuilder().enableComplexMapKeySerialization().create().toJson(map)
        try {
            return GsonBuilder().enableComplexMapKeySerialization().create().toJson(map)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

}

/** GsonUtilsWrapper.fromJsonByType for callers that import the function. */
fun <T> fromJsonByType(json: String?, type: Type): T? = GsonUtilsWrapper.fromJsonByType(json, type)

/** This object as JSON. */
fun Any?.toJson(): String? = GsonUtilsWrapper.toJson(this)
