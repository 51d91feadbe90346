package kvstore

import kvencoder.KvEncoder

/** Names one store (a directory and a file name); [instances] keeps one open store per path and name. */
class KvBuilder(val path: String, val name: String) {
    var encoders: Array<KvEncoder> = arrayOf()

    companion object {
        val instances: MutableMap<String, KvStore> = HashMap()
    }
}
