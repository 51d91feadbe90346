/*
 * Lets a suspended coroutine await an OperationCallback; ScheduleContinuation's kind-0 step builds
 * one, kind 3, around its continuation for the charge-mode outcome.
 */
package app.charge.schedule;

import callback.OperationCallback;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting continuation with the result, or with the error message.
 */
public final class BlockCallback implements OperationCallback {
    public final CancellableContinuation block;
    public final int kind;

    public BlockCallback(CancellableContinuation block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        block.resumeWith(result);
    }

    @Override
    public void onError(int code, String errMsg, String data) {
        // Code and data are dropped: on failure the waiter receives only the message String.
        block.resumeWith(errMsg);
    }
}
