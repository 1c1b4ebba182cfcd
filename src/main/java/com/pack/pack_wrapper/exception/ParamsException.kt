package com.pack.pack_wrapper.exception

/**
 * 参数异常，eg： 传入参数为null时或者错误范畴时
 */
class ParamsException(message: String? = null, cause: Throwable? = null) :
    BaseException(message, cause)
