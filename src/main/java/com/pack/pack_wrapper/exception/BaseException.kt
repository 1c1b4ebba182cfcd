/*
 * Open base of the module's exceptions; it hands message and cause to Exception unchanged.
 */
package com.pack.pack_wrapper.exception

open class BaseException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
