/*
 * Defers one of two actions on a deferrable surface until run.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public final class i_2 implements Runnable {
    public final int a;
    public final DeferrableSurface b;

    public i_2(DeferrableSurface deferrableSurface, int i) {
        this.a = i;
        this.b = deferrableSurface;
    }

    @Override
    public final void run() {
        // Mode 0 closes the surface outright, while any other value releases only one use, so the
        // mode chosen at construction decides which happens.
        switch (this.a) {
            case 0:
                this.b.close();
                return;
            default:
                this.b.decrementUseCount();
                return;
        }
    }
}
