/*
 * Defers one of seven pieces of work until run, keeping a mode number and up to three objects
 * whose meaning depends on the mode. Modes 0 to 3 and the default each forward to one static
 * helper, while modes 4 and 5 do their work inline. The two constructors fill the object fields in
 * different orders, so callers must match argument positions to the case being built.
 */
package androidx.camera.core.processing;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import androidx.camera.core.ImageProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.flutter.embedding.android.v_2;

import java.util.Map;
import java.util.concurrent.Executor;

import keyboard.KeyEntry;

import prefs.PreferenceStore;

import work.TaskRunner;

public final class a_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;
    public final Object d;

    /**
     * Sets mode 1, putting the request in d and the completer in b, which is how case 1 casts them
     * back.
     */
    public a_2(ImageProcessor.Request request, InternalImageProcessor internalImageProcessor, CallbackToFutureAdapter.Completer completer) {
        this.a = 1;
        this.c = internalImageProcessor;
        this.b = completer;
        this.d = request;
    }

    /**
     * The first object goes to c, the second to d and the trailing one to b, with the mode between
     * them.
     */
    public a_2(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.c = obj;
        this.d = obj2;
        this.b = obj3;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.c, (ShaderProvider) this.d, (CallbackToFutureAdapter.Completer) this.b);
                return;
            case 1:
                InternalImageProcessor.a((ImageProcessor.Request) this.d, (InternalImageProcessor) this.c, (CallbackToFutureAdapter.Completer) this.b);
                return;
            case 2:
                SurfaceProcessorNode.b((SurfaceProcessorNode) this.c, (SurfaceEdge) this.d, (Map.Entry) this.b);
                return;
            case 3:
                AudioSource.d((AudioSource) this.c, (Executor) this.d, (AudioSource.AudioSourceCallback) this.b);
                return;
            case 4:
                PreferenceStore preferences = (PreferenceStore) this.c;
                SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) this.d;
                String str = (String) this.b;
                // The store is passed where SharedPreferences is expected, so it must implement
                // that interface, and the key in b is reported as the one that changed.
                listener.onSharedPreferenceChanged(preferences, str);
                return;
            case 5:
                TaskRunner runner = (TaskRunner) this.c;
                Runnable runnable = (Runnable) this.d;
                String str2 = (String) this.b;
                // The finally block cancels the named task even if the runnable throws, and the
                // exception still reaches whoever called run.
                try {
                    runnable.run();
                    return;
                } finally {
                    runner.cancelTask(str2);
                }
            default:
                v_2 handler = (v_2) this.c;
                KeyEntry entry = (KeyEntry) this.d;
                KeyEvent keyEvent = (KeyEvent) this.b;
                // Passes false together with the entry's code and key and the event's uptime
                // timestamp in milliseconds.
                handler.c(false, entry.code, entry.key, keyEvent.getEventTime());
                return;
        }
    }
}
