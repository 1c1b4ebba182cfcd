/*
 * Subtype of BaseException; message and cause are optional and passed through unchanged.
 */
package com.pack.pack_wrapper.exception

class RxException(message: String? = null, cause: Throwable? = null) : BaseException(message, cause)
