/*
 * Idle by default: not loading, no error string, success false until set.
 */
package com.renvavex.core.presentation.state

data class UserState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
