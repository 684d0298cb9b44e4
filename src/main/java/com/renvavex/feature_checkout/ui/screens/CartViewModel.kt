/*
 * Holds the cart for a screen: on creation it fetches the cart items from the repository once and
 * publishes them with a loading flag as read-only flows. It also derives a running total from that
 * list. The loading flag starts true, so the screen reads as loading before the fetch finishes.
 */
package com.renvavex.feature_checkout.ui.screens

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.feature_checkout.domain.model.CartItem
import com.renvavex.feature_checkout.domain.repository.CheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(
    private val checkoutRepository: CheckoutRepository
) : ViewModel() {

    private val _cartItems = MutableStateFlow<List<CartItem>>(emptyList())
    val cartItems: StateFlow<List<CartItem>> = _cartItems.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Recomputed on every change to the item list and kept up only while collected, starting at
     * 0.0; e.g. items 3.5 × 2 and 1.0 × 1 give 8.0.
     */
    val totalAmount = _cartItems.map { items -> items.sumOf { it.price * it.quantity } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0.0)

    init {
        loadCart()
    }

    private fun loadCart() {
        viewModelScope.launch {
            _isLoading.value = true
            val items = checkoutRepository.getCartItems()
            _cartItems.value = items
            _isLoading.value = false
        }
    }
}
