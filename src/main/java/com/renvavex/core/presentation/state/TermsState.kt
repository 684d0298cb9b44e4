/*
 * Holds loading, error text and success flags; defaults describe an untouched idle state.
 */
package com.renvavex.core.presentation.state

data class TermsState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
