package com.selbenex.evzh.config

import app.config.ThirdPartyParams

/**
 * Object whose invoke returns a new ThirdPartyParams each call, typed Any.
 */
internal object ConfigThirdParams2 : () -> Any {
    override fun invoke(): Any = ThirdPartyParams()
}
