package permissions

import android.Manifest

/** The permissions scanning needs. */
object PermissionLists {
    val cameraPermissions: List<String> = listOf(Manifest.permission.CAMERA)
}
