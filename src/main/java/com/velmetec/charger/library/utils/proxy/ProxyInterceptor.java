package com.velmetec.charger.library.utils.proxy;

import java.lang.reflect.Method;

/**
 * Sees a call to a proxied client before it runs; true means the call was taken over.
 */
public interface ProxyInterceptor {
    boolean onIntercept(Object object, Method method, Object[] args);
}
