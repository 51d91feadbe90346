/*
 * Wraps a callback as a function object whose invoke just runs it.
 */
package com.selbenex.evzh.charging.utils

class AgreementClick1(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
