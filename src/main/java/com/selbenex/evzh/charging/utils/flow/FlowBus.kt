package com.selbenex.evzh.charging.utils.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Event bus over SharedFlow, one bus per key. with: events reach the receivers registered when they
 * are posted; withStick: the last event is also replayed to a later receiver. A receiver gets events
 * while its lifecycle owner lives.
 */
object FlowBus {
    private val busMap = mutableMapOf<String, EventBus<*>>()
    private val busStickMap = mutableMapOf<String, EventBus<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): EventBus<T> = busMap.getOrPut(key) { EventBus<T>(0) } as EventBus<T>

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> withStick(key: String): EventBus<T> = busStickMap.getOrPut(key) { EventBus<T>(1) } as EventBus<T>

    class EventBus<T>(replay: Int) {
        private val events = MutableSharedFlow<T>(replay, 1, BufferOverflow.DROP_OLDEST)

        fun register(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
            // The owner's scope ends the collection when the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                events.collect { action(it) }
            }
        }

        fun post(scope: CoroutineScope, event: T) {
            scope.launch { events.emit(event) }
        }
    }
}
