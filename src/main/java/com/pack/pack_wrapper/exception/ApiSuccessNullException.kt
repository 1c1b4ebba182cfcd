/*
 * BaseException subtype taking an optional message and cause, both null by default.
 */
package com.pack.pack_wrapper.exception

class ApiSuccessNullException(message: String? = null, cause: Throwable? = null) : BaseException(message, cause)
