/*
 * Immutable loading, error and success flags; defaults mean idle, no error.
 */
package com.renvavex.core.presentation.state

data class InvoiceState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
