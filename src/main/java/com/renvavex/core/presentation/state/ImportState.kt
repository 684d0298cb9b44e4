/*
 * Loading, error and success values, defaulting to false, null, false.
 */
package com.renvavex.core.presentation.state

/**
 * Flags are independent, so loading and success may both hold true.
 */
data class ImportState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
