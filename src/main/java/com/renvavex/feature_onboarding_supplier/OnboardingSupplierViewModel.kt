package com.renvavex.feature_onboarding_supplier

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
 * Supplier onboarding: the products or services the supplier offers, saved on the user together
 * with the completed onboarding.
 */
@HiltViewModel
class OnboardingSupplierViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _products = MutableStateFlow("")
    val products: StateFlow<String> = _products.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    fun onProductsChanged(text: String) {
        _products.value = text
    }

    /** Stores the offered products and marks onboarding complete, then calls onDone; a failed save does not. */
    fun completeOnboarding(onDone: () -> Unit) {
        _isSaving.value = true
        UserSession.isOnboardingCompleted = true
        viewModelScope.launch {
            try {
                val user = UserSession.userId?.let { userRepository.getUserById(it) }
                if (user != null) {
                    val offered = _products.value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    userRepository.updateUser(
                        user.copy(
                            onboardingCompleted = true,
                            majorProductsServices = offered.ifEmpty { user.majorProductsServices },
                            updatedAt = System.currentTimeMillis()
                        )
                    )
                }
                onDone()
            } catch (e: Exception) {
                // A failed update leaves the stored user as it was; the session flag is cleared to match
                UserSession.isOnboardingCompleted = false
            } finally {
                _isSaving.value = false
            }
        }
    }
}
