/*
 * Wraps one PendingTask, kept as a Runnable in a final field.
 */
package app.sql;

import tasks.PendingTask;

public final class RunnableHolder {
    public final Runnable task;

    public RunnableHolder(PendingTask task) {
        this.task = task;
    }
}
