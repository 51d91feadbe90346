// Stand-in for Drake Net (com.drake.net, not served here): the exceptions the converters throw.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException @JvmOverloads constructor(
    val response: Response?,
    message: String? = null,
    cause: Throwable? = null,
    var tag: Any? = null
) : IOException(message, cause)

/** The body could not be converted into the requested type. */
class ConvertException @JvmOverloads constructor(
    response: Response?, message: String? = null, cause: Throwable? = null, tag: Any? = null
) : NetException(response, message, cause, tag)

/** The server answered, but with an error status in the body. */
class ResponseException @JvmOverloads constructor(
    response: Response?, message: String? = null, cause: Throwable? = null, tag: Any? = null
) : NetException(response, message, cause, tag)

/** The server answered with an HTTP error code. */
class ServerResponseException @JvmOverloads constructor(
    response: Response?, message: String? = null, cause: Throwable? = null, tag: Any? = null
) : NetException(response, message, cause, tag)
