/*
 * Names two request modes, NORMAL and AES_V2.
 */
package com.velmetec.charger.library.request.common;

public enum RequestEnum {
    NORMAL,
    AES_V2
}
