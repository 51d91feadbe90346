package com.selbenex.evzh.charging.flutter;

import lazyinit.LazyValue;

public abstract class FlutterDelegateHolder  {

    /**
     * Built on the first getValue() and shared for the whole process. Startup reads it when
     * installing the boost plugin delegate.
     */
    public static final LazyValue flutterBoostDelegate =kotlin.a_2.b(FlutterManager$flutterBoostDelegate$2.instance);




}
