/*
 * Immutable status record; changes come from copy(), with null error meaning no failure.
 */
package com.renvavex.core.presentation.state

data class TransactionState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
