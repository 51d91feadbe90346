package com.selbenex.evzh.charging.utils.coroutine;

import functions.ActivityInflater;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.u8_2;

import kotlinx.coroutines.h_2;

import coroutines.LaunchedJob;
import coroutines.ConnectionHandle;

import scopes.ContextCoroutineScope;

/**
 * Holds at most one job reference. cancel clears it, so a later delayStart begins from a clean
 * state.
 */
public final class DelayedJob {

    public final ActivityInflater block;

    public LaunchedJob job;

    public final ConnectionHandle scope;

    public DelayedJob(ContextCoroutineScope coroutineScope, ActivityInflater block) {
        f.h(coroutineScope, "coroutineScope");
        this.block = block;
        this.scope = coroutineScope;
    }

    public final void cancel() {
        h_2 job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // The reference is cleared even when it was already null, so calling cancel repeatedly has
        // no further effect.
        this.job = null;
    }

    /**
     * The job reference is overwritten without cancelling the earlier job, so call cancel first to
     * keep only one pending.
     */
    public final void delayStart(long delay) {
        DelayedJob$delayStart$1 delayBlock = new DelayedJob$delayStart$1(delay, this, null);
        this.job = u8_2.g(this.scope, null, null, delayBlock, 3);
    }
}
