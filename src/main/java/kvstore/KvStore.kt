/*
 * Keeps every value as text in a java.util.Properties map read once from the file when the store
 * is built. Each put updates the map and then rewrites the whole file, while gets read only the
 * map. Both run under the instance's lock, so one store's reads and writes do not interleave.
 */
package kvstore

import kvencoder.KvEncoder
import java.io.File
import java.util.Properties

/** A key-value store kept in one properties file ([path]/[name].kv), written on every change. */
class KvStore(path: String, name: String, encoders: Array<KvEncoder>, mode: Int) : KeyValueStore {
    private val file = File(path, "$name.kv")
    /**
     * A missing file starts the store empty; the file is read only here, so later changes to it on
     * disk are not seen.
     */
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    private fun put(key: String, value: Any) {
        values.setProperty(key, value.toString())
        // Creates the directory when absent, e.g. before the first put under the kv directory.
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
    }

    @Synchronized
    private fun get(key: String): String? = values.getProperty(key)

    /**
     * Typed values are parsed back from their toString text, e.g. 5L is kept as "5"; toBoolean
     * gives false for any text other than "true".
     */
    override fun getLong(key: String, defValue: Long) = get(key)?.toLong() ?: defValue
    override fun putLong(key: String, value: Long) = put(key, value)
    override fun getString(key: String, defValue: String) = get(key) ?: defValue
    override fun putString(key: String, value: String) = put(key, value)
    override fun getBoolean(key: String, defValue: Boolean) = get(key)?.toBoolean() ?: defValue
    override fun putBoolean(key: String, value: Boolean) = put(key, value)
    override fun getDouble(key: String, defValue: Double) = get(key)?.toDouble() ?: defValue
    override fun putDouble(key: String, value: Double) = put(key, value)
}
