/*
 * Creates a fresh default Gson instance on each invocation, with no custom configuration.
 */
package com.selbenex.evzh.charging.flutter.channel

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
