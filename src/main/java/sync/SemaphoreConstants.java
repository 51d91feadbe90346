/*
 * Shared settings and slot-state tokens for a segment-based semaphore. The static block computes
 * the spin limit and the per-segment slot count once, passing the kotlinx.coroutines property
 * names with defaults of 100 and 16.
 */
package sync;

import com.google.android.gms.internal.mlkit_vision_barcode.x9_2;

import symbols.Token;

public abstract class SemaphoreConstants {
    /**
     * Final and set in the static block, so it is fixed before any segment is created.
     */
    public static final int maxSpinCycles;
    public static final Token permit = new Token("PERMIT",1);
    public static final Token taken = new Token("TAKEN",1);
    public static final Token broken = new Token("BROKEN",1);
   public static final Token cancelled = new Token("CANCELLED",1);
    /**
     * Read by every SemaphoreSegment for its array length and slot count.
     */
    public static final int segmentSize;

    static {
        maxSpinCycles = x9_2.r("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
        segmentSize = x9_2.r("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
