/*
 * Defers one action on a stored object, chosen by mode: 0 drops one use from a settable surface, 1
 * hands a default surface processor to a static helper, and any other value does the same for a
 * processor node.
 */
package androidx.camera.core.processing;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;

    public g_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ((SurfaceEdge.SettableSurface) this.b).decrementUseCount();
                return;
            case 1:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.b);
                return;
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.b);
                return;
        }
    }
}
