/*
 * Awaitable built on EvDataSource whose await passes the suspend frame to awaitValue and returns
 * whatever that call yields, without inspecting it.
 */
package coroutines;

import continuation.SuspendFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class SuspendAwaiter extends EvDataSource implements AwaitableResult {

    @Override
    public final Object await(SuspendFrame frame) {
        Object result = awaitValue(frame);
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    protected SuspendAwaiter() {
        super(null, false);
    }
}
