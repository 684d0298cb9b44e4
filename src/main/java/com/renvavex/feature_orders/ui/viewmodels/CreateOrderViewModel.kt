/*
 * Drives an order checkout screen by turning UI events into copies of CreateOrderState through
 * BaseViewModel's updateState. LoadOrderContext fetches the product and an optional agreement into
 * state. The update events only store raw input, and quantity stays as text until submit.
 * SubmitOrder validates that input, prices the order with a card fee, checks the stored balance,
 * and reuses or creates an agreement before saving the order that points to it. Submit depends on
 * a product already being loaded, because without one it does nothing.
 */
package com.renvavex.feature_orders.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreateOrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val agreementRepository: AgreementRepository,
    private val userRepository: com.renvavex.core.repository.UserRepository
) : BaseViewModel<CreateOrderState, CreateOrderEvent>(initialState = CreateOrderState()) {

    /**
     * Each event either changes one state field directly or starts a coroutine, and only the
     * coroutine paths set isProcessing.
     */
    override fun onEvent(event: CreateOrderEvent) {
        when (event) {
            is CreateOrderEvent.LoadOrderContext -> loadOrderContext(event.productId, event.agreementId, event.notificationPurchaseId)
            is CreateOrderEvent.UpdateQuantity -> updateState { copy(quantity = event.quantity) }
            is CreateOrderEvent.UpdateDeliveryDetails -> updateState { copy(deliveryDetails = event.details) }
            is CreateOrderEvent.UpdatePaymentMethod -> updateState { copy(paymentMethod = event.method) }
            CreateOrderEvent.SubmitOrder -> submitOrder()
            // Resets the flag that either the balance check or a funds-related failure in
            // submitOrder sets.
            CreateOrderEvent.ClearInsufficientFunds -> updateState { copy(insufficientFunds = false) }
        }
    }

    /**
     * The agreement lookup runs only when an id is passed, so a null agreementId leaves agreement
     * null and makes submit create a new one.
     */
    private fun loadOrderContext(productId: String, agreementId: String?, notificationPurchaseId: String?) {
        viewModelScope.launch {
            // Clears any earlier error so a stale message does not sit beside freshly loaded data.
            updateState { copy(isProcessing = true, error = null) }
            try {
                val product = productRepository.getProductById(productId)
                val agreement = agreementId?.let { agreementRepository.getAgreementById(it) }
                
                updateState { 
                    copy(
                        product = product,
                        agreement = agreement,
                        agreementId = agreementId,
                        notificationPurchaseId = notificationPurchaseId,
                        isProcessing = false
                    ) 
                }
            } catch (e: Exception) {
                // On failure the product and agreement keep their previous values, and the
                // fallback text covers exceptions that have no message.
                updateState { copy(isProcessing = false, error = e.message ?: "Failed to load order details") }
            }
        }
    }

    /**
     * Checks run in order: product loaded, delivery text, signed-in user. Only the last two report
     * an error.
     */
    private fun submitOrder() {
        // This snapshot is what the coroutine uses, so edits made after submit starts do not reach
        // the saved order.
        val currentState = uiState.value
        // Returns silently with no error when LoadOrderContext has not yet supplied a product.
        val product = currentState.product ?: return
        
        if (currentState.deliveryDetails.isBlank()) {
            updateState { copy(error = "Please enter delivery address details") }
            return
        }

        val buyerId = UserSession.userId
        if (buyerId.isNullOrBlank()) {
            updateState { copy(error = "Please sign in to place an order") }
            return
        }
        
        viewModelScope.launch {
            updateState { copy(isProcessing = true, error = null) }
            try {
                // Calculate cost, adding a 3.5% fee for CHAPA or CARD payments
                val qtyDouble = currentState.quantity.toDoubleOrNull() ?: 1.0
                // Zero or negative quantities stop here, but "0.5" passes and is charged as 1.
                if (qtyDouble <= 0.0) {
                    updateState { copy(isProcessing = false, error = "Please enter a quantity greater than zero") }
                    return@launch
                }
                // A fractional quantity rounds up: "2.5" gives qtyDouble 2.5 and qtyInt 3, and 3 is
                // charged. Text that does not parse gives 1 for both.
                val qtyInt = currentState.quantity.toIntOrNull() ?: kotlin.math.ceil(qtyDouble).toInt().coerceAtLeast(1)
                val baseSubtotal = qtyInt * product.price
                val methodUpper = currentState.paymentMethod.uppercase()
                // The fee applies whatever the letter case, because the method was uppercased.
                // With qtyInt 3 and a price of 100, base is 300, the fee is round(300 × 0.035 ×
                // 100) / 100 = 10.5 and the subtotal is 310.5. Other methods add 0.
                val subtotal = baseSubtotal + if (methodUpper == "CHAPA" || methodUpper == "CARD") {
                    Math.round(baseSubtotal * 0.035 * 100) / 100.0
                } else {
                    0.0
                }

                // Check minimum balance explicitly for insufficient funds popup
                val currentUser = userRepository.getCurrentUser()
                // Only non-CHAPA/CARD methods are checked against telebirrBalance. A missing user
                // counts as a balance of 0, so any positive total sets insufficientFunds and stops
                // before anything is written.
                if ((currentUser?.telebirrBalance ?: 0.0) < subtotal && methodUpper !in listOf("CHAPA", "CARD")) {
                    updateState { copy(isProcessing = false, insufficientFunds = true) }
                    return@launch
                }

                // 1. Get or Create Agreement
                val agreementId = if (currentState.agreementId != null) {
                    currentState.agreementId
                } else {
                    val newAgreementId = UUID.randomUUID().toString()
                    val newAgreement = Agreement(
                        id = newAgreementId,
                        buyerId = buyerId,
                        supplierId = product.sellerId,
                        productDetails = product.name + " (1-Click Buy)",
                        quantity = qtyInt,
                        unit = product.unit,
                        currency = product.currency,
                        amount = subtotal,
                        terms = "Seamless 1-Click Purchase Agreement",
                        type = AgreementType.SUPPLIER_PURCHASE,
                        deliveryDetails = currentState.deliveryDetails,
                        status = "PENDING",
                        signedByBuyer = true,
                        signedBySupplier = false,
                        signedByBuyerAt = System.currentTimeMillis(),
                        agreementDocumentUrl = null,
                        bankLoanRequested = false,
                        signedBySupplierAt = null,
                        telebirrHoldAmount = null,
                        serviceFee = null,
                        createdAt = System.currentTimeMillis(),
                        productId = product.id,
                        updatedAt = System.currentTimeMillis()
                    )
                    // Must complete before the order is built, because the order stores this id. A
                    // failure here skips order creation and goes to the catch below.
                    agreementRepository.createAgreement(newAgreement)
                    newAgreementId
                }

                // 2. Create Order
                val orderId = UUID.randomUUID().toString()
                // price holds the unit price, while totalAmount holds the subtotal with any fee
                // included.
                val order = Order(
                    id = orderId,
                    userId = buyerId,
                    productId = product.id,
                    status = "PENDING",
                    quantity = qtyInt,
                    unit = product.unit,
                    price = product.price,
                    currency = product.currency,
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                    deliveryAddress = currentState.deliveryDetails,
                    paymentMethod = currentState.paymentMethod,
                    totalAmount = subtotal,
                    orderNumber = "ORD-${System.currentTimeMillis()}",
                    sellerId = product.sellerId,
                    notificationPurchaseId = currentState.notificationPurchaseId,
                    agreementId = agreementId,
                    productName = product.name,
                    sellerName = product.sellerName
                )

                orderRepository.createOrder(order)
                // orderSuccess and createdOrderId are set only after createOrder returns without
                // throwing.
                updateState { copy(isProcessing = false, orderSuccess = true, createdOrderId = order.id) }
            } catch (e: Exception) {
                // Any failure message containing "insufficient", "funds" or "balance", in any
                // case, raises the insufficientFunds flag instead of showing error text. For
                // example, "Low balance" matches.
                if (e.message?.contains("insufficient", ignoreCase = true) == true || 
                    e.message?.contains("funds", ignoreCase = true) == true ||
                    e.message?.contains("balance", ignoreCase = true) == true) {
                    updateState { copy(isProcessing = false, insufficientFunds = true) }
                } else {
                    updateState { copy(isProcessing = false, error = e.message ?: "Failed to submit order") }
                }
            }
        }
    }
}
