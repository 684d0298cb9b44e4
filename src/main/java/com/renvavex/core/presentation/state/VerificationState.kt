/*
 * Plain status holder whose data-class equality compares all three fields together.
 */
package com.renvavex.core.presentation.state

data class VerificationState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
