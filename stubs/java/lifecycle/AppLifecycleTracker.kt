// Stand-in for the start-up library's lifecycle tracker (its library is not in this build): registered
// for component and activity callbacks, it keeps the activity in front.
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import provider.ContextProvider

object AppLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    @JvmField
    var contextProvider: ContextProvider? = null

    @JvmField
    var topActivity: Activity? = null

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity === activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
}
