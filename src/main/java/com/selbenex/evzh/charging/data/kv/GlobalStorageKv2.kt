/*
 * Returns the shared "user_data" key-value store under StoragePaths.kvPath, built without encoders
 * and reused from KvBuilder.instances when already cached.
 */
package com.selbenex.evzh.charging.data.kv

import kvencoder.KvEncoder
import kvstore.KvBuilder
import kvstore.KvStore
import paths.StoragePaths

internal class GlobalStorageKv2(val storage: KvStorage) : () -> Any {

    val name = "user_data"

    override fun invoke(): Any {
        val builder = KvBuilder(StoragePaths.kvPath, name)
        builder.encoders = arrayOf<KvEncoder>()
        val key = builder.path + builder.name
        val instances = KvBuilder.instances
        // One store per path and name, created under the builder's class lock
        return instances[key] ?: synchronized(KvBuilder::class.java) {
            // Rechecking inside the lock keeps two threads that both missed the first lookup from
            // each creating a store.
            instances[key] ?: KvStore(builder.path, builder.name, builder.encoders, 0).also { instances[key] = it }
        }
    }

}
