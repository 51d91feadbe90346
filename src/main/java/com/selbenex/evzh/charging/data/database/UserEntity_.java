package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import datasource.EvDataSource;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import boxinternal.CursorFactory;
import boxinternal.IdGetter;

/**
 * Metadata for UserEntity; every accessor below returns the same static object on each call.
 */
public final class UserEntity_ implements EntityInfo<UserEntity> {

    public static final EvDataSource __CURSOR_FACTORY = new EvDataSource(6);

    /**
     * UserEntityCursor.ID_GETTER refers to this instance and declares it as pa_2, so the two types
     * must stay in step.
     */
    public static final pa_2 __ID_GETTER = new pa_2(6);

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
        Property<UserEntity> id = new Property<>(1, "id", "id");
        // The numbers jump: 2, 5, 12 to 15, then 6 to 8 and 10, while 3, 4, 9 and 11 are unused.
        // The array follows the listing order, not these numbers.
        userId = new Property<>(2, "userId", "userId");
        name = new Property<>(5, "name", "name");
        phone = new Property<>(12, "phone", "phone");
        userSrcType = new Property<>(13, "userSrcType", "userSrcType");
        status = new Property<>(14, "status", "status");
        faceUrl = new Property<>(15, "faceUrl", "faceUrl");
        token = new Property<>(6, "token", "token");
        firstName = new Property<>(7, "firstName", "firstName");
        lastName = new Property<>(8, "lastName", "lastName");
        selectDeviceNumber = new Property<>(10, "selectDeviceNumber", "selectDeviceNumber");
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

    /**
     * Returns the shared array itself, not a copy, so a write into it is seen by every later
     * caller.
     */
    @Override
    public Property<UserEntity>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<UserEntity> r() {
        return UserEntity.class;
    }

    @Override
    public CursorFactory A() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter h() {
        return __ID_GETTER;

    }

    @Override
    public String y() {
        return "UserEntity";
    }

}
