package flag

import javax.inject.Inject

/** A flag that starts set: the first getAndSet(false) answers true, later ones false until set again. */
class ManualFlag @Inject constructor() {
    @Volatile
    var flag = true

    @Synchronized
    fun getAndSet(value: Boolean): Boolean {
        val old = flag
        flag = value
        return old
    }
}
