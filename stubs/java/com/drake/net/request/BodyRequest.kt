// Stand-in for Drake Net (com.drake.net, not served here): a request that carries a body (POST).
package com.drake.net.request

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BodyRequest : BaseRequest() {
    var body: RequestBody? = null

    override fun body(): RequestBody = body ?: ByteArray(0).toRequestBody(null)

    /** The pairs as one JSON object. */
    fun json(vararg body: Pair<String, Any?>) {
        this.body = JSONObject(body.toMap()).toString().toRequestBody(MediaConst.JSON)
    }
}
