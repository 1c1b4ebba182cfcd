/*
 * BaseException subtype with an optional message and cause, each defaulting to null.
 */
package com.pack.pack_wrapper.exception

class NoLoginException(message: String? = null, cause: Throwable? = null) :
    BaseException(message, cause)
