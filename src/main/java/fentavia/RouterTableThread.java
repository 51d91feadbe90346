/*
 * Thread with three behaviors, chosen by which constructor is used and stored as type, then
 * interpreted in run. Type 0 runs a supplied Runnable at lowered priority, optionally forbidding
 * network access, and logs and swallows anything it throws. Type 1 loads the router table for
 * "host" on a named thread. Type 2 is gated on ap.a for "local_crash_lock". It prunes stored
 * entries older than seven days, passes at most 20 entries of as.a() to crashUploader.s.a, and
 * finally calls ap.b with the same name.
 */
package fentavia;

import android.os.StrictMode;
import android.util.Log;

import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.ap;
import com.tencent.bugly.proguard.as;
import com.tencent.bugly.proguard.at;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import routertable.RouterTableLoader;

public final class RouterTableThread extends Thread {
    public final int type;
    /**
     * Holds a different kind of object per mode: the thread factory for type 0, the host string
     * for type 1, and the at instance for type 2. run casts it by type, so type and payload must
     * match.
     */
    public final Object payload;

    public RouterTableThread() {
        super("fentavia-table-thread");
        this.type = 1;
        this.payload = "host";
    }

    public RouterTableThread(ExecutorThreadFactory threadFactory, Runnable runnable, String name) {
        super(runnable, name);
        this.type = 0;
        this.payload = threadFactory;
    }

    public RouterTableThread(at crashUploader) {
        super();
        this.type = 2;
        this.payload = crashUploader;
    }

    @Override
    public final void run() {
        int kind = this.type;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                // Lowers scheduling priority below the default; on Android a larger value means
                // less CPU preference.
                android.os.Process.setThreadPriority(9);
                if (((ExecutorThreadFactory) obj).preventNetworkOperations) {
                    // Under this policy, any network call on this thread kills the process instead
                    // of only being reported.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    // Runs the Runnable that was passed to the Thread constructor.
                    super.run();
                    break;
                } catch (Throwable th) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                    break;
                }
            case 1:
                Log.d("FentaViaCore", "FentaVia start load router table in fentavia-table-thread");
                // The load runs synchronously on this thread, and the "host" string set by the
                // no-argument constructor is its only argument.
                RouterTableLoader.load((String) obj);
                break;
            default:
                at crashUploader = (at) obj;
                // If this check fails, nothing else happens in this run: no entries are pruned or
                // passed on, and the ap.b call at the end is skipped.
                if (!ap.a(at.b(crashUploader), "local_crash_lock")) {
                    al.c("Failed to lock file for uploading local crash.");
                    break;
                } else {
                    ag slaManager = ag.a_2.a();
                    List<ag.b_2> localSlaData = ag.a();
                    if (localSlaData != null && !localSlaData.isEmpty()) {
                        al.c("sla load local data list size:%s", Integer.valueOf(localSlaData.size()));
                        Iterator<ag.b_2> it = localSlaData.iterator();
                        ArrayList expiredData = new ArrayList();
                        // it.remove() drops expired entries from localSlaData in place. Only the
                        // remaining ones reach slaManager.b, while the removed ones are collected
                        // and handed to ag.d.
                        while (it.hasNext()) {
                            ag.b_2 next = it.next();
                            // entries older than seven days are dropped
                            if (next.b < ap.b() - 604800000) {
                                al.c("sla local data is expired:%s", next.c);
                                expiredData.add(next);
                                it.remove();
                            }
                        }
                        ag.d(expiredData);
                        slaManager.b(localSlaData);
                    } else {
                        al.c("sla local data is null");
                    }
                    List crashList = as.a();
                    if (crashList != null && crashList.size() > 0) {
                        al.c("Size of crash list: %s", Integer.valueOf(crashList.size()));
                        int size = crashList.size();
                        // With more than 20 entries, the list is sorted in place and the last 20
                        // are copied from the end backwards. For 25 entries that is indices 24
                        // down to 5, so the copy is in reverse sorted order.
                        if (size > 20) {
                            ArrayList latestCrashes = new ArrayList();
                            Collections.sort(crashList);
                            for (int i = 0; i < 20; i++) {
                                latestCrashes.add(crashList.get((size - 1) - i));
                            }
                            crashList = latestCrashes;
                        }
                        crashUploader.s.a(crashList, 0L, false, false, false);
                    } else {
                        al.c("no crash need to be uploaded at this start");
                    }
                    // Reached on both the empty and the non-empty branch, but not if an exception
                    // escapes one of the earlier calls.
                    ap.b(at.b(crashUploader), "local_crash_lock");
                    break;
                }
        }
    }
}
