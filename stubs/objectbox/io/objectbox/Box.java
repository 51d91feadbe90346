// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public long put(T entity) {
        long id;
        synchronized (store) {
            id = store.cursor(info).put(entity);
        }
        store.changed();
        return id;
    }

    public void put(Collection<T> entities) {
        for (T entity : entities) put(entity);
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = store.table(info.getEntityClass()).get(id);
            return row == null ? null : store.read(info, row);
        }
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        synchronized (store) {
            for (Map<Integer, Object> row : store.table(info.getEntityClass()).values()) all.add(store.read(info, row));
        }
        return all;
    }

    public long count() {
        synchronized (store) {
            return store.table(info.getEntityClass()).size();
        }
    }

    public boolean remove(long id) {
        boolean removed;
        synchronized (store) {
            removed = store.table(info.getEntityClass()).remove(id) != null;
        }
        store.changed();
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        for (T entity : entities) remove(entity);
    }

    public void removeAll() {
        synchronized (store) {
            store.table(info.getEntityClass()).clear();
        }
        store.changed();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, store, info);
    }

    /** The stored values of each object, for queries. */
    public Map<Long, Map<Integer, Object>> rows() {
        return store.table(info.getEntityClass());
    }

    public T read(Map<Integer, Object> row) {
        return store.read(info, row);
    }
}
