/*
 * A function object that passes each call on to the callback it was built with.
 */
package com.selbenex.evzh.charging.utils

class AgreementClick2(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
