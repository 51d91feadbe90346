/*
 * Starts the camera for a scan screen once the view tree has been laid out. For type 0 the
 * activity must be a BarcodeScanningActivity: onGlobalLayout registers bindCamera on the
 * activity's camera provider future and removes the activity's layoutListener from the overlay.
 * Any other type hands a ScanActivity to its companion's initCameraProvider. bindCamera then
 * builds a back-camera preview and an image analysis that feeds a QR code analyzer, and binds both
 * to the activity's lifecycle.
 */
package com.common.lib.mlkit;

import android.util.Size;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bumptech.glide.f;
import com.google.common.util.concurrent.ListenableFuture;
import com.selbenex.evzh.charging.R;
import com.selbenex.evzh.charging.ui.scan.ScanActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ScanLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chooses the branch in onGlobalLayout and therefore which activity subclass the constructor's
     * activity must be; a mismatch throws ClassCastException at the cast.
     */
    public final int type;
    public final AppCompatActivity activity;

    public ScanLayoutListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                BarcodeScanningActivity activity = (BarcodeScanningActivity) this.activity;
                ListenableFuture future = activity.cameraProviderFuture;
                if (future == null) {
                    f.H("cameraProviderFuture");
                    throw null;
                }
                // The listener runs on the main thread once the provider future completes, or at
                // once if it already has; bindToLifecycle must be called on that thread.
                future.addListener(() -> bindCamera(activity),
                        ContextCompat.getMainExecutor(activity));
                View view = activity.overlay;
                if (view == null) {
                    f.H("overlay");
                    throw null;
                }
                // Removing the activity's layoutListener stops it from running on later layout
                // passes; when that listener is this object, the camera is bound only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(activity.layoutListener);
                break;
            default:
                ScanActivity.Companion.initCameraProvider((ScanActivity) this.activity);
        }

    }

    public static void bindCamera(BarcodeScanningActivity barcodeScanningActivity) {
        // Future.get and hasCamera throw checked exceptions; they are passed on unchanged
        try {
            f.h(barcodeScanningActivity, "this$0");
            Future future = barcodeScanningActivity.cameraProviderFuture;
            if (future == null) {
                f.H("cameraProviderFuture");
                throw null;
            }
            // Runs after the future completes, so get() returns the provider without waiting; a
            // failure stored in the future surfaces here as an ExecutionException.
            ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) future.get();
            f.g(processCameraProvider, "cameraProvider");
            View view = barcodeScanningActivity.overlay;
            if (view == null) {
                f.H("overlay");
                throw null;
            }
            // The overlay has been laid out by the time this runs, so its width and height become
            // the target resolution for analysis.
            int width = view.getWidth();
            view = barcodeScanningActivity.overlay;
            if (view == null) {
                f.H("overlay");
                throw null;
            }
            int height = view.getHeight();
            Preview preview = new Preview.Builder().build();
            f.g(preview, "Builder().build()");
            PreviewView previewView = barcodeScanningActivity.previewView;
            if (previewView == null) {
                f.H("previewView");
                throw null;
            }
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            f.g(cameraSelector, "Builder()\n            .r\u2026ACK)\n            .build()");
            // Without a back camera nothing is bound, and a long toast is shown instead.
            if (processCameraProvider.hasCamera(cameraSelector)) {
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(width, height))
                        .setBackpressureStrategy(0).build();
                f.g(imageAnalysis, "Builder()\n              \u2026\n                .build()");
                // Each call creates a new single-thread executor, which keeps analysis off the
                // main thread. It is shut down when the activity is destroyed.
                ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
                barcodeScanningActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        analysisExecutor.shutdown();
                    }
                });
                imageAnalysis.setAnalyzer(analysisExecutor,
                        new QrCodeAnalyzer(new BindScanCallback(processCameraProvider, barcodeScanningActivity)));
                // Binding analysis and preview together to the activity means CameraX starts and
                // stops both with its lifecycle; the returned Camera is kept on the activity.
                barcodeScanningActivity.camera = processCameraProvider.bindToLifecycle(barcodeScanningActivity, cameraSelector, imageAnalysis, preview);
            } else {
                Toast.makeText(barcodeScanningActivity, R.string.camera_no_use, Toast.LENGTH_LONG).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure makes the cast to T a no-op, so the original throwable, checked or not, is
     * rethrown as it is; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
