/*
 * Immutable screen state holding a loading flag and an optional error message.
 */
package com.renvavex.app.navigation

data class EditProfileUiState(
    val isLoading: Boolean = false,
    val error: String? = null
)
