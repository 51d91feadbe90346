// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served here and the camera is a
// device). The back camera is an image file named by the system property standin.camera.image; with
// no file named there is no camera. Binding starts the bound ImageAnalysis's frames from that file
// (see ImageAnalysis), until unbindAll or the lifecycle owner's destruction; the camera's torch is a
// state the app can switch.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames start as soon as bindToLifecycle returns, whatever the owner's state, and stop only on
 * ON_DESTROY or unbindAll; CameraX runs bound use cases only while the owner is started, stopping
 * them on ON_STOP.
 */
public final class ProcessCameraProvider {
    public static final String IMAGE_PROPERTY = "standin.camera.image";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<ImageAnalysis> running = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_BACK
                && System.getProperty(IMAGE_PROPERTY) != null;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        if (!hasCamera(cameraSelector)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        List<ImageAnalysis> bound = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                bound.add((ImageAnalysis) useCase);
                ((ImageAnalysis) useCase).startFrames(System.getProperty(IMAGE_PROPERTY));
            }
        }
        synchronized (running) {
            running.addAll(bound);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop(bound);
            }
        });
        return new BackCamera();
    }

    public void unbindAll() {
        synchronized (running) {
            stop(new ArrayList<>(running));
        }
    }

    private void stop(List<ImageAnalysis> analyses) {
        synchronized (running) {
            for (ImageAnalysis analysis : analyses) {
                analysis.stopFrames();
                running.remove(analysis);
            }
        }
    }

    private static final class BackCamera implements Camera, CameraInfo, CameraControl {
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            int state = torch ? TorchState.ON : TorchState.OFF;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                torchState.setValue(state);
            } else {
                torchState.postValue(state);
            }
            // The future is done at once; CameraX's completes only after the device has set the
            // torch.
            ResolvableFuture<Void> done = ResolvableFuture.create();
            done.set(null);
            return done;
        }
    }
}
