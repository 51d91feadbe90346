/*
 * Coroutine helpers for callback-style tasks. awaitBlock bridges a callback API into a suspend
 * call by handing the block a cancellable continuation. commonRunning wraps a SuspendLambdaBase
 * task in two callback events and a runner, converts its timeout to milliseconds, and launches it
 * on the background dispatcher.
 */
package com.selbenex.evzh.charging.utils.coroutine;

import functions.ActivityInflater;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_barcode.CoroutineLauncher;

import callbacks.CallbackEvent;
import callbacks.CallbackRunner;
import callbacks.SuspendLambdaBase;
import callbacks.TimeUnitMappings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import coroutines.AppDispatchers;
import coroutines.ConnectionHandle;
import coroutines.LaunchedJob;
import coroutines.SuspendedContinuation;

import continuations.SuspendContinuation;

import schedulers.BackgroundDispatcher;

public abstract class SimpleCoroutineUtilsKt {
    // Suspends the caller until the block resumes the given continuation
    public static final Object awaitBlock(ActivityInflater block, SuspendContinuation continuation) {
        SuspendedContinuation suspendedContinuation = new SuspendedContinuation(1, IntrinsicsKt.intercepted(continuation));
        // Cancellability is set up before the block runs, so cancelling the caller can reach the
        // continuation while the block is still pending.
        suspendedContinuation.initCancellability();
        block.invoke(suspendedContinuation);
        Object result = suspendedContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static LaunchedJob commonRunning(ConnectionHandle connectionHandle, SuspendLambdaBase suspendLambdaBase) {
        BackgroundDispatcher dispatcher = AppDispatchers.background;
        f.h(connectionHandle, "<this>");
        f.h(dispatcher, "dispatchers");
        CallbackEvent firstEvent = new CallbackEvent(suspendLambdaBase, 0);
        CallbackEvent secondEvent = new CallbackEvent(suspendLambdaBase, 1);
        CallbackRunner runner = new CallbackRunner(suspendLambdaBase);
        // The index comes from the time unit's entry in a switch map, so the cases below follow
        // that map rather than the raw enum ordinals.
        int index = TimeUnitMappings.$SwitchMap$java$util$concurrent$TimeUnit[suspendLambdaBase.timeUnit.ordinal()];
        long timeout = suspendLambdaBase.timeout;
        long factor;
        // Convert the timeout to milliseconds according to its time unit
        switch (index) {
            case 1:
                factor = 60;
                timeout *= factor;
                timeout *= 1000L;
                break;
            case 3:
                break;
            // There is no break here, so after the factor of 24 this case falls into case 4,
            // giving 24*60*60*1000. For example, a timeout of 2 becomes 172,800,000. By contrast,
            // 2 through case 4 alone gives 7,200,000, and through case 1 gives 120,000.
            case 5:
                timeout *= (long) 24;
            case 4:
                factor = 60;
                timeout *= factor;
                timeout *= factor;
                timeout *= 1000L;
                break;
            // Any unlisted index only multiplies by 1000, while case 3 leaves the value unchanged.
            default:
                timeout *= 1000L;
                break;
        }
        // The converted timeout and both events go to the launched coroutine together with the
        // runner.
        return CoroutineLauncher.launch(connectionHandle, dispatcher, null, new SimpleCoroutineUtilsKt$commonRunning$1(timeout, firstEvent, secondEvent, runner, null), 2);
    }
}
