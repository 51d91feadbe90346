package com.selbenex.evzh.charging.data.kv;

import com.google.android.gms.internal.mlkit_vision_barcode.KvProperties;

import kvstore.KeyValueStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class KvStorage extends KvProperties {
    /**
     * Holds the store returned by store(); GlobalStorageKv2 receives this instance to build it.
     */
    public final Lazy kvLazy = LazyKt.lazy(new GlobalStorageKv2(this));

    @Override
    public final KeyValueStore store() {
        return (KeyValueStore) kvLazy.getValue();
    }
}
