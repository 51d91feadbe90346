package paths

import com.google.android.gms.internal.mlkit_vision_common.pa_2

object StoragePaths {
    /** The directory of the app's KV stores, ending with a separator. */
    val kvPath: String
        get() = pa_2.j().filesDir.absolutePath + "/kv/"
}
