package com.selbenex.evzh.config;

import app.config.HeaderParams;

import util.Lazy;

public abstract class AppConfig {

    private static final Lazy appParams = kotlin.a_2.b(Config$appParams$2.INSTANCE);
    public static final Lazy hostParams = kotlin.a_2.b(Config$hostParams$2.INSTANCE);
    public static final Lazy headerParams = kotlin.a_2.b(Config$headerParams$2.INSTANCE);

    public static final Lazy thirdParams = kotlin.a_2.b(Config$thirdParams$2.INSTANCE);

    /**
     * The cast throws ClassCastException if headerParams yields anything other than HeaderParams.
     */
    public static HeaderParams getHeaderParams() {
        return (HeaderParams) headerParams.getValue();
    }
}
