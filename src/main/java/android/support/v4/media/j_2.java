/*
 * Runs one of many small jobs, chosen by the integer kind given to the constructor, and casts the
 * two other constructor arguments to whatever types that kind needs. The task-result kinds (7 to
 * 11) use a ResultContinuation's lock and listener fields together with a ResultSlot. They either
 * hand the outcome to a listener or carry it into a dependent slot. Other kinds finish a scheduled
 * job, complete a pending service binding or sign-in, drain a reference queue, run a callable into
 * a TaskSource, write bytes to a cache file, handle a trace file, or keep a bounded dispatcher
 * worker busy. Each kind must be paired with arguments of the types it expects, because every cast
 * is checked only when run executes.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.mlkit_common.p_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fb_2;
import com.google.android.gms.internal.mlkit_vision_barcode.ia_2;
import com.google.android.gms.internal.mlkit_vision_barcode.je;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.mlkit.common.MlKitException;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.a1_2;
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.s_2;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import accounts.AccountAccessor;
import accounts.AccountAccessorProxy;
import accounts.AccountAccessorStub;
import accounts.ResolveAccountResult;

import apiclient.ApiConnection;
import apiclient.ApiKey;
import apiclient.ApiManager;
import apiclient.ApiTask;
import apiclient.ListenerNotifier;
import apiclient.ListenerRef;
import apiclient.ServiceBinding;
import apiclient.SignInHandler;

import builder.ClientBuilder;

import cleanup.TrackedReference;

import client.ApiClient;

import common.NoResult;

import connection.ConnectionStatus;

import coroutines.ContinuationBlock;

import dispatch.BoundedDispatcher;

import drawing.VideoDrawable;

import executor.ImmediateExecutor;

import serial.SerialRunner;

import signin.SignInResponse;

import sync.LockClause;

import tasks.CanceledListener;
import tasks.CompletionListener;
import tasks.ExecutorHolder;
import tasks.FailureListener;
import tasks.ResultContinuation;
import tasks.ResultSlot;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.TaskSource;

/** Runnable that performs one of several small tasks, selected by {@code a}. */
public final class j_2 implements Runnable {
    /**
     * Selects the branch in run; kinds 0 to 26 have their own cases and every other value goes to
     * the default branch.
     */
    public final int a;
    /**
     * Second operand, whose type depends on a; it is final and is never reassigned after
     * construction.
     */
    public final Object c;
    /**
     * First operand; it is not final because case 26 overwrites it with each next queued task, so
     * the same instance can be dispatched again.
     */
    public Object b;

    public j_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.c = target;
        this.b = payload;
    }

    /**
     * Sets the same three fields as the other constructor with the parameters in a different
     * order, so callers can pass the payload first.
     */
    public j_2(Object payload, Object target, int kind) {
        this.a = kind;
        this.b = payload;
        this.c = target;
    }

    /**
     * Hands the slot's exception to the continuation's failure listener. The null check and the
     * call both happen under the continuation's lock, so code that also locks it cannot change the
     * listener between them. A null listener means nothing happens.
     */
    private final void a() {
        synchronized (((ResultContinuation) this.c).lock) {
            FailureListener failureListener = (FailureListener) ((ResultContinuation) this.c).listener;
            if (failureListener != null) {
                Exception e = ((ResultSlot) this.b).getException();
                com.bumptech.glide.d_2.g(e);
                failureListener.onFailure(e);
            }
        }
    }

    /**
     * Success counterpart of a(): under the same lock it passes the slot's result to the success
     * listener, if one is set.
     */
    private final void b() {
        synchronized (((ResultContinuation) this.c).lock) {
            SuccessListener successListener = (SuccessListener) ((ResultContinuation) this.c).listener;
            if (successListener != null) {
                successListener.onSuccess(((ResultSlot) this.b).getResult());
            }
        }
    }

    /**
     * Runs the wrapped runnable first, then calls ai.b on the target while synchronized on the
     * object that ai.a returns for it. If the runnable throws, the second step is skipped.
     */
    private final void c() {
        ((Runnable) this.b).run();
        synchronized (ai.a((ai) this.c)) {
            ai.b((ai) this.c);
        }
    }

    /**
     * Registers a broadcast receiver under the Bugly permission string while holding the lock of
     * b. Any Throwable, including one from the log call, is printed and swallowed, so this never
     * fails out of run.
     */
    private final void d() {
        try {
            al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
            synchronized ((aq) this.b) {
                aq.b((aq) this.c).registerReceiver(aq.b(), aq.a((aq) this.c), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Every case returns or throws on its own, so no case falls through into the next.
        switch (this.a) {
            case 0:
                if (n_2.b) {
                    Objects.toString((ComponentName) this.b);
                }
                ((k_2) this.c).getClass();
                // this path always fails with a NullPointerException
                throw null;
            case 1:
                // Priority 10 is a background level; the change stays on the thread after the task
                // returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.b).run();
                return;
            case 2:
                JobService jobInfoSchedulerService = (JobInfoSchedulerService) this.b;
                JobParameters jobParameters = (JobParameters) this.c;
                int i = JobInfoSchedulerService.a;
                // Passing false tells JobScheduler that the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 3:
                ServiceBinding binding = (ServiceBinding) this.c;
                // If no connection is registered under the binding's key, the status is dropped
                // and nothing else happens.
                ApiConnection apiConnection = (ApiConnection) ((ApiManager) binding.manager).clients.get((ApiKey) binding.apiKey);
                if (apiConnection != null) {
                    ConnectionStatus status;
                    Object obj = this.b;
                    // Error code 0 means success; any other status is passed unchanged to
                    // onConnectionFailed below.
                    if (((ConnectionStatus) obj).errorCode == 0) {
                        // ready is set before the sign-in check, so a later sign-in completion
                        // (case 5) sees it and requests the service itself.
                        binding.ready = true;
                        if (((ApiClient) binding.client).requiresSignIn()) {
                            // When sign-in is required, the service is requested here only if case
                            // 5 has already stored an account accessor; otherwise this branch
                            // returns and leaves the request to case 5.
                            if (binding.ready) {
                                AccountAccessor accessor = (AccountAccessor) binding.accountAccessor;
                                if (accessor != null) {
                                    ((ApiClient) binding.client).getRemoteService(accessor, (Set) binding.scopes);
                                    return;
                                }
                            }
                            return;
                        }
                        // Clients that need no sign-in request the service with no accessor and
                        // their default scopes.
                        try {
                            ((ApiClient) binding.client).getRemoteService(null, ((ApiClient) binding.client).getDefaultScopes());
                            return;
                        } catch (SecurityException e2) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e2);
                            ((ApiClient) binding.client).disconnect("Failed to get service from broker.");
                            // A SecurityException disconnects the client and becomes a status with
                            // code 10, which then goes to onConnectionFailed.
                            status = new ConnectionStatus(10);
                        }
                    } else {
                        status = (ConnectionStatus) obj;
                    }
                    apiConnection.onConnectionFailed(status, null);
                    return;
                }
                return;
            case 4:
                ListenerRef listenerRef = (ListenerRef) this.b;
                ListenerNotifier notifier = (ListenerNotifier) this.c;
                Object listener = listenerRef.listener;
                // The reference may already hold no listener; delivery is then reported as failed
                // and deliver is not called.
                if (listener == null) {
                    notifier.onDeliveryFailed();
                    return;
                }
                try {
                    notifier.deliver(listener);
                    return;
                } catch (RuntimeException e) {
                    notifier.onDeliveryFailed();
                    throw e;
                }
            case 5:
                SignInHandler handler = (SignInHandler) this.c;
                SignInResponse response = (SignInResponse) this.b;
                ClientBuilder defaultBuilder = SignInHandler.defaultBuilder;
                ConnectionStatus signInStatus = response.status;
                // Two statuses are checked in turn: the outer sign-in status, then the
                // resolve-account status inside it. The first one with a non-zero code is reported
                // to the binding.
                if (signInStatus.errorCode == 0) {
                    ResolveAccountResult resolveResult = response.resolveResult;
                    com.bumptech.glide.d_2.g(resolveResult);
                    signInStatus = resolveResult.status;
                    if (signInStatus.errorCode == 0) {
                        ServiceBinding h = handler.binding;
                        IBinder iBinder = resolveResult.accessorBinder;
                        AccountAccessor signInAccessor = null;
                        // A null binder leaves the accessor null, which leads to the failure
                        // branch below.
                        if (iBinder != null) {
                            int marker = AccountAccessorStub.marker;
                            // A binder in the same process returns its local AccountAccessor
                            // directly; a remote binder is wrapped in a proxy.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                signInAccessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                signInAccessor = new AccountAccessorProxy(iBinder);
                            }
                        }
                        h.getClass();
                        Set scopes;
                        // Both the accessor and the handler's scopes must be non-null. They are
                        // then stored on the binding, and the service is requested now only if
                        // case 3 has already marked the binding ready.
                        if (signInAccessor != null && (scopes = handler.scopes) != null) {
                            h.accountAccessor = signInAccessor;
                            h.scopes = scopes;
                            if (h.ready) {
                                ((ApiClient) h.client).getRemoteService(signInAccessor, (Set) scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // Status code 4 is reported whether the accessor or the scopes are
                            // missing.
                            h.reportFailure(new ConnectionStatus(4));
                        }
                    } else {
                        String valueOf = String.valueOf(signInStatus);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                        handler.binding.reportFailure(signInStatus);
                    }
                } else {
                    handler.binding.reportFailure(signInStatus);
                }
                // Reached on every path through this case, so the sign-in client is disconnected
                // after both success and failure.
                handler.signInClient.disconnect();
                return;
            case 6:
                ((ApiTask) this.c).getClass();
                return;
            case 7:
                // If the source slot was canceled, the dependent slot in the continuation's
                // listener field is canceled too. Otherwise the lock field serves as the callback,
                // and the dependent slot gets null as its result unless that call throws.
                if (((ResultSlot) this.b).canceled) {
                    ((ResultSlot) ((ResultContinuation) this.c).listener).setCanceled();
                } else {
                    try {
                        je jeVar = (je) ((ResultContinuation) this.c).lock;
                        ResultSlot slot = (ResultSlot) this.b;
                        jeVar.getClass();
                        je.q(slot);
                    } catch (RuntimeExecutionException e4) {
                        Exception error = e4;
                        if (e4.getCause() instanceof Exception) {
                            error = (Exception) e4.getCause();
                        }
                        ((ResultSlot) ((ResultContinuation) this.c).listener).setException(error);
                        return;
                    } catch (Exception e6) {
                        ((ResultSlot) ((ResultContinuation) this.c).listener).setException(e6);
                        return;
                    }
                    ((ResultSlot) ((ResultContinuation) this.c).listener).setResult(null);
                }
                return;
            case 8:
                // The completion listener receives the slot whatever its outcome, checked and
                // called under the continuation's lock.
                synchronized (((ResultContinuation) this.c).lock) {
                    CompletionListener completionListener = (CompletionListener) ((ResultContinuation) this.c).listener;
                    if (completionListener != null) {
                        completionListener.onComplete((ResultSlot) this.b);
                    }
                }
                return;
            case 9:
                a();
                return;
            case 10:
                b();
                return;
            case 11:
                ResultSlot continued;
                try {
                    // The continuation's lock field holds the SuccessContinuation; then() gets the
                    // source's result and must return another ResultSlot.
                    continued = ((SuccessContinuation) ((ResultContinuation) this.c).lock).then(((ResultSlot) this.b).getResult());
                } catch (RuntimeExecutionException e7) {
                    Exception error = e7;
                    if (e7.getCause() instanceof Exception) {
                        error = (Exception) e7.getCause();
                    }
                    ((ResultContinuation) this.c).onFailure(error);
                    return;
                } catch (CancellationException e8) {
                    ((ResultContinuation) this.c).onCanceled();
                    return;
                } catch (Exception e9) {
                    ((ResultContinuation) this.c).onFailure(e9);
                    return;
                }
                // The continuation registers itself on the returned slot for success and failure,
                // and through a wrapping ResultContinuation for cancellation, all on the immediate
                // executor. flush is then called on that slot.
                if (continued != null) {
                    ImmediateExecutor immediate = ExecutorHolder.immediate;
                    ResultContinuation resultContinuation = (ResultContinuation) this.c;
                    continued.addSuccessListener(immediate, resultContinuation);
                    continued.addFailureListener(immediate, resultContinuation);
                    continued.listeners.enqueue(new ResultContinuation(immediate, (CanceledListener) resultContinuation));
                    continued.flush();
                    return;
                }
                ((ResultContinuation) this.c).onFailure(new NullPointerException("Continuation returned null"));
                return;
            case 12:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.b;
                Set set = (Set) this.c;
                // Blocks on the queue until the tracked set is empty. A dequeued reference is
                // cleared and runs its cleanup only if removing it from its references set
                // succeeds, so this loop runs each action at most once.
                while (!set.isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        if (reference.references.remove(reference)) {
                            reference.clear();
                            reference.cleanupAction.run();
                        }
                    } catch (InterruptedException e10) {
                        // keep waiting while references remain
                    }
                }
                return;
            case 13:
                Callable callable = (Callable) this.b;
                TaskSource source = (TaskSource) this.c;
                Object callResult;
                try {
                    // MlKitException passes through unchanged. Any other Exception is wrapped in
                    // an MlKitException with a generic message. Errors are not caught and
                    // propagate out of run.
                    callResult = callable.call();
                } catch (MlKitException e11) {
                    source.setException(e11);
                    return;
                } catch (Exception e11) {
                    source.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e11));
                    return;
                }
                source.setResult(callResult);
                return;
            case 14:
                com.didi.fentavia.router.c_2 pending = (com.didi.fentavia.router.c_2) this.b;
                TaskSource source2 = (TaskSource) this.c;
                // Decrements the shared counter and passes whether it stayed non-negative to
                // d_2.j. For example, a count of 1 becomes 0, so pending.d() runs and the flag is
                // set to false; a count of 3 becomes 2 and skips both.
                int decrementAndGet = ((AtomicInteger) pending.b).decrementAndGet();
                boolean nonNegative = decrementAndGet >= 0;
                com.bumptech.glide.d_2.j(nonNegative);
                if (decrementAndGet == 0) {
                    pending.d();
                    ((AtomicBoolean) pending.c).set(false);
                }
                // The two static collections are cleared, and the source is then completed with
                // null, whatever the count was.
                com.google.android.gms.internal.mlkit_common.h_2.a.clear();
                p_2.a.clear();
                source2.setResult(null);
                return;
            case 15:
                SerialRunner runner = (SerialRunner) this.b;
                Runnable runnable = (Runnable) this.c;
                // Records the current thread as the running one; the value passed to d_2.j is true
                // only if no thread was recorded before.
                com.bumptech.glide.d_2.j((Thread) ((AtomicReference) runner.runningThread).getAndSet(Thread.currentThread()) == null);
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // When the runnable throws, the running thread is still cleared and afterRun
                    // still called before the original Throwable is rethrown. A second failure
                    // there is attached as suppressed if the reflective call works, and dropped
                    // otherwise.
                    try {
                        ((AtomicReference) runner.runningThread).set(null);
                        runner.afterRun();
                    } catch (Throwable th1) {
                        try {
                            // addSuppressed is looked up reflectively
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th1);
                        } catch (Exception e2) {
                        }
                    }
                    throw th;
                }
                ((AtomicReference) runner.runningThread).set(null);
                runner.afterRun();
                return;
            case 16:
                Context context = (Context) this.b;
                // A null context skips the toast silently; duration 0 is Toast.LENGTH_SHORT.
                if (context != null) {
                    Toast.makeText(context, (String) this.c, 0).show();
                    return;
                }
                return;
            case 17:
                com.opensource.svgaplayer.c_2 videoItem = (com.opensource.svgaplayer.c_2) this.c;
                SVGAImageView sVGAImageView = (SVGAImageView) this.b;
                // The view's g value is copied into the item's b field before the item is
                // attached. The drawable's scale type is then matched to the view's, but only when
                // a drawable exists.
                videoItem.b = sVGAImageView.g;
                sVGAImageView.setVideoItem(videoItem);
                VideoDrawable drawable = SVGAImageView.a((SVGAImageView) this.b);
                if (drawable != null) {
                    ImageView.ScaleType scaleType = ((SVGAImageView) this.b).getScaleType();
                    com.bumptech.glide.f.d(scaleType, "scaleType");
                    drawable.scaleType = scaleType;
                }
                SVGAImageView imageView = (SVGAImageView) this.b;
                // d() is called on the view only when its h flag is set.
                if (imageView.h) {
                    imageView.d();
                    return;
                }
                return;
            case 18:
                // Writes the bytes in b to a file whose path is ia_2.b followed by the cache key
                // and ".svga", with no separator added. With key "abc" the name ends in
                // "abc.svga", so the prefix must end with a separator itself.
                String cacheKey = ((com.opensource.svgaplayer.a_2) this.c).c;
                com.bumptech.glide.f.i(cacheKey, "cacheKey");
                StringBuilder stringBuilder = new StringBuilder();
                // The directory named by the prefix is created when it is missing, unless the
                // check against "/" holds.
                if (!com.bumptech.glide.f.c(ia_2.b, "/")) {
                    File cacheDir = new File(ia_2.b);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                }
                File cacheFile = new File(stringBuilder.append(ia_2.b).append(cacheKey).append(".svga").toString());
                try {
                    File newFile = null;
                    // An existing file is reused and truncated by the stream; only a missing file
                    // is created first.
                    if (!cacheFile.exists()) {
                        newFile = cacheFile;
                    }
                    if (newFile != null) {
                        newFile.createNewFile();
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                        fileOutputStream.write((byte[]) this.b);
                    }
                    return;
                } catch (Exception e12) {
                    cacheFile.delete();
                    return;
                }
            case 19:
                ag.c((List) this.b);
                return;
            case 20:
                c();
                return;
            case 21:
                d();
                return;
            case 22:
                ay tracer = ((a1_2) this.c).b;
                String tracePath = (String) this.b;
                // The trace is read only when tracer.a(true) returns true. The first dump's time
                // is used, and the current time replaces it when the dump info is null or its time
                // is -1.
                if (tracer.a(true)) {
                    try {
                        long dumpTime;
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a_2 dumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                        if (dumpInfo != null) {
                            dumpTime = dumpInfo.c;
                        } else {
                            dumpTime = -1L;
                        }
                        if (dumpTime == -1L) {
                            al.d("trace dump fail could not get time!");
                            dumpTime = System.currentTimeMillis();
                        }
                        // tracer.a(dumpTime, tracePath) runs only when tracer.a(dumpTime) returns
                        // false.
                        if (!tracer.a(dumpTime)) {
                            tracer.a(dumpTime, tracePath);
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        // Any Throwable is swallowed and logged by class name; its stack trace is
                        // printed only when al.a returns false.
                        if (!al.a(th2)) {
                            th2.printStackTrace();
                        }
                        al.e("handle anr error %s", th2.getClass().toString());
                        return;
                    }
                }
                return;
            case 23:
                s_2.b((Context) this.b, (BuglyStrategy) this.c);
                return;
            // Cases 24 and 25 both call resumeIn but with the fields swapped: case 24 takes the
            // block from c, case 25 from b.
            case 24:
                ((ContinuationBlock) this.c).resumeIn((kotlinx.coroutines.c_2) this.b);
                return;
            case 25:
                ((ContinuationBlock) this.b).resumeIn((kotlinx.coroutines.android.a_2) this.c);
                return;
            case 26:
                // Runs the current task, then keeps polling the dispatcher's queue on this thread,
                // storing each next task in b. An exception from a task goes to the handler with
                // an empty context and does not stop the loop. An empty queue ends the loop by
                // returning.
                int ranTasks = 0;
                BoundedDispatcher limited;
                do {
                    try {
                        ((Runnable) this.b).run();
                    } catch (Throwable th3) {
                        fb_2.e(EmptyCoroutineContext.a, th3);
                    }
                    limited = (BoundedDispatcher) this.c;
                    AtomicIntegerFieldUpdater updater = BoundedDispatcher.runningWorkers;
                    Runnable nextTask = limited.pollTask();
                    if (nextTask == null) {
                        return;
                    }
                    this.b = nextTask;
                    // after 16 tasks, hand the worker back to the dispatcher if it wants it
                } while (++ranTasks < 16 || !limited.dispatcher.isDispatchNeeded(limited));
                limited.dispatcher.dispatch(limited, this);
                return;
            // Any kind outside 0 to 26 lands here and passes the select and NoResult.INSTANCE to
            // the clause's h method.
            default:
                LockClause clause = (LockClause) this.b;
                kotlinx.coroutines.selects.a_2 select = (kotlinx.coroutines.selects.a_2) this.c;
                NoResult unit = NoResult.INSTANCE;
                ((kotlinx.coroutines.selects.b_2) clause).h(select, unit);
                return;
        }
    }
}
