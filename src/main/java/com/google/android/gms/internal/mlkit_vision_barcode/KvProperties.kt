/*
 * Lets a settings subclass declare plain Kotlin properties whose reads and writes go straight to a
 * key-value store. Each kv* factory builds a Pref delegate from one key, a typed getter with its
 * default, and the matching put. Every access calls store() again, so a subclass may return a
 * different store over time.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kvstore.KeyValueStore

/** Base of the KV-backed settings: properties delegate to values of the store that [store] returns. */
abstract class KvProperties {
    abstract fun store(): KeyValueStore

    val prefs: KeyValueStore
        get() = store()

    /** One value of the store under [key]. */
    class Pref<T>(
        @JvmField val key: String,
        private val read: KeyValueStore.(String) -> T,
        private val write: KeyValueStore.(String, T) -> Unit
    ) : ReadWriteProperty<KvProperties, T> {
        override fun getValue(thisRef: KvProperties, property: KProperty<*>): T = thisRef.store().read(key)
        override fun setValue(thisRef: KvProperties, property: KProperty<*>, value: T) = thisRef.store().write(key, value)
    }

    /**
     * For example, kvLong("k", 0L) reads with getLong("k", 0L) and writes with putLong("k",
     * value).
     */
    protected fun kvLong(key: String, default: Long) = Pref(key, { getLong(it, default) }, KeyValueStore::putLong)
    protected fun kvString(key: String, default: String) = Pref(key, { getString(it, default) }, KeyValueStore::putString)
    protected fun kvBoolean(key: String, default: Boolean) = Pref(key, { getBoolean(it, default) }, KeyValueStore::putBoolean)
    protected fun kvDouble(key: String, default: Double) = Pref(key, { getDouble(it, default) }, KeyValueStore::putDouble)
}
