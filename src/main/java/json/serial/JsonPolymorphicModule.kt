/*
 * Validates, while the module is constructed, each serializer held in the nested maps of module.b
 * against the given JSON configuration, and throws IllegalArgumentException at the first one that
 * breaks a rule. JsonModuleCollector receives configuration and module before this init block
 * runs. When module equals fc.b_2.a, no check is made at all.
 */
package json.serial

import kotlin.reflect.KClass

class JsonPolymorphicModule(configuration: JsonConfig, module: fc.a_2) :
    JsonModuleCollector(configuration, module) {

    init {
        if (module != fc.b_2.a) {
            val discriminator = configuration.classDiscriminator
            // Each value of module.a is handed to e_2.y, and its key is ignored.
            module.a.forEach { (_, provider) ->
                android.support.v4.media.e_2.y(provider)
            }
            module.b.forEach { (base, classMap) ->
                classMap as Map<KClass<*>, zb.b_2<*>>
                // Every serializer in the inner map is checked. The outer key, base, is only cast
                // and is not checked.
                classMap.forEach { (actual, serializer) ->
                    base as KClass<Any>
                    actual as KClass<Any>
                    serializer as zb.b_2<Any>
                    val descriptor = serializer.descriptor
                    val kind = descriptor.d()
                    // A kind that is an ac.d_2 or equals ac.j_2.a is rejected whatever
                    // useArrayPolymorphism says.
                    require(kind !is ac.d_2 && kind != ac.j_2.a) {
                        "Serializer for ${actual.simpleName} can't be registered as a subclass for polymorphic serialization " +
                                "because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class."
                    }
                    // The checks below run only when useArrayPolymorphism is false. With it true,
                    // any kind that passed the check above is accepted.
                    if (!configuration.useArrayPolymorphism) {
                        require(
                            !(kind == ac.m_2.b || kind == ac.m_2.c || kind is ac.f || kind is ac.k_2)
                        ) {
                            "Serializer for ${actual.simpleName} of kind $kind cannot be serialized polymorphically with class discriminator."
                        }
                        // Check for conflicts with class discriminator
                        for (index in 0 until descriptor.h()) {
                            // Names are compared exactly with the discriminator. With
                            // discriminator "type", elements ["id", "type"] throw at index 1,
                            // while "Type" would pass.
                            val elementName = descriptor.i(index)
                            if (elementName == discriminator) {
                                throw IllegalArgumentException(
                                    "Polymorphic serializer for $actual has property '$elementName' that conflicts " +
                                            "with JSON class discriminator. You can either change class discriminator in JsonConfiguration, " +
                                            "rename property with @SerialName annotation or fall back to array polymorphism"
                                )
                            }
                        }
                    }
                }
            }
            module.c.forEach { (base, defaultSerializerProvider) ->
                base as KClass<Any>
                defaultSerializerProvider as (Any) -> Any?
            }
            module.e.forEach { (base, defaultDeserializerProvider) ->
                base as KClass<Any>
                defaultDeserializerProvider as (String?) -> Any?
            }
        }
    }
}
