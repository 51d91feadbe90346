// Stand-in for ML Kit's BarcodeScanning (ML Kit's detectors do not run on the JVM): scanners that
// hand on to ZXing.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner for every format. */
    public static BarcodeScanner getClient() {
        return new BarcodeScanner(0);
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options.formats);
    }
}
