package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The application-wide coroutine scope: lives as long as the process, on the main thread, and one
 * failing job does not cancel the others.
 */
object AppScope : CoroutineScope by MainScope()
