/*
 * Keeps observers per entity type id and delivers change events to them on a background task.
 * observe and register attach an observer to one class's type id, found with store.N, or to every
 * id in store.g when the class is null. enqueue adds a ChangeEvent to pendingQueue and submits
 * this object to store.j, unless a run is already scheduled. run then drains the queue and calls
 * onChanged with the class that store.M gives for each changed id. Access to the queue and to the
 * scheduled flag is guarded by the pendingQueue lock.
 */
package app.database;

import app.observer.DataObserver;
import app.observer.ObserverMap;
import app.observer.ObserverRegistry;
import app.observer.ObserverSets;
import io.objectbox.BoxStore;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class ObserverNotifier implements ObserverRegistry, Runnable{
    public final BoxStore store;
    public final ArrayDeque<ChangeEvent> pendingQueue = new ArrayDeque();
    /**
     * True from submission until run finds the queue empty or exits; while it is set, enqueue only
     * appends.
     */
    public volatile boolean scheduled;
    public final ObserverMap observers = new ObserverMap(new HashMap());

    public ObserverNotifier(BoxStore store) {
        this.store = store;
    }

    /**
     * Same mapping as register, but adds the observer through ObserverSets.add on the set returned
     * by observers.get, instead of through observers.addObserver.
     */
    @Override
    public final void observe(DataObserver observer, Object objectClass) {
        ObserverMap observerMap = this.observers;
        BoxStore boxStore = this.store;
        if (objectClass != null) {
            Set observerSet = (Set)observerMap.get(boxStore.N((Class)objectClass));
            ObserverSets.add(observerSet, observer);
        } else {
            // A null class subscribes the observer to every type id in store.g; for ids {1, 2, 5}
            // it is added three times, once per id.
            int[] entityTypeIds = boxStore.g;
            int index = 0;
            int count = entityTypeIds.length;

            while(index < count) {
                Set observerSet = (Set)observerMap.get(entityTypeIds[index]);
                ObserverSets.add(observerSet, observer);
                ++index;
            }

        }
    }

    @Override
    public final void register(DataObserver observer, Object objectClass) {
        ObserverMap observerMap = this.observers;
        BoxStore boxStore = this.store;
        if (objectClass == null) {
            int[] entityTypeIds = boxStore.g;
            int index = 0;
            int count = entityTypeIds.length;

            while(index < count) {
                int entityTypeId = entityTypeIds[index];
                observerMap.addObserver(entityTypeId, observer);
                ++index;
            }

        } else {
            Class entityClass = (Class)objectClass;
            int entityTypeId = boxStore.N(entityClass);
            observerMap.addObserver(entityTypeId, observer);
        }
    }
    public final void enqueue(DataObserver observer, int[] ids) {
        ArrayDeque queue = this.pendingQueue;
        // Appending and testing scheduled share one lock with run's poll, so an event added just
        // as run empties the queue still gets a new submission.
        synchronized(queue) {
            this.pendingQueue.add(new ChangeEvent(observer, ids));
            if(!this.scheduled) {
                this.scheduled=true;
                this.store.j.submit(this);
            }

        }
    }

    @Override
    public void run() {
        try {
            while(true) {
                ChangeEvent event;
                synchronized(this.pendingQueue) {
                    event = this.pendingQueue.pollFirst();
                    // scheduled is cleared inside the same lock as the empty check, which stops
                    // enqueue from skipping a needed submission.
                    if (event == null) {
                        this.scheduled = false;
                        return;
                    }
                }

                // Each changed id is handled in turn: for ids {3, 7} and a null observer,
                // observers registered for 3 get onChanged with store.M(3), then those registered
                // for 7.
                for (int entityTypeId : event.changedIds) {
                    DataObserver observer = event.observer;
                    Collection observersToNotify;
                    // An event that names its own observer notifies only that observer, regardless
                    // of registrations.
                    if (observer != null) {
                        observersToNotify = Collections.singletonList(observer);
                    } else {
                        observersToNotify = this.observers.getObservers(entityTypeId);
                    }

                    // Ids with no registered observers are skipped without looking up their class.
                    if (observersToNotify != null && !observersToNotify.isEmpty()) {
                        Class entityClass = this.store.M(entityTypeId);

                        try {
                            for (DataObserver current : (Collection<DataObserver>) observersToNotify) {
                                current.onChanged(entityClass);
                            }
                        } catch (RuntimeException e) {
                            RuntimeException failure = new RuntimeException(
                                    "Observer failed while processing data for " + entityClass
                                            + ". Consider using an ErrorObserver"
                            );
                            failure.printStackTrace();
                            throw failure;
                        }
                    }
                }
            }
        } finally {
           // Cleared on every exit, including a thrown failure, so the next enqueue can schedule a
           // run again.
           this.scheduled = false;
        }

    }
}
