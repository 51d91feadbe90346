package com.google.android.gms.internal.mlkit_vision_barcode

import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.selbenex.evzh.charging.data.model.EvErrorResponse
import com.selbenex.evzh.charging.data.net.NetFaultTypeEnum

/** Messages and fault codes of failed requests. */
object NetErrorHelper {
    /** The message to show for a failure: the text of the backend's fault code, else the failure's own. */
    @JvmStatic
    fun message(e: Throwable): String {
        val fault = NetFaultTypeEnum.values().firstOrNull { it.code == status(e) }
        return fault?.let { AppGlobals.app().getString(it.messageResId) } ?: e.message ?: e.javaClass.simpleName
    }

    /** Whether the backend answered the failed request with this fault code. */
    @JvmStatic
    fun isFault(e: Throwable, type: NetFaultTypeEnum): Boolean = status(e) == type.code

    private fun status(e: Throwable): Int? = when (e) {
        is ServerResponseException -> (e.tag as? EvErrorResponse)?.status
        is ResponseException -> e.tag as? Int
        is NetException -> null
        else -> null
    }
}
