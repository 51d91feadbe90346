package app.di;

import android.os.Looper;

import com.didi.drouter.router.j_2;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadDispatcher {
    public final HashSet callbacks = new HashSet<>();

    // Must run on the main thread; caches the main thread in j_2.b on first use.
    public final void dispatch() {
        if (j_2.b == null) {
            j_2.b = Looper.getMainLooper().getThread();
        }

        // Compares thread identity against the cached main thread. Any other thread gets
        // IllegalStateException before the callbacks are touched.
        if (!(Thread.currentThread() == j_2.b)) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            Iterator iterator = this.callbacks.iterator();

            if (iterator.hasNext()) {
                android.support.v4.media.e_2.y(iterator.next());
                throw null;
            }
        }
    }
}
