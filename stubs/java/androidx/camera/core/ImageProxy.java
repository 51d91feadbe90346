// Stand-in for CameraX's ImageProxy (CameraX is not served here): one camera frame; closing it lets
// the next one come.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @Override
    void close();
}
