/*
 * Keeps a resolver collection for a storage manager; only the resolvers are stored, and since the
 * parameter is an EmptyList, iterating them yields nothing.
 */
package resolution;

import com.bumptech.glide.f;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;

import storage.BaseStorage;
import storage.StorageManager;

public final class SamWithReceiverResolvers {
    public final Iterable resolvers;

    public SamWithReceiverResolvers(StorageManager storageManager, EmptyList resolvers) {
        f.h(storageManager, "storageManager");
        f.h(resolvers, "samWithReceiverResolvers");
        this.resolvers = resolvers;
        String label = BaseStorage.label;
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }
}
