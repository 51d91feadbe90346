package com.common.lib.mlkit;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Test pictures: PNG files of QR codes drawn with ZXing's encoder. */
public final class QrImages {
    private QrImages() {
    }

    /** A PNG of the QR code of text; an empty text gives a white picture without a code. */
    public static File write(File dir, String text) throws Exception {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text.isEmpty() ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = File.createTempFile("code", ".png", dir);
        ImageIO.write(image, "png", file);
        return file;
    }
}
