package com.selbenex.evzh.charging.data.net

import json.serial.f

// Builder block for the converter's Json decoder.
object JsonDecoderConfig : (f) -> Unit {
    /**
     * Mutates the passed builder in place and sets both flags to true.
     */
    override fun invoke(builder: f) {
        builder.c = true
        builder.h = true
    }

}
