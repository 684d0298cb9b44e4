/*
 * Keeps a supplier's list of demand-alert subscriptions and a form for adding one. On creation it
 * starts collecting the signed-in user's subscriptions, keeping only supplier-type ones, and
 * separately collects sectors to fill the picker and a name-to-id map. Events either edit form
 * fields in state, reload the list, create a subscription from the current form values, or delete
 * one by id. Neither creating nor deleting edits the shown list directly; the list changes only
 * when the collected subscription flow emits again.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierDemandAlertsViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val categoryRepository: CategoryRepository
) : BaseViewModel<SupplierDemandAlertsState, SupplierDemandAlertsEvent>(SupplierDemandAlertsState()) {

    /**
     * Sector ids by the names shown in the picker; subscriptions are matched by category id. Declared
     * before init, whose category load may fill it at once.
     */
    private var categoryIdsByName: Map<String, String> = emptyMap()

    /** The running subscription collector, replaced on each load. Declared before init. */
    private var subscriptionsJob: Job? = null

    /**
     * Subscriptions load only when a user id is present, while categories load either way, so the
     * picker can fill even with no signed-in user.
     */
    init {
        loadSubscriptions()
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            categoryRepository.getSectors().collectLatest { sectors ->
                categoryIdsByName = sectors.associate { cat -> (cat.names["en"] ?: cat.id) to cat.id }
                updateStateFlow { it.copy(availableCategories = sectors.map { cat -> cat.names["en"] ?: cat.id }) }
            }
        }
    }

    override fun onEvent(event: SupplierDemandAlertsEvent) {
        when (event) {
            is SupplierDemandAlertsEvent.Refresh -> loadSubscriptions()
            is SupplierDemandAlertsEvent.ProductTypeChanged -> updateStateFlow { it.copy(newProductType = event.type) }
            is SupplierDemandAlertsEvent.NegotiablePreferenceChanged -> updateStateFlow { it.copy(preferNegotiable = event.prefer) }
            is SupplierDemandAlertsEvent.DeliveryPreferenceChanged -> updateStateFlow { it.copy(preferDeliveryIncluded = event.prefer) }
            is SupplierDemandAlertsEvent.AddSubscription -> addSubscription()
            is SupplierDemandAlertsEvent.DeleteSubscription -> deleteSubscription(event.id)
        }
    }

    private fun loadSubscriptions() {
        // With no signed-in user this returns before cancelling, so any earlier collector keeps
        // running.
        val supplierId = UserSession.userId ?: return

        // Cancelling first means a refresh never leaves two collectors writing subscriptions into
        // state.
        subscriptionsJob?.cancel()
        subscriptionsJob = viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            subscriptionRepository.getUserSubscriptions(supplierId)
                .catch { e -> updateStateFlow { it.copy(isLoading = false, error = e.message) } }
                .collectLatest { list ->
                updateStateFlow {
                    // Only alerts whose user type is supplier are shown.
                    val supplierAlerts = list.filter { s -> s.userType == UserType.SUPPLIER }

                    it.copy(
                        isLoading = false,
                        subscriptions = supplierAlerts,
                    )
                }
            }
        }
    }

    private fun addSubscription() {
        val userId = UserSession.userId ?: return
        val currentState = uiState.value
        // A blank product type is ignored silently, with no error set.
        if (currentState.newProductType.isBlank()) return

        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                // The typed name is trimmed before lookup, so " Steel " matches the key "Steel"; a
                // name that matches no sector is stored as its own category id.
                val details = SubscriptionDetails(
                    PurchasePurpose.RESALE,
                    uiState.value.newProductType.trim(),
                    categoryIdsByName[uiState.value.newProductType.trim()] ?: uiState.value.newProductType.trim(),
                    null, null, null, null, null, null, null, null, null,
                    false,
                    true,
                    10,
                )
                val filters = SubscriptionFilters(
                    preferNegotiable = uiState.value.preferNegotiable,
                    preferDeliveryIncluded = uiState.value.preferDeliveryIncluded,
                )
                // Expiry is 30 days ahead: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which
                // exceeds Int's maximum, so the product starts from a Long.
                val newSubscription = Subscription(
                    UUID.randomUUID().toString(),
                    userId,
                    UserType.SUPPLIER,
                    SubscriptionType.SUPPLIER_NOTIFICATION,
                    "FREE",
                    "ACTIVE",
                    Date(),
                    Date(System.currentTimeMillis() + (30L * 24 * 60 * 60 * 1000)), // 30 days
                    true,
                    0,
                    100,
                    100,
                    0.0,
                    0.0,
                    details,
                    filters,
                    true,
                )

                subscriptionRepository.createSubscription(newSubscription)
                // The form is cleared and success is flagged only after createSubscription returns
                // without throwing.
                updateStateFlow { it.copy(isLoading = false, newProductType = "", isSuccess = true) }

            } catch (e: Exception) {
                // On failure the typed product type stays in the form and isSuccess is left as it
                // was.
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    private fun deleteSubscription(id: String) {
        // No loading flag is set here; state changes only when the delete throws.
        viewModelScope.launch {
            try {
                subscriptionRepository.deleteSubscription(id)
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message) }
            }
        }
    }
}
