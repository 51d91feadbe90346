// Stand-in for DRouter's @Router (DRouter is not served here): marks the activity that a
// scheme://host/path uri opens; com.didi.drouter.router.Request looks it up at run time.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String scheme() default "";

    String host() default "";

    String path() default "";
}
