/*
 * Writes UserEntity objects through an ObjectBox cursor in three native collect calls. Two
 * four-string calls carry the eight string fields, and a final long-slot call carries userId and
 * status, completes the write and returns the id that put sets on the entity. Each value is tagged
 * with a property id copied from UserEntity_. A null string or status gets id 0 so that collect
 * skips it.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class UserEntityCursor extends Cursor<UserEntity> {
    public static final IdGetter<UserEntity> ID_GETTER = UserEntity_.__ID_GETTER;

    public static final int __ID_userId = UserEntity_.userId.id;
    public static final int __ID_name = UserEntity_.name.id;
    public static final int __ID_phone = UserEntity_.phone.id;
    public static final int __ID_userSrcType = UserEntity_.userSrcType.id;
    public static final int __ID_status = UserEntity_.status.id;
    public static final int __ID_faceUrl = UserEntity_.faceUrl.id;
    public static final int __ID_token = UserEntity_.token.id;
    public static final int __ID_firstName = UserEntity_.firstName.id;
    public static final int __ID_lastName = UserEntity_.lastName.id;
    public static final int __ID_selectDeviceNumber = UserEntity_.selectDeviceNumber.id;

    @Override
    public long getId(UserEntity o) {
        UserEntity entity = (UserEntity) o;
        return entity.getId();
    }

    @Override
    public long put(UserEntity o) {
        UserEntity entity = (UserEntity) o;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String phone = entity.getPhone();
        int __id13 = phone != null ? __ID_phone : 0;
        String userSrcType = entity.getUserSrcType();
        int __id14 = userSrcType != null ? __ID_userSrcType : 0;
        String faceUrl = entity.getFaceUrl();
        int __id15 = faceUrl != null ? __ID_faceUrl : 0;
        // Flag 1 opens the write, and the key is 0 until the completing call. This call takes
        // name, phone, userSrcType and faceUrl.
        collect400000(this.cursor, 0, 1, __id2, name, __id13, phone, __id14,
                userSrcType, __id15, faceUrl);
        String token = entity.getToken();
        int __id6 = token != null ? __ID_token : 0;
        String firstName = entity.getFirstName();
        int __id7 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id8 = lastName != null ? __ID_lastName : 0;
        String selectDeviceNumber = entity.getSelectDeviceNumber();
        int __id10 = selectDeviceNumber != null ? __ID_selectDeviceNumber : 0;
        // Flag 0 adds the other four strings to the same open write; there are eight strings and
        // each call fits four.
        collect400000(this.cursor, 0, 0, __id6, token, __id7, firstName, __id8, lastName,
                __id10, selectDeviceNumber);
        Integer status = entity.getStatus();
        int id14 = status != null ? __ID_status : 0;
        // Flag 2 completes the write under the entity id. The int status rides in a long slot and
        // is unboxed only when non-null; a null status sends id 0 and value 0.
        long id = collect004000(this.cursor, entity.getId(), 2, UserEntityCursor.__ID_userId, entity.getUserId(), id14,
                id14 != 0 ? status : 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }


    public UserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntity_.__INSTANCE, boxStore);
    }

}
