/*
 * Defers delivery of a capture outcome until run, pairing a request or manager in b with a result,
 * image, error or request in c.
 */
package app.parcel2;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        // Cases 0, 2 and 3 pass an error, an in-memory image and saved-file results for a
        // processing request; case 4 hands a manager one request; 5, 6 and any other value pass
        // saved results, an error or an image to a take-picture request.
        switch (this.a) {
            case 0:
                ProcessingNode.e((ProcessingRequest) this.b, (ImageCaptureException) this.c);
                return;
            case 1:
                ProcessingNode.a((ProcessingNode) this.b, (ProcessingNode.InputPacket) this.c);
                return;
            case 2:
                ProcessingNode.d((ProcessingRequest) this.b, (ImageProxy) this.c);
                return;
            case 3:
                ProcessingNode.c((ProcessingRequest) this.b, (ImageCapture.OutputFileResults) this.c);
                return;
            case 4:
                TakePictureManager.a((TakePictureManager) this.b, (RequestWithCallback) this.c);
                return;
            case 5:
                TakePictureRequest.b((TakePictureRequest) this.b, (ImageCapture.OutputFileResults) this.c);
                return;
            case 6:
                TakePictureRequest.a((TakePictureRequest) this.b, (ImageCaptureException) this.c);
                return;
            default:
                TakePictureRequest.c((TakePictureRequest) this.b, (ImageProxy) this.c);
                return;
        }
    }
}
