/*
 * Immutable state trio; a null error means no error is recorded.
 */
package com.renvavex.core.presentation.state

data class LoginState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
