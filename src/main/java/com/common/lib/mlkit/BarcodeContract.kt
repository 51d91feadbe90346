/*
 * An activity result contract that launches BarcodeScanningActivity with the input string as an
 * extra. It hands back the raw result code and data Intent, unparsed, inside an
 * Instrumentation.ActivityResult.
 */
package com.common.lib.mlkit

import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class BarcodeContract : ActivityResultContract<String, Instrumentation.ActivityResult>() {
    override fun createIntent(context: Context, tag: String): Intent {
        return Intent(context, BarcodeScanningActivity::class.java).apply {
            putExtra("BarcodeScanningActivity.scan_TAG", tag)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Instrumentation.ActivityResult {
        return Instrumentation.ActivityResult(resultCode, intent)
    }

}
