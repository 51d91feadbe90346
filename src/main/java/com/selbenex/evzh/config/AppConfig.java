/*
 * Holds configuration groups, each created lazily on first access, with a typed accessor for the
 * header parameters.
 */
package com.selbenex.evzh.config;

import app.config.HeaderParams;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppConfig {

    private static final Lazy appParams = LazyKt.lazy(ConfigAppParams2.INSTANCE);
    public static final Lazy hostParams = LazyKt.lazy(ConfigHostParams2.INSTANCE);
    public static final Lazy headerParams = LazyKt.lazy(ConfigHeaderParams2.INSTANCE);

    public static final Lazy thirdParams = LazyKt.lazy(ConfigThirdParams2.INSTANCE);

    public static HeaderParams getHeaderParams() {
        // Casts the lazily built value; the first call triggers its creation.
        return (HeaderParams) headerParams.getValue();
    }
}
