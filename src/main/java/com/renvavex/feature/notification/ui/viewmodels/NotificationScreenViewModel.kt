package com.renvavex.feature.notification.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Publishes notification screen state as a read-only StateFlow that starts at Loading; nothing in
 * this class changes it afterwards, so collectors only ever see Loading.
 */
@HiltViewModel
class NotificationScreenViewModel @Inject constructor() : ViewModel() {

    private val _uiState =
        MutableStateFlow<NotificationScreenState>(
            NotificationScreenState.Loading
        )

    val uiState:
            StateFlow<NotificationScreenState> =
        _uiState
}
