/*
 * Serves either as a future resolver or as a transformation listener around one stored object.
 * attachCompleter uses the mode to choose between a settable-surface helper and a surface-output
 * helper, returning that helper's result as the future's tag. onTransformationInfoUpdate ignores
 * the mode and needs the object to be a Map, which it passes to a processor-node helper with each
 * update.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class l_2 implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {
    public final int a;
    public final Object b;

    public l_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return SurfaceEdge.SettableSurface.c((SurfaceEdge.SettableSurface) this.b, completer);
            default:
                return SurfaceOutputImpl.b((SurfaceOutputImpl) this.b, completer);
        }
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.a((Map) this.b, transformationInfo);
    }
}
