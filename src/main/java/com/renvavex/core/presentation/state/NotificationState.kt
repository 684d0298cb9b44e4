/*
 * Loading, error and success values, defaulting to false, null, false.
 */
package com.renvavex.core.presentation.state

data class NotificationState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
