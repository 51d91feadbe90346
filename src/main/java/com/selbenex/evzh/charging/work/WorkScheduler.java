/*
 * Queues one-time WorkManager jobs that sync device information, either for a single device number
 * or with no input at all. Both run with no initial delay and share one set of constraints built
 * once in the static initializer. Each call enqueues a fresh request through the application
 * context obtained from AppGlobals. Repeated calls therefore queue separate jobs rather than
 * replacing a pending one.
 */
package com.selbenex.evzh.charging.work;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.bumptech.glide.f;
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class WorkScheduler {

    /**
     * Created on first access; SYNCHRONIZED mode makes concurrent first reads share a single
     * instance.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(
                    LazyThreadSafetyMode.SYNCHRONIZED,
                    SynchronizeWorkerManagerCompanionInstance2.INSTANCE);
    public static final Constraints constraints;

    static {
        // No requirements are set on the builder, so these default constraints impose no network,
        // battery or storage conditions on the jobs.
        Constraints builtConstraints = new Constraints.Builder()
                .build();
        f.g(builtConstraints, "Builder()\n//            \u2026\u8db3\u65f6\u6267\u884c\n            .build()");
        constraints = builtConstraints;
    }

    public static void enqueueDeviceSync(final WorkScheduler staff, final String deviceNumber) {

        f.h(deviceNumber, "deviceNumber");

        // The device number travels to the worker as input data under the key "deviceNumber".
        final Data inputData = new Data.Builder().putString("deviceNumber", deviceNumber).build();
        f.g(inputData, """
                Builder()
                            .p…ber)
                            .build()""");

        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SynchronizeDeviceInfoWorker.class)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .build();
        f.g(workRequest, "Builder(SynchronizeDevic…\n                .build()");
        WorkManager.getInstance(AppGlobals.app().getApplicationContext()).enqueue((OneTimeWorkRequest) workRequest);
    }

    public static void enqueueUserDeviceSync() {

        // Carries no values; the worker gets an empty Data object.
        final Data inputData = new Data.Builder().build();
        f.g(inputData, "Builder()\n//            …ber)\n            .build()");

        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SynchronizeDeviceInUserWorker.class)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .build();
        f.g(workRequest, "Builder(SynchronizeDevic…\n                .build()");
        WorkManager.getInstance(AppGlobals.app().getApplicationContext()).enqueue((OneTimeWorkRequest) workRequest);
    }
}
