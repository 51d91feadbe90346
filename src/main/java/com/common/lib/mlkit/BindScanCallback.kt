/*
 * Receives a detected barcode along with the camera frame size. It first unbinds every camera use
 * case, so preview and analysis stop. It then scales the barcode's bounding box into overlay
 * coordinates and highlights it. Finally it hands the barcode to the activity's resultBack.
 */
package com.common.lib.mlkit

import android.content.res.Configuration
import android.graphics.RectF
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BindScanCallback(
    private val provider: ProcessCameraProvider,
    private val activity: BarcodeScanningActivity,
) : (Barcode, Int, Int) -> Unit {
    override fun invoke(barcode: Barcode, provideWidth: Int, provideHeight: Int) {
        provider.unbindAll()
        with(activity) {
            // In portrait the frame's width runs along the view's height, so the axes are swapped.
            // Example: a 1080-pixel-tall overlay and a provideWidth of 1920 give scaleY = 0.5625.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                scaleY = overlay.height.toFloat() / provideWidth
                scaleX = overlay.width.toFloat() / provideHeight
            } else {
                scaleY = overlay.height.toFloat() / provideHeight
                scaleX = overlay.width.toFloat() / provideWidth
            }
            // No highlight is drawn when the barcode has no bounding box, but the result is still
            // returned.
            barcode.boundingBox?.let {
                overlay.setHighlightRect(RectF(it.left * scaleX, it.top * scaleY, it.right * scaleX, it.bottom * scaleY))
            }
            lifecycleScope.launch(Dispatchers.IO) { resultBack(barcode, this@with) }
        }
    }
}
