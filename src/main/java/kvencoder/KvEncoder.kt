package kvencoder

/** Encodes an object type for the KV store; the app's stores register none. */
interface KvEncoder
