/*
 * Starts one of two processor operations once a future's completer is available, returning the
 * helper's result as the future's tag.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Argument order differs by mode: mode 0 passes b then c, while the default passes c as
        // the request before b as the processor.
        switch (this.a) {
            case 0:
                return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.b, (ShaderProvider) this.c, completer);
            default:
                return InternalImageProcessor.b((ImageProcessor.Request) this.c, (InternalImageProcessor) this.b, completer);
        }
    }
}
