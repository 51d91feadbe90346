package tasks;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A block that answers through a continuation, run by commonRunning under a timeout (seconds):
 * runBlock starts the work, onResult gets what it resumed with, onTimeout runs when nothing came
 * in time.
 */
public abstract class SuspendLambdaBase {
    public final boolean flag;

    public final long timeout;

    /**
     * The callers pass Kotlin's default-argument mask: bit 1 takes the default timeout (30 s);
     * the unit is always seconds.
     */
    public SuspendLambdaBase(boolean flag, long timeout, int mask) {
        this.flag = flag;
        this.timeout = (mask & 2) != 0 ? 30L : timeout;
    }

    public abstract void runBlock(CancellableContinuation<Object> block);

    public abstract void onResult(Object result);

    public void onTimeout() {
    }
}
