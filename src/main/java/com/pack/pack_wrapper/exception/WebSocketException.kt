/*
 * Subtype of BaseException forwarding an optional message and cause to its parent.
 */
package com.pack.pack_wrapper.exception

class WebSocketException(message: String? = null, cause: Throwable? = null) :
    BaseException(message, cause)
