package com.selbenex.evzh.config

import app.config.HostParams

/**
 * Object whose invoke returns a new HostParams each call, typed Any.
 */
internal object ConfigHostParams2 : () -> Any {
    override fun invoke(): Any = HostParams()
}
