// ObjectBox stand-in for Linux on Arm (objectbox-linux, the JVM native library, is served only for x86-64): a small
// in-memory store with the io.objectbox members this project calls, same signatures. Built only by the Maven
// profile objectbox-standin (see README); x86-64 builds use the real objectbox-java.
package io.objectbox;

import java.io.Serializable;

public class Property<ENTITY> implements Serializable {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    public int getId() {
        return id;
    }
}
