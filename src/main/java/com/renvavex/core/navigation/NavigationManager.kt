/*
 * Singleton that broadcasts navigation requests from injected classes to whatever collects
 * navigationEvents.
 */
package com.renvavex.core.navigation

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class NavigationManager @Inject constructor() {
    /**
     * With no replay or buffer, emit waits for the current collectors, and an event emitted while
     * there are none is dropped.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()
    
    suspend fun navigate(event: NavigationEvent) {
        _navigationEvents.emit(event)
    }
}
