// Stand-in for Drake Net (com.drake.net, not served here): starts a block in a new AndroidScope.
package com.drake.net.utils

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher).launch(block)
