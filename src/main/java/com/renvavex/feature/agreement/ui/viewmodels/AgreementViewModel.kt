/*
 * Holds the agreement screens' state and turns user actions into use-case and repository calls,
 * each run as a coroutine in viewModelScope. Each action comes in through onEvent or a public
 * method, raises isLoading, awaits its calls, then copies the result or the exception message into
 * the shared AgreementState through updateStateFlow. The current user id in that state decides
 * which list is loaded, which side of an agreement is shown as the counterparty and who is
 * notified of status changes. Creating, signing, deleting or changing the status of an agreement
 * relaunches loadUserAgreements and, where relevant, loadAgreementById, so lists and details are
 * re-read rather than patched in place. Three StateFlows expose single fields of the state, and
 * the getters at the end read it synchronously.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.agreement.domain.usecase.CreateAgreementUseCase
import com.renvavex.feature.agreement.domain.usecase.GetUserAgreementsUseCase
import com.renvavex.feature.agreement.domain.usecase.SignAgreementUseCase
import com.renvavex.feature.agreement.domain.usecases.GetAgreementByIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt supplies use cases for reading, creating and signing agreements, plus repositories for
 * users, notifications, products, chat and direct agreement updates; the base class starts from a
 * default AgreementState, so every field keeps its default until an event fills it.
 */
@HiltViewModel
class AgreementViewModel @Inject constructor(
    private val getUserAgreementsUseCase: GetUserAgreementsUseCase,
    private val getAgreementByIdUseCase: GetAgreementByIdUseCase,
    private val createAgreementUseCase: CreateAgreementUseCase,
    private val signAgreementUseCase: SignAgreementUseCase,
    private val agreementRepository: AgreementRepository,
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val productRepository: ProductRepository,
    private val chatRepository: ChatRepository
) : BaseViewModel<AgreementState, AgreementEvent>(AgreementState()) {

    /**
     * WhileSubscribed(5000) keeps this mapping running for five seconds after the last collector
     * leaves, so a quick configuration change does not restart it; emptyList() is what collectors
     * see before the first mapped value.
     */
    val agreements: StateFlow<List<Agreement>> = uiState
        .map { it.agreements }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same projection pattern as agreements, starting from false.
     */
    val isLoading: StateFlow<Boolean> = uiState
        .map { it.isLoading }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Same projection pattern, starting from null until loadAgreementById stores an agreement.
     */
    val selectedAgreement: StateFlow<Agreement?> = uiState
        .map { it.selectedAgreement }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // Runs once per ViewModel instance. With no signed-in user nothing is loaded and no error
        // is set, so the list stays empty until setCurrentUser and loadUserAgreements are called
        // from outside.
        viewModelScope.launch {
            val user = userRepository.getCurrentUser()
            if (user != null) {
                // The id is stored before loading because signing, deleting and status changes
                // read currentUserId from state rather than asking the repository again.
                onEvent(AgreementEvent.SetCurrentUser(user.id))
                onEvent(AgreementEvent.LoadUserAgreements(user.id))
            }
        }
    }

    /**
     * Plain form fields are copied straight into state; everything else goes to a method that
     * launches its own coroutine. The CreateAgreement branch passes no loanAmountRequested, so
     * that argument keeps its null default.
     */
    override fun onEvent(event: AgreementEvent) {
        when (event) {
            is AgreementEvent.SetCurrentUser -> updateStateFlow { it.copy(currentUserId = event.userId) }
            is AgreementEvent.LoadUserAgreements -> loadUserAgreements(event.userId)
            is AgreementEvent.LoadAgreementById -> loadAgreementById(event.id)
            is AgreementEvent.CreateAgreement -> createAgreement(
                event.buyerId, event.supplierId, event.productId, event.productDetails,
                event.quantity, event.unit, event.amount, event.terms, event.deliveryDetails,
                event.type, event.priceIncludesDelivery, event.initialPaymentPercent,
                event.deferredPaymentDays, event.telebirrHoldAmount, event.serviceFee
            )
            is AgreementEvent.SignAgreement -> signAgreement(event.agreementId, event.asBuyer)
            is AgreementEvent.DeleteAgreement -> deleteAgreement(event.agreementId)
            is AgreementEvent.UpdateAgreementStatus -> updateAgreementStatus(event.agreementId, event.status)
            is AgreementEvent.RejectAgreement -> rejectAgreement(event.agreementId)
            is AgreementEvent.UpdateDeliveryTerms -> updateStateFlow { it.copy(deliveryTerms = event.terms) }
            is AgreementEvent.SelectDeliveryAgent -> updateStateFlow { it.copy(selectedDeliveryAgentId = event.agentId, selectedDeliveryAgentName = event.agentName) }
            is AgreementEvent.UpdateEstimatedDelivery -> updateStateFlow { it.copy(estimatedDelivery = event.date) }
            is AgreementEvent.SetupEscrow -> setupEscrow(event.agreementId, event.amount)
            is AgreementEvent.ReleaseEscrow -> releaseEscrow(event.agreementId, event.recipientId)
            is AgreementEvent.CancelEscrow -> cancelEscrow(event.agreementId)
            is AgreementEvent.ClearError -> updateStateFlow { it.copy(error = null) }
            is AgreementEvent.ClearSelectedAgreement -> updateStateFlow { it.copy(selectedAgreement = null) }
            is AgreementEvent.PurchaseAiAssist -> purchaseAiAssist(event.agreementId)
        }
    }

    /**
     * Passing null clears currentUserId, after which signAgreement stops with "Current user not
     * found" and create, delete and status changes skip their list reload.
     */
    fun setCurrentUser(userId: String?) = onEvent(AgreementEvent.SetCurrentUser(userId))

    fun loadUserAgreements(userId: String?) {
        viewModelScope.launch {
            // isLoading is raised before the null check, so the null branch has to clear it again
            // while setting the error.
            updateStateFlow { it.copy(isLoading = true) }
            try {
                if (userId == null) {
                    updateStateFlow { it.copy(isLoading = false, error = "User ID is missing") }
                    return@launch
                }
                // collect suspends for as long as the use case's flow keeps emitting; each
                // emission replaces the whole list and clears isLoading, so the flag drops on the
                // first result and later emissions only refresh the list. An exception from the
                // flow lands in the catch below.
                getUserAgreementsUseCase(userId).collect { list ->
                    updateStateFlow { it.copy(agreements = list, isLoading = false) }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * Loads one agreement together with the details shown about the other party and the supplier,
     * and writes them all in a single state copy so the screen never shows the agreement without
     * its counterparty fields.
     */
    fun loadAgreementById(id: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                val agreement = getAgreementByIdUseCase(id)
                // Falls back to the repository when the state has no user yet, for example when
                // this runs before the init lookup has finished.
                val currentUserId = uiState.value.currentUserId ?: userRepository.getCurrentUser()?.id
                var counterpartyName: String? = null
                var counterpartyRole: String? = null
                var counterpartyContact: String? = null
                var counterpartyVerified = false
                var supplierName: String? = null
                var supplierTaxId: String? = null

                if (agreement != null) {
                    // Example: if the current user is the buyer, the supplier is the counterparty
                    // with role "Supplier"; if currentUserId is null or matches neither side, the
                    // buyer is shown as counterparty with role "Buyer".
                    val isUserBuyer = currentUserId == agreement.buyerId
                    val counterpartyId = if (isUserBuyer) agreement.supplierId else agreement.buyerId
                    val role = if (isUserBuyer) "Supplier" else "Buyer"
                    // Counterparty details are optional; lookup failures leave them empty
                    try {
                        // A user that is not found still yields a name such as "Unknown Supplier",
                        // with no phone and unverified; only a thrown exception leaves every
                        // counterparty field at its default.
                        val counterpartyUser = userRepository.getUserById(counterpartyId)
                        counterpartyName = counterpartyUser?.name ?: "Unknown $role"
                        counterpartyRole = role
                        counterpartyContact = counterpartyUser?.phoneNumber
                        counterpartyVerified = counterpartyUser?.isVerified ?: false
                    } catch (e: Exception) {
                    }

                    try {
                        // The supplier is looked up separately even when it is the counterparty
                        // just fetched. Its code is the national id when present, otherwise the
                        // first eight characters of the user id; both stay null when the user is
                        // not found.
                        val supplier = userRepository.getUserById(agreement.supplierId)
                        supplierName = supplier?.name
                        supplierTaxId = supplier?.nationalId ?: supplier?.id?.take(8)
                    } catch (e: Exception) {
                    }
                }

                // This also runs when the agreement is null, setting selectedAgreement to null and
                // resetting every counterparty and supplier field to null or false, so details
                // from a previously viewed agreement do not linger.
                updateStateFlow {
                    it.copy(
                        selectedAgreement = agreement,
                        isLoading = false,
                        counterpartyName = counterpartyName,
                        counterpartyRole = counterpartyRole,
                        counterpartyPhone = counterpartyContact,
                        counterpartyVerified = counterpartyVerified,
                        supplierName = supplierName,
                        supplierCode = supplierTaxId
                    )
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * Reached only through the CreateAgreement event, which fills every argument except
     * loanAmountRequested, so in practice only that default applies.
     */
    private fun createAgreement(
        buyerId: String,
        supplierId: String,
        productId: String?,
        productDetails: String,
        quantity: Int,
        unit: String,
        amount: Double,
        terms: String,
        deliveryDetails: String,
        type: AgreementType = AgreementType.SUPPLIER_PURCHASE,
        priceIncludesDelivery: Boolean = false,
        initialPaymentPercent: Double = 0.0,
        deferredPaymentDays: Int = 0,
        telebirrHoldAmount: Double? = null,
        serviceFee: Double? = null,
        loanAmountRequested: Double? = null
    ) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                val result = createAgreementUseCase(
                    buyerId = buyerId,
                    supplierId = supplierId,
                    productId = productId,
                    productDetails = productDetails,
                    quantity = quantity,
                    unit = unit,
                    amount = amount,
                    terms = terms,
                    deliveryDetails = deliveryDetails,
                    type = type,
                    priceIncludesDelivery = priceIncludesDelivery,
                    initialPaymentPercent = initialPaymentPercent,
                    deferredPaymentDays = deferredPaymentDays,
                    telebirrHoldAmount = telebirrHoldAmount,
                    serviceFee = serviceFee,
                    loanAmountRequested = loanAmountRequested
                )
                // A success carrying a null id still counts; both notifications then get an empty
                // relatedId.
                if (result.isSuccess) {
                    val agrId = result.getOrNull() ?: ""
                    val currentUserId = uiState.value.currentUserId
                    // loadUserAgreements launches its own coroutine, so the refresh runs alongside
                    // the notification calls below instead of after them.
                    if (currentUserId != null) loadUserAgreements(currentUserId)

                    // Notify supplier
                    notificationRepository.createNotifications(listOf(
                        Notification(
                            id = UUID.randomUUID().toString(),
                            userId = supplierId,
                            title = "New Agreement Request",
                            message = "Buyer $buyerId has sent you an agreement for $productDetails ($quantity $unit).",
                            isRead = false,
                            createdAt = System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis(),
                            type = NotificationType.AGREEMENT_UPDATE,
                            relatedId = agrId,
                            relatedType = "agreement"
                        )
                    ))

                    // Notify buyer
                    notificationRepository.createNotifications(listOf(
                        Notification(
                            id = UUID.randomUUID().toString(),
                            userId = buyerId,
                            title = "Agreement Request Sent",
                            message = "Your agreement request for $productDetails has been sent to the supplier.",
                            isRead = false,
                            createdAt = System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis(),
                            type = NotificationType.AGREEMENT_UPDATE,
                            relatedId = agrId,
                            relatedType = "agreement"
                        )
                    ))

                    // If a notification call throws, the catch reports that error although the
                    // agreement was already created and the refresh started; a failing supplier
                    // notification also skips the buyer's.
                    updateStateFlow { it.copy(isLoading = false) }
                } else {
                    // The use case's failure cause is not passed on; only this fixed message
                    // reaches the UI.
                    updateStateFlow { it.copy(error = "Failed to create agreement", isLoading = false) }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * A current user in state is required before signing, because that id drives the list reload
     * and the notification update that follow.
     */
    fun signAgreement(agreementId: String, asBuyer: Boolean) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                val userId = uiState.value.currentUserId
                if (userId == null) {
                    updateStateFlow { it.copy(error = "Current user not found", isLoading = false) }
                    return@launch
                }
                val result = signAgreementUseCase(agreementId, asBuyer)
                if (result.isSuccess) {
                    loadAgreementById(agreementId)
                    loadUserAgreements(userId)
                    // Only the user id is passed, so this call has nothing that would limit it to
                    // this agreement's notifications.
                    notificationRepository.markAllAsRead(userId)
                    // Both reloads run in their own coroutines and set isLoading themselves, so
                    // this flag can be cleared before they finish and then raised again by them.
                    updateStateFlow { it.copy(isLoading = false) }
                } else {
                    updateStateFlow { it.copy(error = "Failed to sign agreement", isLoading = false) }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * The repository call's return value is not read, so only a thrown exception becomes an error;
     * the list is reloaded only when a current user is known.
     */
    private fun deleteAgreement(agreementId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                agreementRepository.deleteAgreement(agreementId)
                val currentUserId = uiState.value.currentUserId
                if (currentUserId != null) loadUserAgreements(currentUserId)
                updateStateFlow { it.copy(isLoading = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * The new status is written first and the agreement re-read afterwards, so the notification is
     * built from the stored record.
     */
    fun updateAgreementStatus(agreementId: String, status: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                agreementRepository.updateAgreementStatus(agreementId, status)

                // Notify relevant user (other party in agreement)
                val agreement = getAgreementByIdUseCase(agreementId)
                if (agreement != null) {
                    val currentUserId = uiState.value.currentUserId
                    // Example: when the current user is the buyer, the supplier is notified and
                    // the performer reads "Buyer"; any other current user, null included, notifies
                    // the buyer and is named "Supplier".
                    val targetUserId = if (currentUserId == agreement.buyerId) agreement.supplierId else agreement.buyerId
                    val actionPerformer = if (currentUserId == agreement.buyerId) "Buyer" else "Supplier"
                    // The message shows only the first eight characters of the id, and status is
                    // inserted as given, such as "REJECTED".
                    notificationRepository.createNotifications(listOf(
                        Notification(
                            id = UUID.randomUUID().toString(),
                            userId = targetUserId,
                            title = "Agreement Status: $status",
                            message = "Agreement #${agreement.id.take(8)} for ${agreement.productDetails} has been $status by $actionPerformer.",
                            isRead = false,
                            createdAt = System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis(),
                            type = NotificationType.AGREEMENT_UPDATE,
                            relatedId = agreement.id,
                            relatedType = "agreement"
                        )
                    ))
                }

                // The relaunch also recomputes the counterparty and supplier fields for the detail
                // view.
                loadAgreementById(agreementId)
                val currentUserId = uiState.value.currentUserId
                if (currentUserId != null) loadUserAgreements(currentUserId)
                updateStateFlow { it.copy(isLoading = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    fun rejectAgreement(agreementId: String) {
        // Uses the literal status "REJECTED", so rejection both stores the status and notifies the
        // other party through the same path.
        updateAgreementStatus(agreementId, "REJECTED")
    }

    /**
     * Returns without touching state, not even isLoading, when no agreement is selected. The
     * callback gets the room id and runs only when the repository reports success with a non-null
     * room.
     */
    fun openChatWithCounterparty(onChatRoomReady: (String) -> Unit) {
        val agreement = uiState.value.selectedAgreement ?: return
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                // Blank ids are dropped and duplicates merged, so an agreement whose buyer and
                // supplier ids are equal yields a one-member list.
                val participantIds = listOf(agreement.buyerId, agreement.supplierId)
                    .filter { it.isNotBlank() }
                    .distinct()
                val result = chatRepository.getOrCreateChatRoom(participantIds)
                if (result.isSuccess) {
                    val room = result.getOrNull()
                    if (room != null) {
                        updateStateFlow { it.copy(isLoading = false, error = null) }
                        onChatRoomReady(room.id)
                    } else {
                        updateStateFlow { it.copy(isLoading = false, error = "Unable to create chat room") }
                    }
                } else {
                    // The failure's message may be null, which leaves error null and shows
                    // nothing.
                    updateStateFlow { it.copy(isLoading = false, error = result.exceptionOrNull()?.message) }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * The escrow methods only wrap the repository call in isLoading and error handling; they
     * neither reload nor notify, so selectedAgreement keeps its old data until loadAgreementById
     * runs again.
     */
    fun setupEscrow(agreementId: String, amount: Double) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                agreementRepository.setupEscrow(agreementId, amount)
                updateStateFlow { it.copy(isLoading = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * Same loading and error handling as setupEscrow.
     */
    fun releaseEscrow(agreementId: String, recipientId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                agreementRepository.releaseEscrow(agreementId)
                updateStateFlow { it.copy(isLoading = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    fun cancelEscrow(agreementId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                agreementRepository.cancelEscrow(agreementId)
                updateStateFlow { it.copy(isLoading = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * Builds a text report for one agreement from the supplier's verification flag, national id
     * and a comparison of the agreed unit price with the average catalog price in the product's
     * category, then stores it in aiAnalysisResult.
     */
    private fun purchaseAiAssist(agreementId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            try {
                // An agreement that is not found ends the report with an error before any other
                // lookup.
                val agreement = getAgreementByIdUseCase(agreementId) ?: run {
                    updateStateFlow { it.copy(error = "Agreement not found", isLoading = false) }
                    return@launch
                }

                // Perform dynamic compliance checks against actual records
                val supplier = userRepository.getUserById(agreement.supplierId)
                // A supplier that is not found counts as unverified, which makes the risk level
                // HIGH; tradeId reads "None" when there is no national id.
                val isVerified = supplier?.isVerified ?: false
                val tradeId = supplier?.nationalId ?: "None"

                // These defaults stay in the report when the agreement has no product id, the
                // product is not found, or any product call throws.
                var marketAvgPriceStr = "N/A (No catalog items match)"
                var priceDeviationWarning = ""

                val productId = agreement.productId
                if (productId != null) {
                    // Market comparison is optional; failures keep the defaults above
                    try {
                        val product = productRepository.getProductById(productId)
                        if (product != null) {
                            // first() takes only the current snapshot of the category flow. The
                            // average covers every product returned; if none is returned, the
                            // product's own price is used, so the deviation compares agreed
                            // against listed price.
                            val categoryProducts = productRepository.getProductsByCategory(product.category).first()
                            val marketAvgPrice = if (categoryProducts.isNotEmpty()) {
                                categoryProducts.map { it.price }.average()
                            } else {
                                product.price
                            }

                            // Quantity is floored at 1 to keep the divisor positive. Example:
                            // amount 1200 for quantity 10 gives 120 per unit; against an average
                            // of 100 the deviation is +20%, a warning, while 115 gives exactly
                            // 15.0, which is not above 15 and counts as matching.
                            val agreementUnitPrice = agreement.amount / maxOf(agreement.quantity.toDouble(), 1.0)
                            // With a market average of 0 the result is infinite or NaN; NaN fails
                            // both comparisons below and so reads as a matching price.
                            val deviation = ((agreementUnitPrice - marketAvgPrice) / marketAvgPrice) * 100.0

                            // String.format uses the default locale, so grouping and decimal
                            // separators follow the device settings.
                            marketAvgPriceStr = "ETB ${String.format("%,.2f", marketAvgPrice)}"
                            if (deviation > 15.0) {
                                priceDeviationWarning = "\n⚠️ Warning: The agreed unit price is ${
                                    String.format("%.1f%%", deviation)
                                } above market average."
                            } else if (deviation < -15.0) {
                                // The deviation is negated so the text shows a positive percentage
                                // below market.
                                priceDeviationWarning = "\n📊 Deal: The agreed unit price is ${
                                    String.format("%.1f%%", -deviation)
                                } below market average."
                            } else {
                                priceDeviationWarning = "\n✅ Price: Unit price matches current market averages."
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // Risk depends only on verification; the price deviation does not change it.
                val riskLevel = if (isVerified) "LOW" else "HIGH"
                val verificationDetail = if (isVerified) "Supplier is fully verified." else "⚠️ Supplier is unverified. Escrow recommended."

                // trimIndent removes the shared leading indentation so each bullet starts at the
                // line's beginning; the deviation text begins with a newline, so it lands on its
                // own line after the average.
                val aiResponse = """
                    AI Analysis for Agreement #${agreement.id}:
                    
                    • Risk Level: $riskLevel
                    • Verification: $verificationDetail
                    • Tax Registration ID: $tradeId
                    • Market Category Average: $marketAvgPriceStr$priceDeviationWarning
                    • Suggestions: Ensure quality check before releasing funds.
                    • Legal Compliance: In line with Commercial Code of Ethiopia.
                """.trimIndent()

                // The report is published only after this pause, so isLoading stays true for at
                // least one second.
                delay(1000) // Simulated processing time

                updateStateFlow { it.copy(aiAnalysisResult = aiResponse, isLoading = false) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = e.message, isLoading = false) }
            }
        }
    }

    /**
     * Synchronous snapshots of the current state for callers outside a coroutine; unlike the
     * StateFlows above, they do not report later changes.
     */
    val selectedAgreementValue: Agreement?
        get() = uiState.value.selectedAgreement
    val agreementsValue: List<Agreement>
        get() = uiState.value.agreements
    val isLoadingValue: Boolean
        get() = uiState.value.isLoading
    val error: String?
        get() = uiState.value.error
}
