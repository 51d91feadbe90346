package logging

import android.os.Handler
import android.os.Looper

/**
 * Runs [task] on the main thread every [periodMillis], the first time [delayMillis] after start, until
 * stop. Starting again restarts the timing.
 */
class PeriodicTask(val task: () -> Unit, var delayMillis: Long, var periodMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            task()
            handler.postDelayed(this, periodMillis)
        }
    }

    fun start() {
        stop()
        handler.postDelayed(tick, delayMillis)
    }

    fun stop() = handler.removeCallbacks(tick)
}
