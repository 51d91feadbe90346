/*
 * Decodes the next JSON element and returns it only when it is a JsonPrimitive. The descriptor
 * registers this type name with kind ac.e_2.i.
 */
package json.serial

import com.google.android.gms.internal.mlkit_vision_barcode.b2_2
import com.google.android.gms.internal.mlkit_vision_barcode.ga_2
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializer that reads a [JsonPrimitive] from a JSON decoder.
 */
object JsonPrimitiveSerializer : zb.b_2<JsonPrimitive> {
    override val descriptor: ac.g_2 = kotlinx.serialization.descriptors.b_2.c(
        "kotlinx.serialization.json.JsonPrimitive",
        ac.e_2.i
    )

    override fun deserialize(decoder: bc.c_2): JsonPrimitive {
        val element = b2_2.b(decoder).l()
        // Any other element, such as an object or array, throws what ga_2.d builds from the
        // element text and -1, rather than a ClassCastException.
        if (element !is JsonPrimitive) throw ga_2.d(
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
            element.toString(),
            -1
        )
        return element
    }
}
