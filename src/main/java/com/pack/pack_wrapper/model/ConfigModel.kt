/*
 * Immutable bundle of app settings; the observers here read its throwableHandler through
 * PackConfig.configModel.
 */
package com.pack.pack_wrapper.model

import com.pack.pack_wrapper.exception.ThrowableHandler

data class ConfigModel(
    val debug: Boolean,
    val fileAuthority: String,
    val fileRootPath: String,
    val splashActivity: Class<*>,
    val loginActivity: Class<*>,
    val channel: String,
    val throwableHandler: ThrowableHandler
)
