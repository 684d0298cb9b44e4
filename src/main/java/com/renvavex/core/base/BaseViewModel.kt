package com.renvavex.core.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A Base class for ViewModels.
 * It holds a single [MutableStateFlow] for UI state ([State])
 * and handles UI actions ([Event]).
 */
abstract class BaseViewModel<State, Event>(initialState: State) : ViewModel() {

    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    /**
     * Updates the state using a transformation block.
     * Usage: updateState { copy(isLoading = true) }
     */
    fun updateState(update: State.() -> State) {
        // Read and write are separate steps, so concurrent callers can overwrite each other's
        // changes; use updateStateFlow for that.
        _uiState.value = update(_uiState.value)
    }

    /**
     * Atomically updates the state using a transformation block.
     * Usage: updateStateFlow { state -> state.copy(...) }
     */
    fun updateStateFlow(update: (State) -> State) {
        // Compare-and-set loop: the block may run more than once under contention, so keep it free
        // of side effects.
        _uiState.update(update)
    }

    /**
     * Abstract method to handle UI events/actions.
     */
    abstract fun onEvent(event: Event)

    /**
     * Launches [block] in the ViewModel scope.
     */
    protected fun execute(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Exceptions thrown by the block are logged; subclasses reflect failures in their state.
                Log.e("BaseViewModel", "execute block failed", e)
            }
        }
    }
}
