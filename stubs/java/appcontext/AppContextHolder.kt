// Stand-in for the start-up library's application holder (its library is not in this build): keeps
// the Application that AppInitializeManager stores, for code without a context at hand.
package appcontext

import android.app.Application
import android.content.Context

object AppContextHolder {
    @JvmField
    var app: Application? = null

    @JvmStatic
    fun requireApp(): Application = app ?: throw IllegalStateException("The application is not set yet")

    @JvmStatic
    val context: Context
        get() = requireApp()
}
