/*
 * Runs an ObjectBox query as a Callable and picks the work by mode. Mode 0 fetches all matches
 * through nativeFind, walks the query's relation list for each result, and then sorts with the
 * query's comparator when one is set. Any other mode fetches the first match through
 * nativeFindFirst and returns it, or null when nothing matches.
 */
package objectbox;

import android.support.v4.media.e_2;

import io.objectbox.query.Query;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final Query query;
    public final int mode;

    public QueryCallable(Query query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                {
                    Query query = this.query;
                    List list = query.nativeFind(query.g, query.a.b().b, 0L, 0L);
                    List relations = query.d;
                    if (relations != null) {
                        for (Object entity : list) {
                            Iterator iterator = relations.iterator();
                            // fails with a NullPointerException as soon as a relation is present
                            if (iterator.hasNext()) {
                                e_2.y(iterator.next());
                                throw null;
                            }
                        }
                    }
                    Comparator comparator = query.e;
                    // Sorting happens in Java after the native fetch, so a null comparator keeps
                    // the order that the native call returned.
                    if (comparator != null) {
                        Collections.sort(list, comparator);
                    }
                    return list;
                }
            default:
                {
                    Query query = this.query;
                    Object entity = query.nativeFindFirst(query.g, query.a.b().b);
                    List relations = query.d;
                    // Relations are visited only when an entity was found, so an empty result
                    // returns null without touching the relation list.
                    if (relations != null && entity != null) {
                        for (Object relation : relations) {
                            e_2.y(relation);
                            if (query.d != null) {
                                throw null;
                            }
                        }
                    }
                    return entity;
                }
        }
    }
}
