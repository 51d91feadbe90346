// Stand-in for ML Kit's InputImage (ML Kit's detectors do not run on the JVM): the picture handed to
// the barcode scanner, kept as the luminance ZXing decodes. A file is read with javax.imageio.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

public final class InputImage {
    private final LuminanceSource source;

    private InputImage(LuminanceSource source) {
        this.source = source;
    }

    /** The picture as ZXing reads it. */
    public LuminanceSource getLuminanceSource() {
        return source;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        BufferedImage picture;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            picture = in == null ? null : ImageIO.read(in);
        }
        if (picture == null) {
            throw new IOException("Not an image: " + uri);
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        return new InputImage(new RGBLuminanceSource(width, height, picture.getRGB(0, 0, width, height, null, 0, width)));
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new InputImage(new RGBLuminanceSource(width, height, pixels));
    }

    /** A YUV_420_888 frame: its Y plane is the luminance. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int rowStride = plane.getRowStride();
        return new InputImage(new PlanarYUVLuminanceSource(data, rowStride, data.length / rowStride, 0, 0,
                image.getWidth(), image.getHeight(), false));
    }
}
