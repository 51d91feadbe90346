// Stand-in for CameraX's ImageAnalysis (CameraX is not served here and the camera is a device). While
// bound to the stand-in camera (ProcessCameraProvider), it hands its analyzer frames read from an
// image file: YUV_420_888, the file's luminance as the Y plane, neutral chroma. Only the latest frame
// is kept: the next one is read from the file 100 ms after the analyzer closes the last.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * startFrames schedules a read on the shared daemon clock, which hands deliver to the analyzer's
 * executor; each frame decodes the whole file again, an unreadable file is retried every 100 ms,
 * and a frame never closed halts delivery.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-camera");
        thread.setDaemon(true);
        return thread;
    });

    private Executor executor;
    private Analyzer analyzer;
    private volatile String imagePath;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Stand-in camera: starts handing frames of the image file at path to the analyzer. */
    public void startFrames(String path) {
        imagePath = path;
        nextFrame(0);
    }

    /** Stand-in camera: no frame comes after this. */
    public void stopFrames() {
        imagePath = null;
    }

    private void nextFrame(long delayMs) {
        CLOCK.schedule(() -> {
            String path = imagePath;
            if (path != null && analyzer != null) {
                executor.execute(() -> deliver(path));
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private void deliver(String path) {
        if (imagePath == null) {
            return;
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new File(path));
        } catch (Exception e) {
            picture = null;
        }
        if (picture == null) {
            nextFrame(100);
            return;
        }
        analyzer.analyze(new Frame(picture));
    }

    private final class Frame implements ImageProxy, ImageInfo {
        private final YuvImage image;

        Frame(BufferedImage picture) {
            image = new YuvImage(picture);
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            // Always 0 here; CameraX reports how far the frame must turn to stand upright.
            return 0;
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public void close() {
            nextFrame(100);
        }
    }

    private static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        YuvImage(BufferedImage picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            byte[] luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = picture.getRGB(x, y);
                    luminance[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
                }
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[]{new YuvPlane(luminance, width), new YuvPlane(chroma.clone(), (width + 1) / 2),
                    new YuvPlane(chroma, (width + 1) / 2)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // A new clock reading on each call, while a real image's timestamp is fixed at
            // capture.
            return System.nanoTime();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class YuvPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        YuvPlane(byte[] data, int rowStride) {
            buffer = ByteBuffer.wrap(data);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    public static final class Builder {
        /**
         * Both builder settings ignore their argument here; CameraX applies them to the use case.
         */
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
