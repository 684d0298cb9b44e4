/*
 * Keeps the edit-profile screen state in a StateFlow and changes it from coroutines started in
 * viewModelScope. loadData runs once at construction and again for each Refresh event passed to
 * onEvent. Each run marks the state as loading, then either clears both the loading flag and the
 * error or stores an error message when an exception is thrown.
 */
package com.renvavex.app.navigation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {
    
    /**
     * Only this class writes the mutable flow, and observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState: StateFlow<EditProfileUiState> = _uiState.asStateFlow()
    
    init {
        loadData()
    }
    
    fun loadData() {
        viewModelScope.launch {
            try {
                // copy keeps every untouched field, so an earlier error stays in the state until
                // the next assignment clears it.
                _uiState.value = _uiState.value.copy(isLoading = true)
                
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = null
                )
                
            } catch (e: Exception) {
                // The message embeds e.message, which can be null and then appears as the text
                // null.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }
    
    fun onEvent(event: EditProfileEvent) {
        when (event) {
            is EditProfileEvent.Refresh -> {
                loadData()
            }
        }
    }
}
