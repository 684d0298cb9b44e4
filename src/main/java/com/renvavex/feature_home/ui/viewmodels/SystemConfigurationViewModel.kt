/*
 * Holds the screen state for viewing and editing key-value app configuration entries stored
 * through AppConfigRepository. Each action raises isLoading, runs the repository call in
 * viewModelScope and writes either the result or the exception message into a single StateFlow.
 * Saves and deletes reload the full list afterwards, so the shown list follows the repository.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.AppConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SystemConfigurationViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository
) : ViewModel() {

    /**
     * The mutable source stays private; the UI only reads the uiState view below, so every change
     * goes through update on this flow.
     */
    private val _uiState = MutableStateFlow(SystemConfigurationUiState())
    val uiState: StateFlow<SystemConfigurationUiState> = _uiState.asStateFlow()

    /**
     * Starts the fetch as soon as the ViewModel is created, so the first state a collector sees
     * already has isLoading set to true.
     */
    init {
        loadConfigs()
    }

    /**
     * isSuccess is cleared synchronously before the fetch starts; an earlier error stays visible
     * until a fetch succeeds and sets it to null.
     */
    fun loadConfigs() {
        _uiState.update { it.copy(isLoading = true, isSuccess = false) }
        viewModelScope.launch {
            try {
                val configs = appConfigRepository.getAllConfigs()
                _uiState.update {
                    it.copy(
                        configs = configs,
                        isLoading = false,
                        error = null
                    )
                }
            } catch (e: Exception) {
                // configs keeps the list from the last successful load, so a failed refresh shows
                // the old entries together with the error message.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load configurations"
                    )
                }
            }
        }
    }

    fun saveConfig(key: String, value: String) {
        // A blank key such as "  " is ignored with no state change at all, not even the loading
        // flag.
        if (key.isBlank()) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                appConfigRepository.setConfig(key, value)
                // Refresh after save
                loadConfigs()
                // Has to come after loadConfigs, which resets isSuccess to false; the reload
                // coroutine never touches isSuccess, so it stays true.
                _uiState.update { it.copy(isSuccess = true) }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to save configuration"
                    )
                }
            }
        }
    }

    /**
     * There is no blank-key check here; on success the reload clears isLoading, and on failure
     * this catch clears it.
     */
    fun deleteConfig(key: String) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                appConfigRepository.deleteConfig(key)
                loadConfigs()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to delete configuration"
                    )
                }
            }
        }
    }
}
