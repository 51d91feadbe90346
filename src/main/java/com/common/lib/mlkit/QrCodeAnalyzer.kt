/*
 * Runs each CameraX analysis frame through an ML Kit barcode scanner limited to Aztec and QR
 * formats, and hands the first barcode found to the constructor callback together with the frame
 * proxy's width and height. JPEG frames are decoded into a bitmap and rotated upright before
 * scanning. YUV_420_888 frames go to ML Kit directly along with their rotation degrees. Scanning
 * is asynchronous: analyze returns at once, the listeners run on the main thread, and the frame
 * stays open until the scan task completes.
 */
package com.common.lib.mlkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import java.util.concurrent.Executor

class QrCodeAnalyzer(private val resultCallback: (Barcode, Int, Int) -> Unit) : ImageAnalysis.Analyzer {
    private val scanner: BarcodeScanner

    init {
        // Aztec (0x1000) and QR code (0x100) formats
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(0x1000, 0x100).build()
        scanner = BarcodeScanning.getClient(options)
    }


    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // A proxy with no backing image still has to be closed, or CameraX delivers no further
        // frames to this analyzer.
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        Preconditions.checkArgument(
            mediaImage.format == ImageFormat.YUV_420_888 || mediaImage.format == ImageFormat.JPEG,
            "Only JPEG and YUV_420_888 are supported now"
        )
        val `image`: InputImage
        val format = mediaImage.format
        val planes = mediaImage.planes
        if (format == ImageFormat.JPEG) {
            Preconditions.checkArgument(
                mediaImage.format == ImageFormat.JPEG, "Only JPEG is supported now"
            )
            val planes1 = mediaImage.planes
            // A JPEG frame carries the whole compressed image in a single plane.
            if (planes1 == null || planes1.size != 1) {
                throw java.lang.IllegalArgumentException(
                    "Unexpected image format, JPEG" + " should have exactly 1 image plane"
                )
            }
            val buffer = planes1[0].buffer
            // Rewinding makes the copy start at position 0 even if the buffer was read before.
            buffer.rewind()
            val `data` = ByteArray(buffer.remaining())
            buffer[`data`]
            val width: Int
            val height: Int
            val bitmap =
                BitmapFactory.decodeByteArray(`data`, 0, `data`.size)
            width = bitmap.width
            height = bitmap.height
            val output: Bitmap
            // With rotation 90, a 640x480 decode becomes a 480x640 bitmap, which is why ML Kit is
            // given rotation 0 below.
            if (rotation == 0) {
                output = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                output = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            `image` = InputImage.fromBitmap(output, 0)
        } else {
            // Rewinds each plane so ML Kit reads the pixel data from the start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            `image` = InputImage.fromMediaImage(mediaImage, rotation)
        }

        val task = scanner.process(image)
        val mainExecutor: Executor = TaskExecutors.MAIN_THREAD
        task.addOnSuccessListener(mainExecutor) { barcodes ->
            // Only the first detected barcode is reported
            if (barcodes.size > 0) {
                resultCallback(barcodes[0], imageProxy.width, imageProxy.height)
                scanner.close()
            }
        }
        task.addOnFailureListener(mainExecutor) { }
        // Release the frame once the scan task has completed
        task.addOnCompleteListener(mainExecutor) {
            // ML Kit reads the media image buffers while the task runs, so closing the proxy any
            // earlier would return them to the camera while they are still in use.
            imageProxy.close()
        }
    }

}
