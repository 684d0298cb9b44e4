/*
 * Drives checkout: it loads the cart items once on creation and keeps the chosen payment method,
 * which starts as "CHAPA". When asked to place an order, it builds an Order from the current items
 * and method, sends it to the repository and reports back through the caller's callbacks.
 * isProcessing is true only while that request is pending.
 */
package com.renvavex.feature_checkout.ui.screens

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.feature_checkout.domain.model.CartItem
import com.renvavex.feature_checkout.domain.model.Order
import com.renvavex.feature_checkout.domain.repository.CheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val checkoutRepository: CheckoutRepository
) : ViewModel() {

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> = _isProcessing.asStateFlow()

    private val _cartItems = MutableStateFlow<List<CartItem>>(emptyList())
    val cartItems: StateFlow<List<CartItem>> = _cartItems.asStateFlow()

    // Track which payment method is selected
    private val _selectedPaymentMethod = MutableStateFlow("CHAPA")
    val selectedPaymentMethod: StateFlow<String> = _selectedPaymentMethod.asStateFlow()

    init {
        viewModelScope.launch {
            _cartItems.value = checkoutRepository.getCartItems()
        }
    }

    fun selectPaymentMethod(method: String) {
        _selectedPaymentMethod.value = method
    }

    fun placeOrder(onSuccess: (String) -> Unit, onError: () -> Unit) {
        viewModelScope.launch {
            _isProcessing.value = true
            // Takes the items as they are at call time; if the initial load has not finished, the
            // list is empty and the total is 0.0.
            val currentItems = _cartItems.value
            val total = currentItems.sumOf { it.price * it.quantity }
            
            val order = Order(
                items = currentItems,
                totalAmount = total,
                paymentMethod = _selectedPaymentMethod.value
            )

            val result = checkoutRepository.placeOrder(order)
            // Cleared before either callback runs, so the UI is already idle when onSuccess or
            // onError fires.
            _isProcessing.value = false
            
            if (result.isSuccess) {
                // The Result's String value goes to onSuccess, while a failure reaches onError
                // with no detail.
                onSuccess(result.getOrThrow())
            } else {
                onError()
            }
        }
    }
}
