/*
 * Wraps FlowBus behind string keys: register ties a listener to a LifecycleOwner, and post sends
 * data through one shared main-thread scope, each with a sticky variant.
 */
package com.selbenex.evzh.charging.utils.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/**
 * <p> FlowBus统一管理 </p>
 */
object FlowHelp {

    // 主线程作用域，用于发送事件
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 注册
     */
    fun <T> register(key: String, lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
        // The key alone picks the channel and T is not checked here, so listeners and posters must
        // agree on the type for each key.
        FlowBus.with<T>(key).register(lifecycleOwner, action)
    }

    /**
     * 注册 粘性方式
     */
    fun <T> registerStick(key: String, lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
        FlowBus.withStick<T>(key).register(lifecycleOwner, action)
    }

    /**
     * 发送
     */
    fun <T> post(key: String, data: T) {
        // Every post passes the same mScope, whose SupervisorJob keeps one failed child from
        // cancelling the scope.
        FlowBus.with<T>(key).post(mScope, data)
    }

    /**
     * 发送 粘性方式
     */
    fun <T> postStick(key: String, data: T) {
        // Uses withStick like registerStick, so the two pair up on the same key.
        FlowBus.withStick<T>(key).post(mScope, data)
    }

}
