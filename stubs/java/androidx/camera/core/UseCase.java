// Stand-in for CameraX's UseCase (CameraX is not served here): what a camera is bound with.
package androidx.camera.core;

public abstract class UseCase {
}
