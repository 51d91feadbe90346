/*
 * Gathers, for one target class, the route entries of type 6 from the loaded route table into a
 * sorted list.
 */
package app.route;

import routing.RouteMeta;
import routing.RouteTable;

import com.didi.drouter.router.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects the routes of type 6 registered for a target class, sorted.
 */
public final class ServiceRouteRegistry {

    public static final ConcurrentHashMap<Class<?>, ServiceRouteRegistry> classCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ServiceRouteRegistry> routeCache = new ConcurrentHashMap<>();

    public final String key;
    public final Class<?> targetClass;

    public final ArrayList<RouteMeta> interceptors = new ArrayList<>();

    public ServiceRouteRegistry(Class<?> targetClass) {
        this.key = "";
        this.targetClass = targetClass;
        // Loading comes first because the lookup below reads routesByClass.
        RouteTable.load();

        // load interceptors
        Set<RouteMeta> iRouteMetaSet = (Set<RouteMeta>) RouteTable.routesByClass.get(targetClass);
        if (iRouteMetaSet == null) {
            // A class with no entries gets an empty set, so the loop adds nothing and the list
            // stays empty.
            iRouteMetaSet = Collections.emptySet();
        }
        for (RouteMeta iRouteMeta : iRouteMetaSet) {
            if (iRouteMeta.type == 6) {
                interceptors.add(iRouteMeta);
            }
        }

        // Sorting runs once, after filtering, so the list is in sorted order when the constructor
        // returns.
        Collections.sort(interceptors, new g_2(null));
    }

}
