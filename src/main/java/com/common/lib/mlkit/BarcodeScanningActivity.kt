/*
 * An activity that shows a camera preview under a scan overlay and hands a decoded barcode value
 * back to the activity that started it. A barcode can also come from a picked gallery image, which
 * ML Kit decodes. onCreate wires the views and starts fetching the camera provider. It then
 * registers a ScanLayoutListener, built with this activity, on the overlay's layout pass. Both the
 * camera path (BindScanCallback) and the gallery path end in resultBack, which sets the result and
 * finishes. Fields such as camera, overlay and scaleX/scaleY are internal so those helper classes
 * can read and write them.
 */
package com.common.lib.mlkit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.TaskExecutors
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.selbenex.evzh.charging.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class BarcodeScanningActivity: AppCompatActivity(), View.OnClickListener {
    private lateinit var backIcon: ImageView
    internal lateinit var previewView: PreviewView
    internal lateinit var overlay: ScanOverlay
    private lateinit var lightImage:ImageView
    internal lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Stays null until another class assigns it; while null, the torch button does nothing.
     */
    @JvmField internal var camera: Camera? = null
    /**
     * Scale factors from camera frame coordinates to overlay pixels; BindScanCallback writes them
     * before drawing the highlight box.
     */
    internal var scaleX: Float = 0f
    internal var scaleY: Float = 0f
    @JvmField internal var layoutListener: ScanLayoutListener? = null
    /**
     * Read from the launching intent on first use and empty if absent; resultBack sends it back so
     * the caller can match the answer to its request.
     */
    private val scanTag :String by lazy { intent.getStringExtra("BarcodeScanningActivity.scan_TAG") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanning)

        // Content is laid out under the transparent status and navigation bars, which is why the
        // back icon gets a top margin equal to the status bar height below.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }

        backIcon = findViewById<ImageView>(R.id.back_icon)!!
        backIcon.setOnClickListener(this)

        val flashLightLayout: LinearLayout = findViewById<LinearLayout>(R.id.flash_light_layout)!!
        flashLightLayout.setOnClickListener(this)

        lightImage = findViewById<ImageView>(R.id.light_image)!!

        val albumLayout: LinearLayout = findViewById<LinearLayout>(R.id.album_layout)!!
        albumLayout.setOnClickListener(this)

        // Status bar height read from the internal dimen resource, 0 if unavailable
        val statusBarHeightValue: Int? = try {
            // Reflection reads the resource id stored in the internal status_bar_height field and
            // resolves it to pixels; any failure falls back to 0, leaving the icon at the top
            // edge.
            val c = Class.forName("com.android.internal.R\$dimen")
            val `object` = c.newInstance()
            val height = c.getField("status_bar_height")[`object`].toString().toInt()
            resources.getDimensionPixelSize(height)
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
        val backIconLayoutParams = backIcon.layoutParams as ViewGroup.MarginLayoutParams
        backIconLayoutParams.topMargin = statusBarHeightValue!!

        overlay = findViewById<ScanOverlay>(R.id.overlay)!!
        previewView = findViewById<PreviewView>(R.id.preview_view)!!
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        layoutListener = ScanLayoutListener(this, 0)
        // The listener runs after the overlay is laid out, so the overlay's width and height are
        // measured by the time it runs.
        overlay.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
           R.id.back_icon  ->{
                finish()
           }

            R.id.flash_light_layout ->{
                if (camera != null) {
                    // A null value does not equal OFF, so it is treated as on and a tap turns the
                    // torch off. Example: OFF gives enableTorch(true) and the scan_light_on icon.
                    val torchState: Int? = camera!!.cameraInfo.torchState.value
                    val isFlashOn =  torchState == TorchState.OFF
                    camera!!.cameraControl.enableTorch(isFlashOn)
                    lightImage.setImageResource(
                        if (isFlashOn) R.mipmap.scan_light_on else R.mipmap.scan_light
                    )
                }
            }

            R.id.album_layout ->{
                val intent = Intent()
                // 开启Pictures画面Type设定为image
                intent.action = Intent.ACTION_PICK
                // 取得相片后返回本画面
                intent.type = "image/*"
                try {
                    // Request code 10 is the one checked in onActivityResult; the Toast covers
                    // devices with no app that can handle the pick intent.
                    startActivityForResult(intent, 10)
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.picture_no, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the icon is reset to its off image here; this code does not call enableTorch.
        lightImage.setImageResource(R.mipmap.scan_light)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picks that are cancelled, or that come back without data, are ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                val image  = try {
                    InputImage.fromFilePath(this, uri)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    // Leaves onActivityResult quietly when the chosen file cannot be read as an
                    // image.
                    return
                }
                val e = BarcodeScanning.getClient()
                // Both listeners run on the main thread, so the Toast can be shown directly.
                e.process(image).addOnSuccessListener(TaskExecutors.MAIN_THREAD) { barcodes ->
                    barcodes.size.let { size ->
                        if (size > 0) {
                            // Only the first detected barcode is returned; resultBack switches
                            // back to Main itself before touching the activity.
                            lifecycleScope.launch(Dispatchers.IO) {
                                resultBack(barcodes.first(),this@BarcodeScanningActivity)
                            }
                            e.close()
                        } else {
                            Toast.makeText(this, R.string.change_picture, Toast.LENGTH_SHORT).show()
                            e.close()
                        }
                    }
                }.addOnFailureListener(TaskExecutors.MAIN_THREAD) { it.printStackTrace(); e.close() }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Waits 500 ms, then on the main thread returns the barcode's displayValue with the scan tag
     * under RESULT_OK and finishes with no transition animation. The activity is passed in
     * explicitly so BindScanCallback can call it.
     */
    internal suspend fun resultBack(bounds: Barcode, activity: BarcodeScanningActivity) {
        delay(500)
        withContext(Dispatchers.Main){
            val intent = Intent()
            val scanResult = bounds.displayValue
            intent.putExtra("BarcodeScanningActivity.scan_result", scanResult)
            intent.putExtra("BarcodeScanningActivity.scan_TAG", activity.scanTag)
            activity.setResult(RESULT_OK,intent)
            activity.finish()
            activity.overridePendingTransition(0,0)
        }
    }

}
