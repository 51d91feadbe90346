// Small working replacement of Drake Tooltip's toast functions (the library is not served here):
// shows the text or string resource as an Android Toast on the application context.
@file:JvmName("ToastKt")

package com.drake.tooltip

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes

private val app: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

@JvmOverloads
fun toast(msg: CharSequence?, tag: Any? = null) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
}

@JvmOverloads
fun toast(@StringRes msgRes: Int, tag: Any? = null) = toast(app.getString(msgRes), tag)

@JvmOverloads
fun longToast(msg: CharSequence?, tag: Any? = null) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(app, msg, Toast.LENGTH_LONG).show()
}
