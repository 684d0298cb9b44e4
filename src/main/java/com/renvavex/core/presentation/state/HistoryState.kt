/*
 * Holds loading, optional error text and success flag, all initially unset.
 */
package com.renvavex.core.presentation.state

data class HistoryState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
