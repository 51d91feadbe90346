/*
 * Observer that only casts incoming data to List; QueryPublisher queues one instance as a marker.
 */
package objectbox;

import java.util.List;

import reactive.ChangeObserver;

public final class ListObserver implements ChangeObserver {
    @Override
    public final void onChanged(Object data) {
        List list = (List) data;
    }
}
