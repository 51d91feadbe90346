package com.selbenex.evzh.config

import app.config.HeaderParams

/**
 * Object whose invoke returns a new HeaderParams each call, typed Any.
 */
internal object ConfigHeaderParams2 : () -> Any {
    override fun invoke(): Any = HeaderParams()
}
