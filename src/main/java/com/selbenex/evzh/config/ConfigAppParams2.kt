/*
 * Object whose invoke returns a new AppParams each call, typed Any.
 */
package com.selbenex.evzh.config

import app.config.AppParams

internal object ConfigAppParams2 : () -> Any {
    override fun invoke(): Any = AppParams()
}
