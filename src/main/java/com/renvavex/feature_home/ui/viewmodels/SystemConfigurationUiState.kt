/*
 * Holds a configuration key-value map with loading, error and success flags.
 */
package com.renvavex.feature_home.ui.viewmodels

data class SystemConfigurationUiState(
    val configs: Map<String, String> = emptyMap(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false
)
