package com.renvavex.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Decides where the app opens: a session that is logged in and whose user is still stored goes on
 * to the app, anything else to the welcome screen. isSessionValid stays null until that is known.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _isSessionValid = MutableStateFlow<Boolean?>(null)
    val isSessionValid: StateFlow<Boolean?> = _isSessionValid.asStateFlow()

    init {
        viewModelScope.launch {
            val userId = UserSession.userId
            val user = if (UserSession.isLoggedIn && userId != null) {
                runCatching { userRepository.getUserById(userId) }.getOrNull()
            } else {
                null
            }
            _isSessionValid.value = user != null
        }
    }
}
