// Stand-in for CameraX's CameraInfo (CameraX is not served here).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
