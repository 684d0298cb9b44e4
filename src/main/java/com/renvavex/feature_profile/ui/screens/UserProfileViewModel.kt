/*
 * Loads the user and the business profile for UserSession.userId into two read-only state flows.
 * load runs once on construction and again on each Refresh event. With no session id nothing is
 * fetched, and the flows keep their current values, which are null at first.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserProfile
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in user together with their business profile; reloads on [UserProfileEvent.Refresh].
 */
@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {

    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user.asStateFlow()

    private val _profile = MutableStateFlow<UserProfile?>(null)
    val profile: StateFlow<UserProfile?> = _profile.asStateFlow()

    init {
        load()
    }

    fun onEvent(event: UserProfileEvent) {
        when (event) {
            UserProfileEvent.Refresh -> load()
        }
    }

    private fun load() {
        // The function returns before launching anything when there is no session id, so a Refresh
        // without a session leaves the earlier values in place.
        val userId = UserSession.userId ?: return
        // Both fetches run in order in one coroutine, so the profile request starts only after the
        // user request returns, and an exception in the first one skips the second.
        viewModelScope.launch {
            _user.value = userRepository.getUserById(userId)
            _profile.value = userProfileRepository.getUserProfile(userId)
        }
    }
}
