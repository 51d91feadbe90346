/*
 * Describes UserEntity to the ObjectBox store. It holds a Property per stored field, the full
 * array with id first, and the factory and id getter used to make UserEntityCursor instances and
 * read ids. The static block builds every Property against __INSTANCE. The cursor tags values with
 * these Property ids, and getIdProperty depends on id being slot 0.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserEntity_ implements EntityInfo<UserEntity> {

    public static final CursorFactory<UserEntity> __CURSOR_FACTORY = UserEntityCursor::new;

    public static final IdGetter<UserEntity> __ID_GETTER = UserEntity::getId;

    /**
     * Declared above the static block so it is set before any Property is built with it.
     */
    public static final UserEntity_ __INSTANCE = new UserEntity_();

    public static final Property<UserEntity> userId;

    public static final Property<UserEntity> name;

    public static final Property<UserEntity> phone;

    public static final Property<UserEntity> userSrcType;

    public static final Property<UserEntity> status;

    public static final Property<UserEntity> faceUrl;

    public static final Property<UserEntity> token;

    public static final Property<UserEntity> firstName;

    public static final Property<UserEntity> lastName;

    public static final Property<UserEntity> selectDeviceNumber;

    public static final Property<UserEntity>[] __ALL_PROPERTIES;

    static {
        // The id property is only listed in the array, not kept as its own field
        Property<UserEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");
        // Ordinals run 1 to 10 in array order, but the property ids do not follow them: name is 5,
        // phone 12, token 6. The cursor tags values by property id, not by ordinal.
        name = new Property<>(__INSTANCE, 2, 5, String.class, "name");
        phone = new Property<>(__INSTANCE, 3, 12, String.class, "phone");
        userSrcType = new Property<>(__INSTANCE, 4, 13, String.class, "userSrcType");
        // Integer.class makes status nullable, which is why the cursor checks it before unboxing.
        status = new Property<>(__INSTANCE, 5, 14, Integer.class, "status");
        faceUrl = new Property<>(__INSTANCE, 6, 15, String.class, "faceUrl");
        token = new Property<>(__INSTANCE, 7, 6, String.class, "token");
        firstName = new Property<>(__INSTANCE, 8, 7, String.class, "firstName");
        lastName = new Property<>(__INSTANCE, 9, 8, String.class, "lastName");
        selectDeviceNumber = new Property<>(__INSTANCE, 10, 10, String.class, "selectDeviceNumber");
        // The array order must match the ordinals, since getIdProperty returns slot 0 as the id
        // property.
        __ALL_PROPERTIES = new Property[]{
                id,
                userId,
                name,
                phone,
                userSrcType,
                status,
                faceUrl,
                token,
                firstName,
                lastName,
                selectDeviceNumber
        };
    }

    @Override
    public final Property<UserEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<UserEntity> getEntityClass() {
        return UserEntity.class;
    }

    @Override
    public final CursorFactory<UserEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<UserEntity> getIdGetter() {
        return __ID_GETTER;

    }

    @Override
    public final String getEntityName() {
        return "UserEntity";
    }

    @Override
    public final String getDbName() {
        return "UserEntity";
    }

    @Override
    public final int getEntityId() {
        return 10;
    }

    @Override
    public final Property<UserEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
