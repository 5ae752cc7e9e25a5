package com.syrafen.kangbaitest.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delivers posted events to the handlers registered for their type, each on its own dispatcher.
 * Handlers are grouped by tag; post may be called from any thread.
 */
object EventBus {

    class Handler(val type: Class<*>, val scope: CoroutineScope, val block: (Any) -> Unit)

    private val handlers = ConcurrentHashMap<String, CopyOnWriteArrayList<Handler>>()

    inline fun <reified T : Any> register(tag: String, dispatcher: CoroutineDispatcher, noinline block: (T) -> Unit) {
        /**
         * Each handler gets its own SupervisorJob scope, so one failing delivery does not cancel
         * later ones, and unRegister can cancel just this tag's work.
         */
        register(tag, Handler(T::class.java, CoroutineScope(SupervisorJob() + dispatcher)) { block(it as T) })
    }

    fun register(tag: String, handler: Handler) {
        // Several handlers may share a tag; all are removed together.
        handlers.getOrPut(tag) { CopyOnWriteArrayList() }.add(handler)
    }

    /**
     * Drops every handler registered under the tag, with the deliveries still pending for them.
     */
    fun unRegister(tag: String) {
        handlers.remove(tag)?.forEach { it.scope.cancel() }
    }

    /**
     * Each match runs in a new coroutine, so post returns before handlers run and handlers run in
     * no fixed order.
     */
    fun post(event: Any) {
        for (list in handlers.values) {
            for (handler in list) {
                // isInstance also matches subclasses and implementations of the registered type.
                if (handler.type.isInstance(event)) {
                    handler.scope.launch { handler.block(event) }
                }
            }
        }
    }
}
