/*
 * Each getter takes a default; in KvStore it is returned when the key holds no value, so a missing
 * key never yields null.
 */
package kvstore

/** A store of typed values by key. */
interface KeyValueStore {
    fun getLong(key: String, defValue: Long): Long
    fun putLong(key: String, value: Long)
    fun getString(key: String, defValue: String): String
    fun putString(key: String, value: String)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getDouble(key: String, defValue: Double): Double
    fun putDouble(key: String, value: Double)
}
