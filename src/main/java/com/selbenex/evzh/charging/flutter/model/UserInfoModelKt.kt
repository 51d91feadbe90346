/*
 * Copies a stored UserEntity into a serializable UserInfoModel; Java callers reach it as a static
 * method on UserInfoModelKt.
 */
@file:JvmName("UserInfoModelKt")

package com.selbenex.evzh.charging.flutter.model

import com.selbenex.evzh.charging.data.database.UserEntity

/**
 * userId becomes id, and the other six fields keep their names.
 */
fun UserEntity.toUserInfoModel(): UserInfoModel {
    return UserInfoModel(
        id = this.userId,
        name = this.name,
        phone = this.phone,
        faceUrl = this.faceUrl ,
        userSrcType = this.userSrcType,
        status = this.status,
        token = this.token
    )
}
