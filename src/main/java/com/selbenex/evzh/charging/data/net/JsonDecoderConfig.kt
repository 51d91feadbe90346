package com.selbenex.evzh.charging.data.net

import kotlinx.serialization.json.JsonBuilder

// Builder block for the converter's Json decoder.
object JsonDecoderConfig : (JsonBuilder) -> Unit {
    /**
     * Mutates the passed builder in place so unknown keys are skipped and invalid values fall back to defaults.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
    }

}
