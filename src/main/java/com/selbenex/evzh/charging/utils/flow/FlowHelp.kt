package com.selbenex.evzh.charging.utils.flow

import androidx.lifecycle.LifecycleOwner
import c9.ActivityInflater
import com.google.android.gms.internal.mlkit_vision_barcode.fb_2
import com.google.android.gms.internal.mlkit_vision_barcode.kb_2
import vb.l_2

/**
 * <p> FlowBus统一管理 </p>
 */
object FlowHelp {

    // 主线程作用域，用于发送事件
    private val mScope = kb_2.a(fb_2.a() + l_2.a)

    /**
     * 注册
     */
    fun <T> register(key: String, lifecycleOwner: LifecycleOwner, action: ActivityInflater) {
        FlowBus.with(key).register(lifecycleOwner, action)
    }

    /**
     * 注册 粘性方式
     */
    fun <T> registerStick(key: String, lifecycleOwner: LifecycleOwner, action: ActivityInflater) {
        // Pairs with postStick: both go through FlowBus.withStick for a key, while register and
        // post use FlowBus.with.
        FlowBus.withStick(key).register(lifecycleOwner, action)
    }

    /**
     * 发送
     */
    fun <T> post(key: String, data: T) {
        // Emission is launched in mScope rather than in the caller's scope, so callers need no
        // coroutine of their own.
        FlowBus.with(key).post(mScope, data)
    }

    /**
     * 发送 粘性方式
     */
    fun <T> postStick(key: String, data: T) {
        FlowBus.withStick(key).post(mScope, data)
    }

}
