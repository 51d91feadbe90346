/*
 * Routes each accepted value to a capture or processing node: mode 0 delivers a processing
 * request, mode 1 an image capture error, and any other value an input packet for a
 * processing-node helper. The stored node must be a CaptureNode for modes 0 and 1 and a
 * ProcessingNode otherwise, or the cast fails on the first accept.
 */
package app.parcel2;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class b_2 implements Consumer {
    public final int a;
    public final Node b;

    public b_2(Node node, int i) {
        this.a = i;
        this.b = node;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((CaptureNode) this.b).onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                ((CaptureNode) this.b).sendCaptureError((ImageCaptureException) obj);
                return;
            default:
                ProcessingNode.b((ProcessingNode) this.b, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
