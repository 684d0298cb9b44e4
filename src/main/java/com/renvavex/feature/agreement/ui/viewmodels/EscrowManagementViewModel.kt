/*
 * Holds the escrow screen's state for one agreement and changes it through repository calls. The
 * agreement id comes from the saved "agreementId" entry and can be replaced through loadData.
 * loadData runs once at creation, and onEvent sends Refresh, ReleaseEscrow and CancelEscrow to the
 * matching public methods. Each call launches a coroutine that sets isLoading, awaits the
 * repository, then writes either the new status or an error message into the one StateFlow the
 * screen observes.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.RevenueTracker
import com.renvavex.core.repository.AgreementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class EscrowManagementViewModel @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val revenueTracker: RevenueTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    
    /**
     * This is mutable because loadData(customId) can switch to another agreement, and later
     * release and cancel calls then use that id.
     */
    private var currentAgreementId: String? = savedStateHandle.get<String>("agreementId")
    
    private val _uiState = MutableStateFlow(EscrowManagementUiState())
    val uiState: StateFlow<EscrowManagementUiState> = _uiState.asStateFlow()
    
    init {
        // Loading starts at construction, so a missing saved id shows an error before any event
        // arrives.
        loadData()
    }
    
    fun loadData(customId: String? = null) {
        if (customId != null) currentAgreementId = customId
        // With no id, only error is set: isLoading keeps its value and no coroutine starts.
        val id = currentAgreementId ?: run {
            _uiState.update { it.copy(error = "No agreement ID provided") }
            return
        }
        
        viewModelScope.launch {
            try {
                // Clearing error here removes any message left by an earlier failed call.
                _uiState.update { it.copy(isLoading = true, error = null) }
                
                val agreement = agreementRepository.getAgreementById(id)
                // A null agreement is not treated as a failure: the amount falls back to 0.0 and
                // the status to NOT_SETUP, which match the state defaults.
                val amount = agreement?.escrowAmount ?: 0.0
                val status = agreement?.escrowStatus ?: "NOT_SETUP"
                
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        agreement = agreement,
                        escrowAmount = amount,
                        escrowStatus = status
                    )
                }
            } catch (e: Exception) {
                // A null exception message appears as the text "null" in the error string.
                _uiState.update {
                    it.copy(isLoading = false, error = "Failed to load escrow: ${e.message}")
                }
            }
        }
    }
    
    fun onEvent(event: EscrowManagementEvent) {
        when (event) {
            is EscrowManagementEvent.Refresh -> loadData()
            is EscrowManagementEvent.ReleaseEscrow -> releaseEscrow(event.orderId, event.amount)
            is EscrowManagementEvent.CancelEscrow -> cancelEscrow()
        }
    }
    
    fun releaseEscrow(orderId: String, amount: Double) {
        // Unlike loadData, a missing id returns silently and sets no error.
        val id = currentAgreementId ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                // The fee is tracked only after this call returns; if it throws, control jumps to
                // the catch and nothing is tracked.
                agreementRepository.releaseEscrow(id)
                
                // Track fee revenue (2.5% of the released amount, the rate the disclosure shows)
                val escrowFee = amount * 0.025
                // For an amount of 200.0, the fee is 5.0. orderId comes from the event, not from
                // the agreement.
                revenueTracker.trackEscrowFee(orderId, escrowFee, amount)
                
                // The status is set locally rather than reloaded, so the agreement field keeps the
                // values it had before the release.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        escrowStatus = "RELEASED",
                        isSuccess = true
                    )
                }
            } catch (e: Exception) {
                // This branch is also reached if trackEscrowFee throws after the repository
                // release has returned; escrowStatus then keeps its earlier value.
                _uiState.update {
                    it.copy(isLoading = false, error = "Release failed: ${e.message}")
                }
            }
        }
    }
    
    /**
     * This follows the same steps as releaseEscrow, but tracks no fee and sets the status to
     * CANCELLED.
     */
    fun cancelEscrow() {
        val id = currentAgreementId ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            try {
                agreementRepository.cancelEscrow(id)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        escrowStatus = "CANCELLED",
                        isSuccess = true
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isLoading = false, error = "Cancel failed: ${e.message}")
                }
            }
        }
    }
}
