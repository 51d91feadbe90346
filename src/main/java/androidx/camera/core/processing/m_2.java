/*
 * Defers one of five surface-processing calls, each passing the two stored objects to a static
 * helper in stored order.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public m_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 are fixed, and 4 or any other value hands a surface output to the
        // executor-wrapped processor, so the second object's type must follow the mode.
        switch (this.a) {
            case 0:
                SurfaceOutputImpl.a((SurfaceOutputImpl) this.b, (AtomicReference) this.c);
                return;
            case 1:
                DefaultSurfaceProcessor.a((DefaultSurfaceProcessor) this.b, (SurfaceOutput) this.c);
                return;
            case 2:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                return;
            case 3:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.b, (SurfaceRequest) this.c);
                return;
            default:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.b, (SurfaceOutput) this.c);
                return;
        }
    }
}
