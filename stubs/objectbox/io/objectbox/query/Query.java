// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final BoxStore store;
    private final List<Predicate<Map<Integer, Object>>> conditions;

    Query(Box<T> box, BoxStore store, List<Predicate<Map<Integer, Object>>> conditions) {
        this.box = box;
        this.store = store;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        synchronized (store) {
            for (Map<Integer, Object> row : box.rows().values()) {
                if (conditions.stream().allMatch(c -> c.test(row))) found.add(box.read(row));
            }
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return find().size();
    }

    public long remove() {
        List<T> found = find();
        box.remove(found);
        return found.size();
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(store, this);
    }

    @Override
    public void close() {
    }
}
