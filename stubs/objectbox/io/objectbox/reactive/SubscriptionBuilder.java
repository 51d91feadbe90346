// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox.reactive;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.List;

public class SubscriptionBuilder<T> {
    private final BoxStore store;
    private final Query<?> query;

    public SubscriptionBuilder(BoxStore store, Query<?> query) {
        this.store = store;
        this.query = query;
    }

    /** Delivers the query's result now and again after each change of the store. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DataSubscription observer(DataObserver<T> observer) {
        return store.subscribe((Query) query, (DataObserver<List<Object>>) observer);
    }
}
