// Stand-in for the start-up library's set-up call (its library is not in this build): keeps the
// application context it is given.
package startup

import android.content.Context

object ContextSetup {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun setup(context: Context) {
        this.context = context.applicationContext
    }
}
