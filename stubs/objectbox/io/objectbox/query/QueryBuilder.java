// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final BoxStore store;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box, BoxStore store, EntityInfo<T> info) {
        this.box = box;
        this.store = store;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> row.get(property.id) instanceof Number && ((Number) row.get(property.id)).longValue() == value);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(row -> row.get(property.id) instanceof String && (order == StringOrder.CASE_SENSITIVE
                ? value.equals(row.get(property.id)) : value.equalsIgnoreCase((String) row.get(property.id))));
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, store, new ArrayList<>(conditions));
    }
}
