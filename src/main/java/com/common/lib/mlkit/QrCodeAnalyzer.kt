package com.common.lib.mlkit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.bumptech.glide.d_2
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl

import e4.b_2

import f3.g_2
import f3.i_2

import java.util.concurrent.Executor

import y3.f

class QrCodeAnalyzer(private val resultCallback: (Barcode, Int, Int) -> Unit) : ImageAnalysis.Analyzer {
    private val scanner: BarcodeScannerImpl

    init {
        // Aztec (0x1000) and QR code (0x100) formats
        val options = a4.a_2(0x1000 or 0x100, false, null)
        scanner = (f.c().a(b_2::class.java) as b_2).a(options)
    }


    /**
     * Every return path must close imageProxy, or CameraX delivers no further frames to this
     * analyzer.
     */
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        // elapsedRealtime() returns milliseconds since boot, despite the variable name.
        val requestCheckpointNs = SystemClock.elapsedRealtime()
        f4.a_2.b(rotation)
        d_2.c(
            mediaImage.format == ImageFormat.YUV_420_888 || mediaImage.format == ImageFormat.JPEG,
            "Only JPEG and YUV_420_888 are supported now"
        )
        val `image`: f4.a_2
        val byteBufferSize: Int
        val format = mediaImage.format
        val planes = mediaImage.planes
        if (format == ImageFormat.JPEG) {
            val byteBuffer = mediaImage.planes[0].buffer
            byteBufferSize = byteBuffer.limit()
            d_2.c(
                mediaImage.format == ImageFormat.JPEG, "Only JPEG is supported now"
            )
            val planes1 = mediaImage.planes
            if (planes1 == null || planes1.size != 1) {
                throw java.lang.IllegalArgumentException(
                    "Unexpected image format, JPEG" + " should have exactly 1 image plane"
                )
            }
            val buffer = planes1[0].buffer
            // Rewind so the copy starts at byte 0 even if the buffer was read before.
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
            if (rotation == 0) {
                output = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // For 90 or 270 degrees the output bitmap has width and height swapped.
                output = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            `image` = f4.a_2(output)
        } else {
            // Rewound so the detector reads each plane from its start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            val width = mediaImage.width
            val height = mediaImage.height
            `image` = f4.a_2(mediaImage, width, height, rotation)
            // Y plane size plus half for the two subsampled chroma planes, e.g. a 307200-byte Y
            // plane gives 460800.
            byteBufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        f4.a_2.c(
            mediaImage.format,
            5,
            mediaImage.height,
            mediaImage.width,
            byteBufferSize,
            rotation,
            requestCheckpointNs
        )

        val task = scanner.h(image)
        val mainExecutor: Executor = g_2.a
        task.b(mainExecutor) { barcodes ->
            // Only the first detected barcode is reported
            if (barcodes.size > 0) {
                // These are the unrotated frame dimensions, not those of the rotated bitmap.
                resultCallback(barcodes[0], imageProxy.width, imageProxy.height)
                // Closed after the first non-empty result; later frames still reach analyze and
                // the scanner is not recreated here.
                scanner.close()
            }
        }
        task.a(mainExecutor) { }
        // Release the frame once the scan task has completed
        task.b.i(i_2(mainExecutor) {
            imageProxy.close()
        })
        task.j()
    }

}
