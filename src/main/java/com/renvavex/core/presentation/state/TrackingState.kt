/*
 * Three independent flags and messages; nothing stops loading and success both being true.
 */
package com.renvavex.core.presentation.state

data class TrackingState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
