/*
 * Returns true for every caller, with no check of the platform level at runtime.
 */
package com.velmetec.charger.library.utils;

public class Version {
    public static boolean isMarshmallow() {
        return true;
    }
}
