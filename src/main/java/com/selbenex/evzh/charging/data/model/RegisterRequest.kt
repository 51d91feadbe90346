/*
 * Carries registration form values, encodable by kotlinx.serialization and also as a Java
 * serialized object.
 */
package com.selbenex.evzh.charging.data.model

import kotlinx.serialization.Serializable

/**
 * Only authen is required; every other field defaults and stays mutable, so callers can fill them
 * later.
 */
@Serializable
data class RegisterRequest(

    val authen: String,
    var hideCode: String = "",
    var firstName:String = "",
    var lastName:String = "",
    var pwd:String = "",
    var confirmPwd:String = "",
    var timeZone:Int = 0,
    var localTime:String = "",
) : java.io.Serializable
