// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> implements Closeable {
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    private static final int FIRST = 1, COMPLETE = 2;

    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    /** Keeps the (property id, value) pairs of one put; the last call (flag COMPLETE) stores them under the id. */
    private static long collect(long handle, long key, int flags, Object... pairs) {
        Cursor<?> c = OPEN.get(handle);
        if ((flags & FIRST) != 0) c.row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            int id = (Integer) pairs[i];
            if (id != 0) c.row.put(id, pairs[i + 1]);
        }
        if ((flags & COMPLETE) == 0) return 0;
        TreeMap<Long, Map<Integer, Object>> table = c.boxStoreForEntities.table(c.entityInfo.getEntityClass());
        // A key of 0 gets one more than the highest stored id, so an id freed from the top is
        // given out again (rows 1 to 3, remove 3, next put gets 3), unlike ObjectBox, which does
        // not reuse ids.
        long id = key != 0 ? key : (table.isEmpty() ? 1 : table.lastKey() + 1);
        c.row.put(c.entityInfo.getIdProperty().id, id);
        table.put(id, c.row);
        // One complete put closes the cursor here, unlike ObjectBox, where a cursor stays open for
        // further puts until it is closed.
        c.close();
        return id;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3, idInt1, valueInt1,
                idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idLong4, valueLong4);
    }
}
