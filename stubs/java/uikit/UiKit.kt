// Stand-in for the UI kit's holder (its library is not in this build): the application and the
// main-thread handler it posts to.
package uikit

import android.app.Application
import android.os.Handler

object UiKit {
    @JvmField
    var application: Application? = null

    @JvmField
    var handler: Handler? = null
}
