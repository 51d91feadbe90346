/*
 * Runs a back-camera QR scan screen and hands the decoded value back to the caller. initView
 * prepares the binding, requests the camera provider future and attaches a global layout listener
 * to the overlay. The companion's initCameraProvider then waits for that future on the main
 * executor, detaches the listener and calls bindCamera, which binds a preview and an analysis
 * stage. On the first decoded code the analyzer unbinds the camera, maps the code's box into
 * overlay coordinates through scaleX and scaleY and highlights it. After a short pause it either
 * shows an invalid-code dialog or sets the result and finishes, while onResume separately handles
 * camera permissions once per raised flag.
 */
package com.selbenex.evzh.charging.ui.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.common.arch.base.BaseViewModel
import com.common.lib.mlkit.QrCodeAnalyzer
import com.common.lib.mlkit.ScanLayoutListener
import com.didi.drouter.annotation.Router
import com.drake.tooltip.toast
import com.google.android.gms.internal.mlkit_common.DialogHelper
import com.google.android.gms.internal.mlkit_vision_common.AppGlobals
import com.google.common.util.concurrent.ListenableFuture
import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.ActivityScanBinding
import com.selbenex.evzh.charging.dialog.common.CommonPermissionDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dialog.listeners.FragmentResultForwarder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging2.LogFacade
import permissioncheck.PermissionChecker
import permissions.PermissionLists
import scanactions.DialogActionCallback
import scanactions.PermissionCallback
import scanactions.RouterErrorCallback
import scanactions.ScanClickProxy
import java.util.concurrent.Executors

/**
 * Opened through the router by scheme, host and path; callers read the outcome from the
 * ScanActivity.scan_result and ScanActivity.scan_TAG extras.
 */
@Router(host = "app", path = "/app/scan", scheme = "selbenex")
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity<Any, ActivityScanBinding, ScanViewModel>(ActivityScanBinding::inflate) {

    private val viewModel: ScanViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Assigned in initView and read by initCameraProvider and bindCamera, so neither may run
     * before initView or the lateinit access throws.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private var camera: Camera? = null
    /**
     * One thread runs the QR analyzer, so frames are handled one at a time; it is shut down in
     * onDestroy.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Overlay pixels per analysed-image pixel, rewritten on each decoded result and read right
     * after to scale the bounding box.
     */
    private var scaleX = 0f
    private var scaleY = 0f

    private lateinit var layoutListener: ScanLayoutListener
    // 其他Activity->ScanActivity回调设置
    private val scanTag: String by lazy { intent.getStringExtra("ScanActivity.scan_TAG") ?: "" }

    override fun initView() {
        mBinding.viewModel = viewModel
        mBinding.proxyClick = ScanClickProxy(this@ScanActivity)
        mBinding.lifecycleOwner = this@ScanActivity
        // Only requests the provider; nothing is bound until the future completes inside
        // initCameraProvider.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        layoutListener = ScanLayoutListener(this@ScanActivity, 1)
        // bindCamera reads the overlay's width and height as the analysis target resolution, so
        // binding only gives sensible sizes once the overlay has been laid out.
        mBinding.overlay.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    companion object {

        private fun bindCamera(activity: ScanActivity) {
            // bindCamera is called only from the future's completion listener, so get() returns
            // the finished provider without waiting.
            val cameraProvider = activity.cameraProviderFuture.get()

            val overlayWidth = activity.mBinding.overlay.width
            val overlayHeight = activity.mBinding.overlay.height

            // Preview 配置扫描可视化预览
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(activity.mBinding.previewView.surfaceProvider)
            }

            // Select back camera as a default | Provide a custom implementation for ImageAnalysis
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            // With no back camera nothing is bound and only a toast is shown.
            if (cameraProvider.hasCamera(cameraSelector)) {
                // 筛选扫码结果
                val imageAnalysis = ImageAnalysis.Builder()
                    .setTargetResolution(Size(overlayWidth, overlayHeight))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                // KEEP_ONLY_LATEST means a busy analyzer sees only the newest frame; the callback
                // receives the decoded result plus the analysed image's width and height.
                imageAnalysis.setAnalyzer(activity.analysisExecutor,
                    QrCodeAnalyzer { result, sourceImageWidth, sourceImageHeight ->
                        cameraProvider.unbindAll()
                        // unbindAll above stops preview and analysis as soon as a code is decoded;
                        // safeCrop becomes 1 in portrait to select the swapped pairing.
                        var safeCrop = 0

                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            safeCrop = 1
                        }
                        // 竖屏时图像宽高与预览层宽高互换
                        activity.apply {
                            if (safeCrop == 1) {
                                // Portrait example: overlay 1080x1920 and image 640x480 give
                                // scaleX 1080/480 = 2.25 and scaleY 1920/640 = 3.0.
                                scaleX =
                                    mBinding.overlay.width.toFloat() / sourceImageHeight
                                scaleY =
                                    mBinding.overlay.height.toFloat() / sourceImageWidth
                            }
                            else {
                                // Landscape example: overlay 1920x1080 and image 640x480 give
                                // scaleX 1920/640 = 3.0 and scaleY 1080/480 = 2.25.
                                scaleX =
                                    mBinding.overlay.width.toFloat() / sourceImageWidth
                                scaleY =
                                    mBinding.overlay.height.toFloat() / sourceImageHeight
                            }
                        }

                        // 扫描框层
                        result.boundingBox?.let { rect ->
                            val left = rect.left * activity.scaleX
                            val top = rect.top * activity.scaleY
                            val right = rect.right * activity.scaleX
                            // Each axis uses its own factor, so the highlighted rectangle
                            // stretches when the two factors differ.
                            val bottom = rect.bottom * activity.scaleY
                            activity.mBinding.overlay.highlight(RectF(left, top, right, bottom))
                        }

                        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed
                        // during the 500 ms pause; the pause leaves the highlight on screen before
                        // the result is handled, and the main-thread switch is needed because the
                        // dialog, setResult and finish touch the UI.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main){
                                val intent = Intent().apply {
                                    putExtra("ScanActivity.scan_result", result.displayValue)
                                    putExtra("ScanActivity.scan_TAG", activity.scanTag)
                                }
                                // Only the bindQRCode tag is validated: the value must start with
                                // the expected prefix and what remains must split on ':' into
                                // exactly two parts, so prefix plus "A1:B2" passes while "A1" or
                                // "A1:B2:C3" fails; a null value counts as empty and fails.
                                if (activity.scanTag == "bindQRCode") {
                                    if (!(
                                            (result.displayValue ?:"").startsWith("https://mini.evcharge.example/acode/")
                                                    &&
                                            (result.displayValue ?:"").replace("https://mini.evcharge.example/acode/","").split(":")
                                                .size == 2
                                        )
                                    ) {
                                        DialogHelper.showMessage(
                                            activity,
                                            R.string.tv_invalid_qr_code,
                                            false,
                                            R.color.brand_normal_theme,
                                            DialogActionCallback(activity, 0)
                                        )
                                        // Returning here skips setResult and finish, so the
                                        // activity stays open beneath the dialog.
                                        return@withContext
                                    }
                                }
                                // 接收结果
                                LogFacade.debug("NRRR HomeFragment >>> 1111111111")
                                // The result holds the raw display value, possibly null, plus the
                                // caller's tag echoed back, empty when none was sent.
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                                // Zero enter and exit animations make the close instant.
                                activity.overridePendingTransition(0, 0)
                                LogFacade.debug("NRRR HomeFragment >>> 22222222222")
                            }
                        }

                    })

                // Binding to the activity's lifecycle lets CameraX stop the camera when the
                // activity is destroyed.
                activity.camera =
                    cameraProvider.bindToLifecycle(activity, cameraSelector, imageAnalysis, preview)
            }
            else {
                toast(AppGlobals.app().getString(R.string.tv_unknown))
            }
        }


        /**
         * Must follow initView; bindCamera runs on the main thread once the provider is ready,
         * while the overlay's layout listener is removed immediately rather than after binding.
         */
        fun initCameraProvider(activity: ScanActivity) {
            activity.cameraProviderFuture.addListener({
                bindCamera(activity)
            }, ContextCompat.getMainExecutor(activity))
            activity.mBinding.overlay.viewTreeObserver.removeOnGlobalLayoutListener(activity.layoutListener)
        }
    }

    override fun isImmersive(): Boolean = true

    override fun getStatusBarColor(): Int = R.color.transparent

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analyzer thread from taking new tasks; tasks already submitted may still
        // finish.
        analysisExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // 权限标记为待处理时只处理一次
        if (viewModel.permissionState.getAndSet(false)){
            val permissionLists = PermissionLists.cameraPermissions
            // Missing camera permissions lead to an explanatory dialog; when they are already
            // held, the else branch hands the camera permission list to the request object along
            // with an error callback.
            if (!PermissionChecker.hasPermissions(this, permissionLists)) {
                // 打开权限弹窗回调接收结果
                val left = PermissionCallback(this, 0)
                // The left (cancel) and right (set now) buttons get separate handlers, told apart
                // by 0 and 1.
                val right = PermissionCallback(this, 1)
                val dialog = CommonPermissionDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("content", AppGlobals.app().resources.getString(R.string.tv_permission_camera))
                    putString("left", AppGlobals.app().resources.getString(R.string.btn_cancel))
                    putString("right", AppGlobals.app().resources.getString(R.string.btn_set_now))
                    putInt("leftColor", R.color.secondary_text_normal_theme)
                    putInt("rightColor", R.color.brand_normal_theme)
                    putBoolean("canceledOutside", false)
                }
                val owner: Any = this
                val fragmentManager: FragmentManager
                val resultListener: FragmentResultForwarder
                // Chooses the manager that hosts the dialog: a Fragment owner would use its child
                // manager with forwarder mode 2, otherwise the activity's support manager with
                // mode 3.
                if (owner is Fragment) {
                    fragmentManager = owner.childFragmentManager
                    resultListener = FragmentResultForwarder(left, right, 2)
                } else {
                    fragmentManager = supportFragmentManager
                    resultListener = FragmentResultForwarder(left, right, 3)
                }
                // Registered before the dialog is shown, on the same manager, and tied to this
                // activity's lifecycle so it is dropped on destroy.
                fragmentManager.setFragmentResultListener("CommonMultipleDialogFragment", this, resultListener)
                dialog.show(
                    if (owner is Fragment) owner.childFragmentManager else supportFragmentManager,
                    "CommonPermissionDialogFragment"
                )
            } else {
                val permissionRequest = com.didi.drouter.router.f(this)
                permissionRequest.d(permissionLists)
                permissionRequest.e(RouterErrorCallback(this))
            }
        }
    }
}
