/*
 * Routes every static reflection call through one factory chosen at class initialization: the
 * class lookup, both property wrappers and both typeOf variants delegate to FACTORY. The typeOf
 * variants first turn the Java class into a ReflectClass, then pass an empty list or a one-element
 * list of projections.
 */
package kotlin.jvm.internal;

import java.util.Collections;

import kotlin.reflect.jvm.internal.w_2;

import reflection.ReflectClass;
import reflection.ReflectMutableProperty1;
import reflection.ReflectProperty1;
import reflection.ReflectType;
import reflection.ReflectTypeProjection;

public abstract class Reflection {
    public static final l_2 FACTORY;

    // Uses the full reflection factory when it can be created, else the plain one.
    static {
        l_2 factory = null;
        try {
            // The unreachable throw keeps ClassNotFoundException a legal catch type. A failed
            // instantiation or cast leaves factory null and selects new l_2().
            if (false) {
                throw (ClassNotFoundException) null;
            }
            factory = (l_2) w_2.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        FACTORY = factory == null ? new l_2() : factory;
    }

    public static ReflectClass getOrCreateKotlinClass(Class cls) {
        return FACTORY.b(cls);
    }

    public static ReflectMutableProperty1 mutableProperty1(MutablePropertyReference1 mutablePropertyReference1) {
        return FACTORY.d(mutablePropertyReference1);
    }

    public static ReflectProperty1 property1(PropertyReference1 propertyReference1) {
        return FACTORY.f(propertyReference1);
    }

    public static ReflectType typeOf(Class cls) {
        return FACTORY.i(getOrCreateKotlinClass(cls), Collections.emptyList());
    }

    public static ReflectType typeOfWithArguments(Class cls, ReflectTypeProjection projection) {
        return FACTORY.i(getOrCreateKotlinClass(cls), Collections.singletonList(projection));
    }
}
