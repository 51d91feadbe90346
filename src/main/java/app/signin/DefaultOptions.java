/*
 * Options value with one shared DEFAULT instance and no fields. Any two instances compare equal
 * when the fixed ObjectUtils checks pass. hashCode always hashes the same constant nine-element
 * array, so every instance has the same hash.
 */
package app.signin;

import java.util.Arrays;

import app.api.ApiOptions;
import coroutines.ObjectUtils;

public final class DefaultOptions implements ApiOptions {


    public static final DefaultOptions DEFAULT = new DefaultOptions();

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DefaultOptions)) {
            return false;
        } else {
            return ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null) && ObjectUtils.areEqual(null, null);
        }
    }



    public int hashCode() {
        Object[] values = new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null};
        return Arrays.hashCode(values);
    }

}
