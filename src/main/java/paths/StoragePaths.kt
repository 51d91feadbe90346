package paths

import com.google.android.gms.internal.mlkit_vision_common.AppGlobals

object StoragePaths {
    /** The directory of the app's KV stores, ending with a separator. */
    val kvPath: String
        get() = AppGlobals.app().filesDir.absolutePath + "/kv/"
}
