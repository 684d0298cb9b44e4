/*
 * Immutable load snapshot: defaults mean idle, no error message, not yet succeeded.
 */
package com.renvavex.core.presentation.state

data class SyncState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
