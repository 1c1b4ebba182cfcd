package com.pack.pack_wrapper.exception

/**
 * 为了区分调试bug和正常使用时的bug，固使用该异常去区分
 */
class ReleaseException(message: String? = null, cause: Throwable? = null) :
    BaseException(message, cause)
