/*
 * One segment of a semaphore's slot queue. It keeps segmentSize atomic slots and reports that same
 * number as its capacity. Cancelling a slot writes the cancelled token into it and then notifies
 * the base class.
 */
package sync;

import context.TaskContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

import segments.ConcurrentSegment;

import symbols.Token;

public final class SemaphoreSegment extends ConcurrentSegment{
    /**
     * Sized from SemaphoreConstants.segmentSize, the same value getMaxSlots returns, so the two
     * always agree.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int count) {
        super(id, prev, count);
    }

    @Override
    public final int getMaxSlots() {
        return  SemaphoreConstants.segmentSize;
    }

    @Override
    public final void cancelSlot(int index, TaskContext context) {
        Token cancelled;
        cancelled = SemaphoreConstants.cancelled;
        // The slot already holds the cancelled token by the time onSlotCancelled runs.
        this.slots.set(index, cancelled);
        onSlotCancelled();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
