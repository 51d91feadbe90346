/*
 * Starts a coroutine in a given scope that calls runAfterDelay with the requested delay and this
 * object, and lets the caller cancel it. delayStart stores the launched Job, and cancel stops and
 * forgets it.
 */
package com.selbenex.evzh.charging.utils.coroutine;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class DelayedJob {

    public final Function0<kotlin.Unit> block;

    public Job job;

    public final CoroutineScope scope;

    public DelayedJob(CoroutineScope coroutineScope, Function0<kotlin.Unit> block) {
        f.h(coroutineScope, "coroutineScope");
        this.block = block;
        this.scope = coroutineScope;
    }

    public final void cancel() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the reference makes repeated cancel calls harmless and leaves nothing to cancel
        // until the next delayStart.
        this.job = null;
    }

    public final void delayStart(long delay) {
        // The stored job is replaced, not cancelled, so cancel reaches only the most recently
        // started run.
        this.job = CoroutineLauncher.launch(this.scope, null, null, (scope, continuation) -> RunAfterDelayKt.runAfterDelay(delay, this, continuation), 3);
    }
}
