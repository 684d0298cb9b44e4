/*
 * Holds one nullable message. showError replaces any message still shown, so only the latest one
 * survives, and dismiss sets it back to null.
 */
package com.renvavex.ui.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the error that CommonErrorDialog shows; dismissing clears it.
 */
@HiltViewModel
class ErrorViewModel @Inject constructor() : ViewModel() {
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun showError(message: String) {
        _error.value = message
    }

    fun dismiss() {
        _error.value = null
    }
}
