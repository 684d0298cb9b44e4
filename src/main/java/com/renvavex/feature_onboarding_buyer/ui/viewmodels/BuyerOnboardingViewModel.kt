/*
 * Drives the buyer onboarding screens: each incoming event either copies one field into the
 * immutable state through updateStateFlow or starts a handler that does so. Supplier loading,
 * agreement signing and onboarding completion run in viewModelScope coroutines, so their results
 * land in state after the synchronous update made at the start of the handler. Completion also
 * writes the shared UserSession flag and the stored user, and rolls both state and flag back if
 * the repository work throws.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Revenue
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Starts from a default-constructed BuyerOnboardingState; repositories arrive through Hilt
 * constructor injection.
 */
@HiltViewModel
class BuyerOnboardingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val revenueRepository: RevenueRepository,
    private val categoryRepository: CategoryRepository
) : BaseViewModel<BuyerOnboardingState, BuyerOnboardingEvent>(BuyerOnboardingState()) {
    override fun onEvent(event: BuyerOnboardingEvent) {
        // Reset replaces the whole state with defaults, discarding loaded suppliers,
        // signed-agreement and loan flags along with form fields.
        when (event) {
            is BuyerOnboardingEvent.ProductTypeChanged -> updateStateFlow { it.copy(productType = event.productType) }
            is BuyerOnboardingEvent.QuantityChanged -> updateStateFlow { it.copy(quantity = event.quantity) }
            is BuyerOnboardingEvent.DeliveryPlaceChanged -> updateStateFlow { it.copy(deliveryPlace = event.place) }
            is BuyerOnboardingEvent.DeliveryTimeChanged -> updateStateFlow { it.copy(deliveryTime = event.time) }
            is BuyerOnboardingEvent.NotificationsCountChanged -> updateStateFlow { it.copy(notificationsCount = event.count) }
            is BuyerOnboardingEvent.DeliveryUpdatesChanged -> updateStateFlow { it.copy(receiveDeliveryUpdates = event.enabled) }
            is BuyerOnboardingEvent.PriceInfoSubscriptionChanged -> updateStateFlow { it.copy(subscribePriceInfo = event.enabled) }
            is BuyerOnboardingEvent.QualityRatingsChanged -> updateStateFlow { it.copy(receiveQualityRatings = event.enabled) }
            is BuyerOnboardingEvent.LoadSuppliers -> loadSuppliers(event.productType)
            is BuyerOnboardingEvent.SupplierSelected -> updateStateFlow { it.copy(selectedSupplier = event.supplier) }
            is BuyerOnboardingEvent.SignAgreement -> signAgreement(event.supplierId, event.amount)
            is BuyerOnboardingEvent.TotalAmountChanged -> updateStateFlow { it.copy(totalAmount = event.amount) }
            is BuyerOnboardingEvent.RequestLoan -> requestLoan(event.amount, event.schedule, event.bankName)
            is BuyerOnboardingEvent.CompleteOnboarding -> completeOnboarding()
            is BuyerOnboardingEvent.Reset -> updateStateFlow { BuyerOnboardingState() }
        }
    }

    private fun loadSuppliers(productType: String) {
        // Set before launching so the loading indicator shows at once, even though the results
        // arrive at least one second later.
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // first() takes only the current emission, so later changes to the sectors flow
                // are not reflected in this list.
                val sectors = categoryRepository.getSectors().first()
                // getOrNull and the safe calls fall back to the literal label when the list is
                // empty, the entry has no names, or no "en" key exists.
                val foodSector = sectors.getOrNull(0)?.names?.get("en") ?: "Food and Non-Alcoholic Beverages"
                // Index 11 needs at least twelve sectors; a shorter list falls back to the literal
                // label.
                val beverageSector = sectors.getOrNull(11)?.names?.get("en") ?: "Alcoholic Beverages, Tobacco and Narcotics"
                
                // Mock data using categories
                delay(1000)
                val mockSuppliers = listOf(
                    Supplier("1", "Green Farm Ethiopia", 4.5f, listOf(foodSector, "Vegetables")),
                    Supplier("2", "Organic Harvest Co.", 4.2f, listOf(foodSector, "Organic")),
                    Supplier("3", "Premium Coffee Export", 4.8f, listOf(beverageSector, "Export"))
                )
                updateStateFlow { it.copy(suppliers = mockSuppliers, isLoading = false) }
            } catch (e: Exception) {
                // Any failure, including from the sector lookup, leaves an empty supplier list and
                // clears the loading flag.
                updateStateFlow { it.copy(suppliers = emptyList(), isLoading = false) }
            }
        }
    }

    private fun signAgreement(supplierId: String, amount: Double) {
        // If no supplier is selected, selectedSupplier stays null; only the amount and signed flag
        // change.
        updateStateFlow { it.copy(
            selectedSupplier = it.selectedSupplier?.copy(id = supplierId) ?: it.selectedSupplier,
            totalAmount = amount,
            agreementSigned = true
        )}
        
        viewModelScope.launch {
            try {
                val user = userRepository.getCurrentUser()
                if (user != null) {
                    // A one percent commission, so an amount of 50000.0 records 500.0.
                    val commission = amount * 0.01
                    // Zero or negative amounts produce no revenue record.
                    if (commission > 0) {
                        revenueRepository.createRevenue(Revenue(
                            id = "rev_agreement_${System.currentTimeMillis()}",
                            userId = user.id,
                            type = "AGREEMENT_COMMISSION",
                            amount = commission,
                            date = System.currentTimeMillis()
                        ))
                    }
                }
            } catch (e: Exception) {
                // Failures while recording the commission are ignored
            }
        }
    }

    /**
     * Marks onboarding complete in the state, the session and the stored user, so the next login
     * does not send the buyer through onboarding again.
     */
    private fun completeOnboarding() {
        // State and session are updated optimistically before the stored user is written.
        updateStateFlow { it.copy(onboardingCompleted = true) }
        UserSession.isOnboardingCompleted = true
        viewModelScope.launch {
            try {
                val userId = UserSession.userId
                // Prefers the session's user id; falls back to the current user when the id is
                // null or the lookup finds nothing.
                val user = userId?.let { userRepository.getUserById(it) } ?: userRepository.getCurrentUser()
                // Skips the write when the stored user is already marked complete, avoiding a
                // needless updatedAt change.
                if (user != null && !user.onboardingCompleted) {
                    userRepository.updateUser(user.copy(onboardingCompleted = true, updatedAt = System.currentTimeMillis()))
                }
            } catch (e: Exception) {
                // A failed update leaves the stored user as it was; the state and session flag are cleared to match
                UserSession.isOnboardingCompleted = false
                updateStateFlow { it.copy(onboardingCompleted = false) }
            }
        }
    }

    private fun requestLoan(amount: Double, schedule: String, bankName: String) {
        // The loan request is only held in state; no repository is called here.
        updateStateFlow { it.copy(loanRequested = true, loanAmount = amount, repaymentSchedule = schedule, selectedBank = bankName) }
    }
}
