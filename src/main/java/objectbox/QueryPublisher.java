/*
 * Publishes one query's results to change observers and re-runs the query when the box's entity
 * class changes. Observers live in a copy-on-write set. The first addObserver subscribes a
 * delegating observer to the store's registry for the entity class, and the removal that empties
 * the set cancels that subscription. enqueue queues an observer and starts at most one run on the
 * store's executor. run drains the queue, executes the query once per batch and hands the same
 * list to each queued observer, or to every registered observer when the marker was queued.
 */
package objectbox;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

import adapter.ObserverAdapter;

import app.database.EntityBox;

import reactive.ChangeObserver;
import reactive.DelegatingObserver;
import reactive.ObserverRegistry;
import reactive.ObserverSubscription;
import reactive.Subscription;

import util.ObserverSets;

public final class QueryPublisher implements ObserverRegistry, Runnable {
    public final Query query;
    public final EntityBox boxProvider;
    public final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();
    public final ArrayDeque pendingEvents = new ArrayDeque();
    /**
     * True while a run is submitted or active; enqueue sets it under the pendingEvents lock, and
     * run's finally block clears it outside that lock.
     */
    public volatile boolean dispatching = false;
    public ObserverAdapter observerCallable;
    // queued in place of an observer to notify all registered observers
    public final ListObserver lock = new ListObserver();
    public Subscription subscription;

    public QueryPublisher(Query query, EntityBox boxProvider) {
        this.query = query;
        this.boxProvider = boxProvider;
    }

    @Override
    public final synchronized void removeObserver(ChangeObserver observer, Object param2) {
        ObserverSets.remove(observers, observer);
        // Once the set is empty, the subscription is cancelled and cleared so a later addObserver
        // can subscribe again without hitting the existing-subscription check.
        if (observers.isEmpty()) {
            ((ObserverSubscription) subscription).cancel();
            subscription = null;
        }
    }

    @Override
    public final synchronized void addObserver(ChangeObserver observer, Object param2) {
        BoxStore store = boxProvider.store;
        if (observerCallable == null) {
            observerCallable = new ObserverAdapter(this, 1);
        }
        if (observers.isEmpty()) {
            if (subscription != null) {
                throw new IllegalStateException("Existing subscription found");
            }
            Class entityClass = boxProvider.entityClass;
            store.r();
            ObserverRegistry registry = store.k;
            ObserverAdapter observerCallable = this.observerCallable;
            DelegatingObserver publisher = new DelegatingObserver(observerCallable);
            ObserverSubscription sub = (ObserverSubscription) (publisher.subscription = new ObserverSubscription(registry, entityClass, publisher));
            registry.addObserver(publisher, entityClass);
            subscription = sub;
        }
        observers.add(observer);
    }

    public final void enqueue(ChangeObserver observer) {
        synchronized (pendingEvents) {
            pendingEvents.add(observer);
            // Only the first enqueue after an idle period submits a task; later calls just add to
            // the queue that the running task will drain.
            if (!dispatching) {
                dispatching = true;
                BoxStore store = boxProvider.store;
                ExecutorService executor = store.j;
                executor.submit(this);
            }
        }
    }

    @Override
    public final void run() {
        try {
            while (true) {
                ArrayList notifications = new ArrayList();
                boolean needLocked;
                synchronized (this.pendingEvents) {
                    needLocked = false;
                    while (true) {
                        ChangeObserver currentObserver = (ChangeObserver) this.pendingEvents.poll();
                        if (currentObserver == null) {
                            break;
                        }
                        if (lock.equals(currentObserver)) {
                            needLocked = true;
                            continue;
                        }
                        notifications.add(currentObserver);
                    }
                    // Stopping is decided inside the lock, so a concurrent enqueue is either seen
                    // by this poll loop or finds dispatching false and submits a new run.
                    if (!needLocked && notifications.isEmpty()) {
                        dispatching = false;
                        return;
                    }
                }
                // Example: the queue holds observer A, the marker, then A again; the loop collects
                // A twice and sets needLocked, so the query runs once, A gets the list twice and
                // then every registered observer gets it.
                List result = query.h();
                for (ChangeObserver observer : (ArrayList<ChangeObserver>) notifications) {
                    observer.onChanged(result);
                }
                if (needLocked) {
                    for (ChangeObserver observer : (CopyOnWriteArraySet<ChangeObserver>) observers) {
                        observer.onChanged(result);
                    }
                }
            }
        } finally {
            dispatching = false;
        }
    }
}
