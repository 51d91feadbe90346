// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private final AtomicLong handles = new AtomicLong();
    private volatile boolean closed;

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            infos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new TreeMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (!infos.containsKey(entityClass)) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, (EntityInfo<T>) infos.get(c)));
    }

    public void close() {
        // Only the flag changes here: rows, boxes and subscriptions stay, and later reads and
        // writes still succeed, unlike ObjectBox, whose closed store rejects further use.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public synchronized void removeAllObjects() {
        for (Map<Long, Map<Integer, Object>> table : tables.values()) table.clear();
        changed();
    }

    <T> Cursor<T> cursor(EntityInfo<T> info) {
        return info.getCursorFactory().createCursor(null, handles.incrementAndGet(), this);
    }

    synchronized TreeMap<Long, Map<Integer, Object>> table(Class<?> entityClass) {
        return tables.get(entityClass);
    }

    /** Runs the subscription's query again and hands the result to its observer. */
    public <T> DataSubscription subscribe(Query<T> query, DataObserver<List<T>> observer) {
        Runnable entry = () -> observer.onData(query.find());
        observers.add(entry);
        // The first result reaches the observer on the calling thread before this returns, and
        // later results arrive on whichever thread writes, unlike ObjectBox, which delivers query
        // results on its own background threads.
        entry.run();
        return new DataSubscription() {
            public void cancel() {
                observers.remove(entry);
            }

            public boolean isCanceled() {
                return !observers.contains(entry);
            }
        };
    }

    /** Every subscription's query runs again after any write. */
    void changed() {
        for (Runnable entry : observers) entry.run();
    }

    /** Builds an entity from its stored values: the no-arg constructor and fields, else the all-properties one. */
    <T> T read(EntityInfo<T> info, Map<Integer, Object> row) {
        Property<T>[] props = info.getAllProperties();
        Class<T> type = info.getEntityClass();
        try {
            try {
                Constructor<T> noArg = type.getDeclaredConstructor();
                noArg.setAccessible(true);
                T entity = noArg.newInstance();
                for (Property<T> p : props) {
                    Field field = type.getDeclaredField(p.name);
                    field.setAccessible(true);
                    Object value = convert(row.get(p.id), field.getType());
                    if (value != null || !field.getType().isPrimitive()) field.set(entity, value);
                }
                return entity;
            } catch (NoSuchMethodException e) {
                for (Constructor<?> all : type.getDeclaredConstructors()) {
                    Class<?>[] params = all.getParameterTypes();
                    if (params.length != props.length) continue;
                    Object[] args = new Object[params.length];
                    for (int i = 0; i < params.length; i++) {
                        Object value = convert(row.get(props[i].id), params[i]);
                        args[i] = value != null || !params[i].isPrimitive() ? value : convert(0L, params[i]);
                    }
                    all.setAccessible(true);
                    return type.cast(all.newInstance(args));
                }
                throw e;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type, e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        return value;
    }
}
