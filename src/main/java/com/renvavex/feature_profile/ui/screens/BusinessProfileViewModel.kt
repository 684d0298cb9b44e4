/*
 * Drives the business profile screen, where onEvent either reloads the profile for the session
 * user or runs an identity check through EidService. Both paths change state only through
 * updateStateFlow, so the UI receives a fresh copy at each step. UserSession is shared state: it
 * supplies the user id, and a successful check sets its verified flag, which the next load reads
 * back into isVerified.
 */
package com.renvavex.feature_profile.ui.screens

import androidx.lifecycle.viewModelScope

import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.services.EidService
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BusinessProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userProfileRepository: UserProfileRepository,
    private val eidService: EidService
) : BaseViewModel<BusinessProfileUiState, BusinessProfileEvent>(BusinessProfileUiState()) {

    fun loadData() {
        viewModelScope.launch {
            try {
                updateStateFlow { it.copy(isLoading = true) }
                // With no session user, loading stops here with an error and the repository is
                // never called.
                val userId = UserSession.userId ?: run {
                    updateStateFlow { it.copy(isLoading = false, error = "Not logged in") }
                    return@launch
                }
                val profile = userProfileRepository.getUserProfile(userId)
                // isVerified is taken from the session cache, so a check that passed earlier
                // survives a reload.
                updateStateFlow { it.copy(profile = profile, isLoading = false,
                    isVerified = UserSession.isIdentityVerified, error = null) }
            } catch (e: Exception) {
                // Any exception from the repository ends loading and shows its message after a
                // fixed prefix.
                updateStateFlow { it.copy(isLoading = false, error = "Failed to load data: ${e.message}") }
            }
        }
    }

    override fun onEvent(event: BusinessProfileEvent) {
        when (event) {
            is BusinessProfileEvent.Refresh -> loadData()
            is BusinessProfileEvent.VerifyIdentity -> verifyIdentity(event.nationalId, event.fullName)
        }
    }

    private fun verifyIdentity(nationalId: String, fullName: String) {
        // This runs before the coroutine starts, so the busy flag and the cleared error appear at
        // once.
        updateStateFlow { it.copy(isVerifying = true, verifyError = null) }
        viewModelScope.launch {
            val result = eidService.verifyIdentity(nationalId, fullName)
            when (result) {
                is Resource.Success -> {
                    // Cache the verification status
                    UserSession.isIdentityVerified = true
                    updateStateFlow { it.copy(
                        isVerifying = false,
                        isVerified = true,
                        verifyError = null
                    ) }
                }
                is Resource.Error -> {
                    // A failed check leaves isVerified as it was and shows the service's message.
                    updateStateFlow { it.copy(
                        isVerifying = false,
                        verifyError = result.message
                    ) }
                }
                else -> { updateStateFlow { it.copy(isVerifying = false) } }
            }
        }
    }
}
