// Stand-in for Drake Net (com.drake.net, not served here): turns a response into the requested type.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.Type

interface NetConverter {
    @Throws(IOException::class, JSONException::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Answers String, ByteArray and Response; any other type is left to a custom converter. */
        @JvmField
        val DEFAULT: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R
                ByteArray::class.java -> response.body?.bytes() as R
                Response::class.java -> response as R
                else -> throw ConvertException(response, "No converter for $succeed")
            }
        }
    }
}
