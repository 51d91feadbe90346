/*
 * Defers work on a picture-taking manager or an image reader proxy until run.
 */
package app.parcel2;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class f implements Runnable {
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        // Mode 0 passes the manager to a static helper, mode 1 asks it to issue its next request,
        // and any other value closes the reader proxy through safeClose.
        switch (this.a) {
            case 0:
                TakePictureManager.b((TakePictureManager) this.b);
                return;
            case 1:
                ((TakePictureManager) this.b).issueNextRequest();
                return;
            default:
                ((SafeCloseImageReaderProxy) this.b).safeClose();
                return;
        }
    }
}
