/*
 * Stores the injected ConfigModel. Reading configModel, debug or release before init throws
 * UninitializedPropertyAccessException.
 */
package com.pack.pack_wrapper.config

import com.pack.pack_wrapper.model.ConfigModel

/**
 * 自定义依赖 config
 */
object PackConfig {
    private lateinit var sConfigModel: ConfigModel

    fun init(configModel: ConfigModel) {
        sConfigModel = configModel
    }

    val configModel: ConfigModel get() = sConfigModel

    fun debug() = configModel.debug
    fun release() = !debug()
}
