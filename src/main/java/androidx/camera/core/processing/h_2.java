/*
 * Defers one of two static SurfaceEdge helpers on the stored edge: mode 0 runs one, and any other
 * value runs the other.
 */
package androidx.camera.core.processing;

public final class h_2 implements Runnable {
    public final int a;
    public final SurfaceEdge b;

    public h_2(SurfaceEdge surfaceEdge, int i) {
        this.a = i;
        this.b = surfaceEdge;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceEdge.d(this.b);
                return;
            default:
                SurfaceEdge.c(this.b);
                return;
        }
    }
}
