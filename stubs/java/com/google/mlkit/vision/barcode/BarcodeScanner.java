// Stand-in for ML Kit's BarcodeScanner (ML Kit's detectors do not run on the JVM): ZXing decodes the
// picture. As with ML Kit, a picture without a code gives an empty list, and a closed scanner fails.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner implements Closeable {
    private static final int FORMAT_QR_CODE = 0x100;
    private static final int FORMAT_AZTEC = 0x1000;

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private volatile boolean closed;

    BarcodeScanner(int formats) {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Only QR and Aztec bits count; a scanner for other formats searches all of ZXing's
        // formats, unlike ML Kit.
        List<BarcodeFormat> possible = new ArrayList<>();
        if ((formats & FORMAT_QR_CODE) != 0) {
            possible.add(BarcodeFormat.QR_CODE);
        }
        if ((formats & FORMAT_AZTEC) != 0) {
            possible.add(BarcodeFormat.AZTEC);
        }
        if (!possible.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        }
    }

    public Task<List<Barcode>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        try {
            MultiFormatReader reader = new MultiFormatReader();
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.getLuminanceSource()));
            // Decodes on the calling thread and gives at most one code, where ML Kit lists every
            // code it finds.
            return Tasks.forResult(Collections.singletonList(new Barcode(reader.decode(bitmap, hints))));
        } catch (ReaderException e) {
            return Tasks.forResult(Collections.<Barcode>emptyList());
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
