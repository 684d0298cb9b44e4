/*
 * Read-only loading, error and success flags; change them through copy.
 */
package com.renvavex.core.presentation.state

data class HelpState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
