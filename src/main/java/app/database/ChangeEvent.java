/*
 * Carries the ids changed by a commit and, optionally, the one observer to notify instead of all
 * of them.
 */
package app.database;

import app.observer.DataObserver;

public final class ChangeEvent {
    public final DataObserver observer;
    public final int[] changedIds;

    public ChangeEvent(DataObserver observer, int[] changedIds) {
        this.observer = observer;
        this.changedIds = changedIds;
    }
}
